/*
 * Carries the hospital code and empty-box flag into the recipient input screen, plus a callback
 * that receives the result.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens

class RecipientInputScreenArgument(
    val hospitalCode: String?,
    val emptyBoxCollectable: Boolean?,
    val onCommit: (
        recipientName: String,
        emptyBoxCount: Int,
        onFinished: () -> Unit
    ) -> Unit
)

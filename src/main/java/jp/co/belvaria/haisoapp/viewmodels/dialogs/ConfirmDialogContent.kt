/*
 * Carries a confirm dialog's message, optional title and Boolean commit callback.
 */
package jp.co.belvaria.haisoapp.viewmodels.dialogs

class ConfirmDialogContent(
    val onCommit: (Boolean) -> Unit,
    val message: String,
    val title: String? = null
)

/*
 * Message dialog data: required text with optional title, icon id, icon color and dismiss
 * callback.
 */
package jp.co.belvaria.haisoapp.viewmodels.dialogs

data class MessageDialogContent(
    val message: String,
    val title: String? = null,
    val iconId: Int? = null,
    val iconColor: Int? = null,
    val onDismiss: (() -> Unit)? = null,
)

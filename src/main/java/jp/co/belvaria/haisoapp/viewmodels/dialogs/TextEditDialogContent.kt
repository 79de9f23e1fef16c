/*
 * Text edit dialog inputs: initial text, commit callback taking String?, optional title, barcode
 * flag.
 */
package jp.co.belvaria.haisoapp.viewmodels.dialogs

data class TextEditDialogContent(
    val onCommit: (String?) -> Unit,
    val text: String,
    val title: String? = null,
    val barCodeEnabled:Boolean=false
)

/*
 * Holds MessageDialogContent in a ViewModel so the dialog keeps it across configuration changes.
 */
package jp.co.belvaria.haisoapp.viewmodels.dialogs

import androidx.lifecycle.ViewModel

class MessageDialogViewModel(
    val content: MessageDialogContent
) : ViewModel()

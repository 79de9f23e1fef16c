/*
 * Keeps ConfirmDialogContent in a ViewModel, so the dialog's content outlives configuration
 * changes.
 */
package jp.co.belvaria.haisoapp.viewmodels.dialogs

import androidx.lifecycle.ViewModel

class ConfirmDialogViewModel(
    val content: ConfirmDialogContent,
) : ViewModel()

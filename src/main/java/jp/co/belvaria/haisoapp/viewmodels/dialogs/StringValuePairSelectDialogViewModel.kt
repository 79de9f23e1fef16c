/*
 * Keeps the generic select-dialog content in a ViewModel, preserving TValue for its onSelect
 * callback.
 */
package jp.co.belvaria.haisoapp.viewmodels.dialogs

import androidx.lifecycle.ViewModel

class StringValuePairSelectDialogViewModel<TValue>(
    val content: StringValuePairSelectDialogContent<TValue>
) : ViewModel()

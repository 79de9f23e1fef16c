/*
 * Exposes editable dialog text as LiveData, seeded from the content's initial text.
 */
package jp.co.belvaria.haisoapp.viewmodels.dialogs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TextEditDialogViewModel(
    val content: TextEditDialogContent
) : ViewModel() {
    /**
     * Edits land here, while content.text, a val, keeps the initial value.
     */
    val text = MutableLiveData<String>(content.text)
}

/*
 * Shows a confirm dialog whose message, optional title and commit callback come from a
 * ConfirmDialogContent held in a view model. Neither back press nor outside tap closes it, and
 * each button reports the choice through onCommit.
 */
package jp.co.belvaria.haisoapp.views.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.dialogs.ConfirmDialogContent
import jp.co.belvaria.haisoapp.viewmodels.dialogs.ConfirmDialogViewModel

class ConfirmDialogFragment(content: ConfirmDialogContent) : DialogFragment() {
    /**
     * The content is kept in a ViewModel built by the factory, and the dialog reads it through vm
     * rather than from the constructor argument.
     */
    private val vm: ConfirmDialogViewModel by viewModels { ViewModelFactory { ConfirmDialogViewModel(content) } }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        this.setCancelable(false)
        val alert = AlertDialog.Builder(this.activity)
        alert.setMessage(vm.content.message)
        val title = vm.content.title
        if (title != null) {
            alert.setTitle(title)
        }
        alert.setIcon(android.R.drawable.ic_dialog_info)
        alert.setNegativeButton("取消") { _, _ ->
            vm.content.onCommit(false)
        }
        alert.setPositiveButton("承認") { _, _ ->
            vm.content.onCommit(true)
        }

        val diag = alert.create()
        // Once the dialog is shown, focus moves to the approve button and the cancel button can't
        // take focus, so key input lands on approve.
        diag.setOnShowListener() {
            val btn = diag.getButton(AlertDialog.BUTTON_POSITIVE)
            btn.isFocusable = true
            btn.isFocusableInTouchMode = true
            btn.requestFocus()
            val btnCancel = diag.getButton(AlertDialog.BUTTON_NEGATIVE)
            btnCancel.isFocusable = false
            btnCancel.isFocusableInTouchMode = false
        }

        return diag
    }
}

/*
 * Shows a modal text-entry dialog built from a TextEditDialogContent and reports the result
 * through content.onCommit. The dialog can fill the field from the ML Kit code scanner. The layout
 * binding is inflated and wired to the view model first. It is then wrapped in an AlertDialog
 * whose two buttons call commit or cancel.
 */
package jp.co.belvaria.haisoapp.views.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import jp.co.belvaria.haisoapp.databinding.FragmentDialogTextEditBinding
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.dialogs.TextEditDialogContent
import jp.co.belvaria.haisoapp.viewmodels.dialogs.TextEditDialogViewModel

class TextEditDialogFragment(content: TextEditDialogContent) : DialogFragment() {
    /**
     * The factory runs only when no view model exists yet for this fragment, so this is where
     * content reaches the view model.
     */
    private val vm: TextEditDialogViewModel by viewModels {
        ViewModelFactory {
            TextEditDialogViewModel(
                content = content,
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = FragmentDialogTextEditBinding.inflate(layoutInflater, null, false).apply {
        // The binding needs a lifecycle owner for data-bound LiveData such as vm.text to update
        // the layout.
        lifecycleOwner = this@TextEditDialogFragment
        vm = this@TextEditDialogFragment.vm
        // The error text starts hidden and appears only after a failed scan.
        textError.visibility = View.GONE
        if (this@TextEditDialogFragment.vm.content.barCodeEnabled) {
            buttonBarCode.setOnClickListener {
                GmsBarcodeScanning.getClient(requireContext()).startScan().also { task ->
                    task.addOnSuccessListener { barCode ->
                        edit.setText(barCode.rawValue ?: "")
                        textError.visibility = View.GONE
                    }.addOnFailureListener {
                        textError.also { textView ->
                            textView.text = "バーコードを読み取れませんでした。"
                            textView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } else {
            buttonBarCode.visibility = View.GONE
        }
    }.let { binding ->
        isCancelable = false
        AlertDialog.Builder(activity).apply {
            setView(binding.root)
            this@TextEditDialogFragment.vm.content.title?.let { setTitle(it) }
            setNegativeButton("取消") { _, _ -> cancel() }
            setPositiveButton("確定") { _, _ -> commit() }
        }.create().apply {
            // Selecting and focusing wait until the dialog is shown, so typing replaces the
            // prefilled text.
            setOnShowListener {
                binding.edit.also {
                    it.selectAll()
                    it.requestFocus()
                }
            }
        }
    }

    private fun commit() {
        // Null text is sent as an empty string, so only cancel passes null and the callback can
        // tell the two apart.
        vm.content.onCommit.invoke(vm.text.value ?: "")
    }

    private fun cancel() {
        vm.content.onCommit.invoke(null)
    }
}

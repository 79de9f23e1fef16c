/*
 * Serves as the base for screen fragments and turns the view model's dialog-content LiveData into
 * child dialogs. After the view is created, each non-null value shows a new dialog under a fixed
 * tag. A null value dismisses the dialog found by that tag. Scanned bar codes are handed to the
 * view model.
 */
package jp.co.belvaria.haisoapp.views.screens

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import jp.co.belvaria.haisoapp.viewmodels.screens.AbstractScreenViewModel
import jp.co.belvaria.haisoapp.views.dialogs.ConfirmDialogFragment
import jp.co.belvaria.haisoapp.views.dialogs.TextEditDialogFragment

abstract class AbstractScreenFragment : Fragment() {
    abstract val vm: AbstractScreenViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        vm.confirmDialogContent.observe(viewLifecycleOwner) { c ->
            childFragmentManager.let { fm ->
                c?.let {
                    ConfirmDialogFragment(it).show(fm, "confirm_dialog")
                } ?: run {
                    (fm.findFragmentByTag("confirm_dialog") as? DialogFragment)?.dismiss()
                }
            }
        }
        vm.textEditDialogContent.observe(viewLifecycleOwner) { c ->
            childFragmentManager.let { fm ->
                c?.let {
                    TextEditDialogFragment(it).show(fm, "text_edit_dialog")
                } ?: run {
                    (fm.findFragmentByTag("text_edit_dialog") as? DialogFragment)?.dismiss()
                }
            }
        }
    }

    /**
     * Subclasses may override this, and by default it only forwards the scanned value.
     */
    open fun onBarCodeScan(barCode: String) {
        vm.onBarCodeScan(barCode)
    }
}

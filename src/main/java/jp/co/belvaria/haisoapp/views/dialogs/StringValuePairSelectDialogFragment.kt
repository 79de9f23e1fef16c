/*
 * Hosts a StringValuePairListFragment inside a non-cancelable dialog. The layout is inflated
 * through data binding with the view model bound. Once the view exists, the list fragment is
 * placed into listContainer, and the content's navi, itemsLoader and onSelect are passed through
 * to it. The binding is held only between onCreateView and onDestroyView.
 */
package jp.co.belvaria.haisoapp.views.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentDialogStringValuePairSelectBinding
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.dialogs.StringValuePairSelectDialogContent
import jp.co.belvaria.haisoapp.viewmodels.dialogs.StringValuePairSelectDialogViewModel
import jp.co.belvaria.haisoapp.viewmodels.shared.StringValuePairListArgument
import jp.co.belvaria.haisoapp.views.shared.StringValuePairListFragment

class StringValuePairSelectDialogFragment<TValue>(
    content: StringValuePairSelectDialogContent<TValue>
) : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the destroyed view hierarchy is not kept
     * alive.
     */
    private var binding: FragmentDialogStringValuePairSelectBinding? = null

    private val vm: StringValuePairSelectDialogViewModel<TValue> by viewModels {
        ViewModelFactory { StringValuePairSelectDialogViewModel(content) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = false

        val b = FragmentDialogStringValuePairSelectBinding
            .inflate(inflater, container, false)
        // Gives the binding the view's lifecycle, so bound observable values update only while the
        // view is alive.
        b.lifecycleOwner = viewLifecycleOwner
        b.vm = vm

        binding = b

        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is set in onCreateView before this runs; if it is null, no list is added.
        val b = binding ?: return

        val listFragment = StringValuePairListFragment(
            StringValuePairListArgument(
                vm.content.navi, vm.content.itemsLoader, vm.content.onSelect)
        )
        // The child fragment manager ties the list to this dialog's lifecycle, and replace swaps
        // out any fragment already in the container.
        val tran = childFragmentManager.beginTransaction()
        tran.replace(b.listContainer.id, listFragment)
        tran.commit()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

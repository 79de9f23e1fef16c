/*
 * Shows a list of recipients for the argument passed to the constructor. The view model is built
 * from that argument through a factory. The binding is inflated in onCreateView and held until
 * onDestroyView. Once the view exists, onViewCreated notifies the view model and attaches an
 * adapter that forwards taps to the argument's onSelect callback. It also puts a pagination child
 * fragment, driven by the view model's navi and the argument's itemsLoader, into the pagination
 * container.
 */
package jp.co.belvaria.haisoapp.views.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentListRecipientBinding
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.shared.RecipientListArgument
import jp.co.belvaria.haisoapp.viewmodels.shared.RecipientListViewModel
import jp.co.belvaria.haisoapp.views.shared.adapters.RecipientAdapter

class RecipientListFragment(argument: RecipientListArgument) : Fragment() {
    /**
     * The factory lambda captures the constructor argument and only runs when no view model exists
     * yet for this fragment.
     */
    val vm: RecipientListViewModel by viewModels {
        ViewModelFactory { RecipientListViewModel(argument) }
    }

    /**
     * Nullable because a view exists only between onCreateView and onDestroyView; clearing it
     * stops the fragment from holding a destroyed view hierarchy.
     */
    private var binding: FragmentListRecipientBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentListRecipientBinding
            .inflate(inflater, container, false)
            .also { binding = it }
        // Using the view's lifecycle rather than the fragment's stops bound observers when the
        // view is torn down, even though the fragment itself stays.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.vm = vm
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm.onViewCreated()

        binding?.let {
            it.list.adapter = RecipientAdapter(this, vm.items) {
                // With no onSelect callback set, a tap does nothing.
                vm.argument.onSelect?.invoke(it)
            }
            val fragment = PaginationFragment(vm.navi, vm.argument.itemsLoader)
            // replace swaps out any child already in the container, so a recreated view ends up
            // with one pagination fragment rather than a stack of them.
            childFragmentManager.beginTransaction()
                .replace(it.pagination.id, fragment)
                .commit()
        }
    }

    override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }
}

/*
 * Shows a paged list of pair items whose loading and tap handling come from the argument given to
 * the constructor. The view model is built from that argument, onCreateView inflates a data-bound
 * layout bound to it, and onViewCreated attaches a list adapter over vm.items plus a child
 * PaginationFragment driven by vm.navi and the argument's itemsLoader. The binding reference lives
 * only between onCreateView and onDestroyView.
 */
package jp.co.belvaria.haisoapp.views.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentListStringValuePairBinding
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.shared.StringValuePairListArgument
import jp.co.belvaria.haisoapp.viewmodels.shared.StringValuePairListViewModel
import jp.co.belvaria.haisoapp.views.shared.adapters.StringValuePairAdapter

class StringValuePairListFragment<TValue>(
    argument: StringValuePairListArgument<TValue>
) : Fragment() {
    /**
     * The factory lambda captures the constructor argument, so the view model is built from it on
     * the first access to vm.
     */
    val vm by viewModels<StringValuePairListViewModel<TValue>> {
        ViewModelFactory { StringValuePairListViewModel(argument) }
    }

    private var binding: FragmentListStringValuePairBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentListStringValuePairBinding.inflate(inflater, container, false)
        // Using the view's lifecycle rather than the fragment's lets bound expressions stop
        // observing when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.onViewCreated()

        binding?.let { binding ->
            binding.list.adapter = StringValuePairAdapter(this, vm.items) {
                // Only the tapped pair's value is passed on; when onSelect is null a tap does
                // nothing.
                vm.argument.onSelect?.invoke(it.value)
            }

            val pagination = PaginationFragment(vm.navi, vm.argument.itemsLoader)
            childFragmentManager.beginTransaction().apply {
                // Replace removes whatever fragment already sits in the container, so a recreated
                // view ends up with one pagination fragment.
                replace(binding.pagination.id, pagination)
                commit()
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view; a null binding makes the let block in
        // onViewCreated skip its wiring.
        binding = null
        super.onDestroyView()
    }
}

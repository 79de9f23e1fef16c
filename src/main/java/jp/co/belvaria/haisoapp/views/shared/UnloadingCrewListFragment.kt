/*
 * Shows a paged list of unloading crew entries, with loading and tap handling taken from the
 * constructor argument. The view model is created from that argument; onCreateView inflates a
 * data-bound layout tied to it, and onViewCreated attaches an adapter over vm.items that hands
 * each tapped entry to onSelect, plus a child PaginationFragment driven by vm.navi and
 * itemsLoader. The binding is held only while the view exists.
 */
package jp.co.belvaria.haisoapp.views.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentListUnloadingCrewBinding
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.shared.UnloadingCrewListArgument
import jp.co.belvaria.haisoapp.viewmodels.shared.UnloadingCrewListViewModel
import jp.co.belvaria.haisoapp.views.shared.adapters.UnloadingCrewAdapter

class UnloadingCrewListFragment(
    argument: UnloadingCrewListArgument
) : Fragment() {
    /**
     * The factory lambda captures the constructor argument, so the view model is built from it on
     * the first access to vm.
     */
    val vm by viewModels<UnloadingCrewListViewModel> {
        ViewModelFactory { UnloadingCrewListViewModel(argument) }
    }

    private var binding: FragmentListUnloadingCrewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentListUnloadingCrewBinding.inflate(inflater, container, false)
        // The view lifecycle lets bound expressions stop observing once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.onViewCreated()

        binding?.let { binding ->
            binding.list.adapter = UnloadingCrewAdapter(this, vm.items) {
                // The whole tapped entry is passed on; a null onSelect makes taps do nothing.
                vm.argument.onSelect?.invoke(it)
            }

            val pagination = PaginationFragment(vm.navi, vm.argument.itemsLoader)
            childFragmentManager.beginTransaction().apply {
                // Replace clears any fragment already in the container, so each view holds a
                // single pagination fragment.
                replace(binding.pagination.id, pagination)
                commit()
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the binding releases the destroyed view.
        binding = null
        super.onDestroyView()
    }
}

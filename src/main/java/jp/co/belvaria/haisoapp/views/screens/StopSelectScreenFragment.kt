/*
 * Lets the user pick a stop by switching between a stop list and a node list shown inside a child
 * container. The view model is built from the navi given to the constructor. The binding is
 * created in onCreateView and cleared in onDestroyView. Each emission of the view model's
 * selectMineOnly re-runs updateSelectionMode, which checks the matching toggle button and swaps
 * the child fragment. Selections from either list go back to the view model.
 */
package jp.co.belvaria.haisoapp.views.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentScreenStopSelectBinding
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.screens.StopSelectScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeListArgument
import jp.co.belvaria.haisoapp.viewmodels.shared.StopListArgument
import jp.co.belvaria.haisoapp.views.shared.NodeListFragment
import jp.co.belvaria.haisoapp.views.shared.StopListFragment

class StopSelectScreenFragment(navi: Navi) : AbstractScreenFragment() {

    /**
     * Set only between onCreateView and onDestroyView, so it is null whenever no view exists.
     */
    private var binding: FragmentScreenStopSelectBinding? = null

    /**
     * The factory lambda captures the constructor's navi, so the view model is built with it when
     * first accessed.
     */
    override val vm: StopSelectScreenViewModel by viewModels {
        ViewModelFactory {
            StopSelectScreenViewModel(navi)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding_ = FragmentScreenStopSelectBinding.inflate(inflater, container, false)
        binding_.lifecycleOwner = this.viewLifecycleOwner
        binding_.vm = vm
        binding = binding_
        return binding_.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm.onViewCreated()

        // LiveData hands an already-set value to a new observer, so the first list is shown
        // without waiting for a toggle.
        vm.selectMineOnly.observe(this.viewLifecycleOwner) {
            updateSelectionMode()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Shows either the own stop list or the full node list, matching the toggle state.
    private fun updateSelectionMode() {
        val binding = this.binding ?: return

        val checkId: Int
        val fragment: Fragment
        // A null value counts as not mine-only, so the all-nodes list is shown.
        if (vm.selectMineOnly.value == true) {
            checkId = binding.toggleButtonMine.id
            fragment = StopListFragment(
                StopListArgument(
                    navi = vm.navi,
                    itemsLoader = vm.stopListItemsLoader,
                    onSelect = { vm.onStopSelected(it) },
                )
            )
        } else {
            checkId = binding.toggleButtonAll.id
            fragment = NodeListFragment(
                NodeListArgument(
                    navi = vm.navi,
                    itemsLoader = vm.nodeListItemsLoader,
                    onSelect = { vm.onNodeSelected(it) },
                )
            )
        }
        binding.toggleButtonGroup.check(checkId);

        // Replacing in the child manager drops the previous list, so only one list is in the
        // container at a time.
        val transaction = this.childFragmentManager.beginTransaction()
        transaction.replace(binding.fragmentContainer.id, fragment)
        transaction.commit()
    }
}

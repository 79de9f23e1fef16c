/*
 * Shows the unloading crew selection screen, binding its layout to a view model and showing one of
 * two child crew lists. The view model is built lazily from the constructor's navi and argument.
 * After the view exists, each value of selectMineOnly rebuilds the child list with either the
 * stop-based or the staff-based loader, checks the matching toggle and swaps the list into the
 * container. A pick in either list goes to vm.onSelect.
 */
package jp.co.belvaria.haisoapp.views.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentScreenUnloadingCrewSelectBinding
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.screens.UnloadingCrewSelectScreenArgument
import jp.co.belvaria.haisoapp.viewmodels.screens.UnloadingCrewSelectScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.shared.UnloadingCrewListArgument
import jp.co.belvaria.haisoapp.views.shared.UnloadingCrewListFragment

/**
 * 荷卸担当者選択画面
 */
class UnloadingCrewSelectFragment(
    navi: Navi,
    argument: Any?,
) :
    AbstractScreenFragment() {
    /**
     * The first access of vm fails unless argument is an UnloadingCrewSelectScreenArgument.
     */
    override val vm:UnloadingCrewSelectScreenViewModel by viewModels{
        ViewModelFactory{
            UnloadingCrewSelectScreenViewModel(
                navi,
                argument as UnloadingCrewSelectScreenArgument,
            )
        }
    }
    /**
     * Set only between onCreateView and onDestroyView, so updateSelectionMode does nothing outside
     * that span.
     */
    private var binding: FragmentScreenUnloadingCrewSelectBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentScreenUnloadingCrewSelectBinding.inflate(inflater, container, false).also {
            // Lets LiveData bindings in the layout follow the view's lifecycle rather than the
            // fragment's.
            it.lifecycleOwner = this.viewLifecycleOwner
            it.vm = this.vm
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.onViewCreated()

        // LiveData delivers an existing value when observing starts, so the first list is
        // installed without a toggle tap.
        vm.selectMineOnly.observe(viewLifecycleOwner) { updateSelectionMode() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun updateSelectionMode() {
        binding?.let { b ->
            val checkedRadioId: Int
            val f: UnloadingCrewListFragment
            // Null counts as false here, so an unset flag shows the all-staff list.
            if (vm.selectMineOnly.value == true) {
                checkedRadioId = b.toggleButtonMine.id
                f = UnloadingCrewListFragment(
                    UnloadingCrewListArgument(
                        vm.navi,
                        vm.stopListItemsLoader,
                    ) {
                        vm.onSelect(it)
                    },
                )
            } else {
                checkedRadioId = b.toggleButtonAll.id
                f = UnloadingCrewListFragment(
                    UnloadingCrewListArgument(
                        vm.navi,
                        vm.staffListItemsLoader,
                    ) {
                        vm.onSelect(it)
                    },
                )
            }

            b.toggleButtonGroup.check(checkedRadioId)

            val fm = childFragmentManager
            val tx = fm.beginTransaction().also {
                // Replace drops the previous list, keeping a single child in the container.
                it.replace(b.fragmentContainer.id, f)
            }
            tx.commit()
        }
    }
}

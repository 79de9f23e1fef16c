/*
 * Hosts a node search list inside this screen and sends the user's pick back to the screen's view
 * model. The view model is built lazily from the navi and argument given to the constructor, and
 * onCreateView binds it to the layout. onViewCreated then notifies the view model and places a
 * NodeSearchListFragment in the layout's container. That list fragment shares the view model's
 * navi and itemsLoader and gets a callback into onSelect.
 */
package jp.co.belvaria.haisoapp.views.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentScreenNodeSearchSelectBinding
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.screens.NodeSearchSelectScreenArgument
import jp.co.belvaria.haisoapp.viewmodels.screens.NodeSearchSelectScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeSearchListArgument
import jp.co.belvaria.haisoapp.views.shared.NodeSearchListFragment

class NodeSearchSelectScreenFragment(navi: Navi, argument: Any?) : AbstractScreenFragment() {

    override val vm: NodeSearchSelectScreenViewModel by viewModels {
        ViewModelFactory {
            // The argument must be a NodeSearchSelectScreenArgument; any other value, including
            // null, makes this cast throw when vm is first read.
            NodeSearchSelectScreenViewModel(navi, argument as NodeSearchSelectScreenArgument)
        }
    }

    /**
     * Set only between onCreateView and onDestroyView, so the fragment keeps no reference to a
     * destroyed view.
     */
    private var binding: FragmentScreenNodeSearchSelectBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScreenNodeSearchSelectBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.vm = vm
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.onViewCreated()

        binding?.also {
            val listArgument = NodeSearchListArgument(vm.navi, vm.itemsLoader) {
                vm.onSelect(it)
            }
            val listFragment = NodeSearchListFragment(listArgument)
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(it.fragmentContainer.id, listFragment)
            transaction.commit()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

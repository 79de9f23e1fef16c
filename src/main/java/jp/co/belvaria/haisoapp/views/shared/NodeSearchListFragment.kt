/*
 * Shows a searchable list of nodes. The constructor argument builds the view model, and the layout
 * is data-bound to that view model. The list adapter reads vm.items and passes a tapped item to
 * the argument's onSelect callback. The view model is told the view exists before the adapter is
 * attached.
 */
package jp.co.belvaria.haisoapp.views.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentListNodeSearchBinding
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeSearchListArgument
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeSearchListViewModel
import jp.co.belvaria.haisoapp.views.shared.adapters.NodeSearchAdapter

class NodeSearchListFragment(argument: NodeSearchListArgument) : Fragment() {

    /**
     * The factory builds the view model from the fragment's constructor argument.
     */
    val vm: NodeSearchListViewModel by viewModels { ViewModelFactory { NodeSearchListViewModel(argument) } }

    private var binding: FragmentListNodeSearchBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return FragmentListNodeSearchBinding.inflate(inflater, container, false).also {
            // Binding to the view's lifecycle rather than the fragment's stops layout updates once
            // the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = vm
            binding = it
        }.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        vm.onViewCreated()

        binding?.list?.adapter = NodeSearchAdapter(this, vm.items) {
            // When onSelect is null, a tap does nothing.
            vm.argument.onSelect?.invoke(it)
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep a reference to a destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }
}

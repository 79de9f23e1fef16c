/*
 * Shows a list of stops for the argument passed to the constructor. It follows the same pattern as
 * the recipient list: a factory-built view model, and a binding kept only while the view exists.
 * Taps are forwarded to the argument's onSelect callback, and there is no pagination child.
 */
package jp.co.belvaria.haisoapp.views.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentListStopBinding
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.shared.StopListArgument
import jp.co.belvaria.haisoapp.viewmodels.shared.StopListViewModel
import jp.co.belvaria.haisoapp.views.shared.adapters.StopAdapter

class StopListFragment(argument: StopListArgument) : Fragment() {
    val vm: StopListViewModel by viewModels {
        ViewModelFactory { StopListViewModel(argument) }
    }

    private var binding: FragmentListStopBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentListStopBinding
            .inflate(inflater, container, false)
            .also { binding = it }
        // Bound observers follow the view's lifecycle, so they stop when the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.vm = vm
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the adapter is attached, each time a new view is created.
        vm.onViewCreated()

        binding?.let {
            // If onSelect is null, the safe call skips it and selecting a stop has no effect.
            it.list.adapter = StopAdapter(this, vm.items) { item ->
                vm.argument.onSelect?.invoke(item)
            }
        }
    }

    override fun onDestroyView() {
        // Dropped here so the binding never outlives its view.
        binding = null

        super.onDestroyView()
    }
}

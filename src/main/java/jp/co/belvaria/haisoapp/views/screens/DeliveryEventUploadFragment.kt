/*
 * Shows the delivery event upload screen. The layout is inflated with data binding and bound to a
 * view model built from the navigator. Once the view exists, a DeliveryEventListFragment is placed
 * in the layout's container and given the view model's navigator and items loader. The binding is
 * held only between onCreateView and onDestroyView.
 */
package jp.co.belvaria.haisoapp.views.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentScreenDeliveryEventUploadBinding
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.screens.DeliveryEventUploadScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.shared.DeliveryEventListArgument
import jp.co.belvaria.haisoapp.views.shared.DeliveryEventListFragment

class DeliveryEventUploadFragment(navi: Navi) : AbstractScreenFragment() {
    override val vm: DeliveryEventUploadScreenViewModel by viewModels { ViewModelFactory { DeliveryEventUploadScreenViewModel(navi) } }

    /**
     * Null before onCreateView and after onDestroyView, so the layout is not kept after its view
     * is destroyed.
     */
    private var binding: FragmentScreenDeliveryEventUploadBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentScreenDeliveryEventUploadBinding.inflate(inflater, container, false)
        // Binding to the view lifecycle stops layout LiveData updates once the view is destroyed.
        b.lifecycleOwner = this.viewLifecycleOwner
        b.vm = vm
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is notified before the child list is built from its items loader.
        vm.onViewCreated()
        binding?.let { binding ->
            // The event list is hosted as a child fragment in the container
            val fragment = DeliveryEventListFragment(DeliveryEventListArgument(vm.navi, vm.itemsLoader))
            val transaction = childFragmentManager.beginTransaction()
            // Replace swaps out any child already in this container, so a recreated view ends up
            // with a single list.
            transaction.replace(binding.fragmentContainer.id, fragment)
            transaction.commit()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

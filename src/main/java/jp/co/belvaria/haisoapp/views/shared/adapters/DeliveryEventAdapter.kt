/*
 * Shows delivery events from an observed list in a RecyclerView, inflating one
 * ItemDeliveryEventBinding per row and setting each row's item through data binding. List changes
 * reach the view through the base class, and unlike the other row adapters here, these rows get no
 * click listener.
 */
package jp.co.belvaria.haisoapp.views.shared.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import jp.co.belvaria.haisoapp.databinding.ItemDeliveryEventBinding
import jp.co.belvaria.haisoapp.viewmodels.shared.DeliveryEventListItem

class DeliveryEventAdapter(
    lifecycleOwner: LifecycleOwner,
    items: ObservableList<DeliveryEventListItem>,
) :
    ObservableListAdapterBase<DeliveryEventListItem, ItemDeliveryEventBinding>(
        lifecycleOwner,
        items
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBindingHolder<ItemDeliveryEventBinding> {
        val binding =
            ItemDeliveryEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewDataBindingHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewDataBindingHolder<ItemDeliveryEventBinding>,
        position: Int
    ) {
        items[position].let { item ->
            holder.binding.apply {
                this.item = item
                // Applies the item right away so a recycled row does not briefly show the previous
                // event.
                executePendingBindings()
            }
        }
    }
}

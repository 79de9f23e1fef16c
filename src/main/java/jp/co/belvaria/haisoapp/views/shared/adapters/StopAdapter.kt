/*
 * Lists stops from an observed list in a RecyclerView using ItemStopBinding rows. List updates
 * arrive through the base class's callback, and each bind refreshes the row's item and its click
 * listener, which forwards that item to onClickItem when one is given.
 */
package jp.co.belvaria.haisoapp.views.shared.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import jp.co.belvaria.haisoapp.databinding.ItemStopBinding
import jp.co.belvaria.haisoapp.viewmodels.shared.StopListItem

class StopAdapter(
    lifecycleOwner: LifecycleOwner,
    items: ObservableList<StopListItem>,
    val onClickItem: ((item: StopListItem) -> Unit)? = null,
) :
    ObservableListAdapterBase<StopListItem, ItemStopBinding>(
        lifecycleOwner, items
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewDataBindingHolder<ItemStopBinding> {
        val binding = ItemStopBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewDataBindingHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewDataBindingHolder<ItemStopBinding>,
        position: Int
    ) {
        val item = items[position]

        holder.binding.apply {
            this.item = item
            this.root.setOnClickListener {
                onClickItem?.invoke(item)
            }
            // Flushes the bindings now so the row shows this stop before it is laid out and drawn.
            executePendingBindings()
        }
    }
}

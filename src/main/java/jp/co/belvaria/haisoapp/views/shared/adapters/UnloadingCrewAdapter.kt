/*
 * Shows unloading crew entries from an observed list in a RecyclerView, with one
 * ItemUnloadingCrewBinding per row. Each bind reads the item currently at the position, sets it on
 * the binding, and wires a tap on the row to the optional onClickItem callback.
 */
package jp.co.belvaria.haisoapp.views.shared.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import jp.co.belvaria.haisoapp.databinding.ItemUnloadingCrewBinding
import jp.co.belvaria.haisoapp.viewmodels.shared.UnloadingCrewListItem

class UnloadingCrewAdapter(
    lifecycleOwner: LifecycleOwner,
    items: ObservableList<UnloadingCrewListItem>,
    val onClickItem: ((item: UnloadingCrewListItem) -> Unit)? = null,
) :
    ObservableListAdapterBase<UnloadingCrewListItem, ItemUnloadingCrewBinding>(
        lifecycleOwner, items
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewDataBindingHolder<ItemUnloadingCrewBinding> {
        val binding =
            ItemUnloadingCrewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewDataBindingHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewDataBindingHolder<ItemUnloadingCrewBinding>,
        position: Int
    ) {
        val item = items[position]

        holder.binding.apply {
            this.item = item
            // The lambda captures the item from this bind, and rebinding replaces it, so taps
            // always match what the row shows.
            this.root.setOnClickListener {
                onClickItem?.invoke(item)
            }
            executePendingBindings()
        }
    }
}

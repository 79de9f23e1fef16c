/*
 * Lists nodes in a RecyclerView, creating one ItemNodeBinding per row and binding the item found
 * at each position in the observed list. Taps on a row are passed back through the optional
 * onClickItem callback with that row's item.
 */
package jp.co.belvaria.haisoapp.views.shared.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import jp.co.belvaria.haisoapp.databinding.ItemNodeBinding
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeListItem

class NodeAdapter(
    lifecycleOwner: LifecycleOwner, items: ObservableList<NodeListItem>,
    val onClickItem: ((item: NodeListItem) -> Unit)? = null,
) :
    ObservableListAdapterBase<NodeListItem, ItemNodeBinding>(
        lifecycleOwner, items
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewDataBindingHolder<ItemNodeBinding> {
        val binding = ItemNodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewDataBindingHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewDataBindingHolder<ItemNodeBinding>,
        position: Int,
    ) {
        val item = items[position]

        holder.binding.apply {
            this.item = item
            // The listener is replaced on every bind, so a recycled row reports its current item;
            // when onClickItem is null, a tap does nothing.
            this.root.setOnClickListener {
                onClickItem?.invoke(item)
            }
            executePendingBindings()
        }
    }
}

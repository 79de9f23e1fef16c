/*
 * Binds node search results from an observed list to ItemNodeSearchBinding rows in a RecyclerView.
 * Each bind sets the row's item, wires a tap to the optional onClickItem callback, and flushes the
 * binding at once.
 */
package jp.co.belvaria.haisoapp.views.shared.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import jp.co.belvaria.haisoapp.databinding.ItemNodeSearchBinding
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeSearchListItem

class NodeSearchAdapter(
    lifecycleOwner: LifecycleOwner,
    items: ObservableList<NodeSearchListItem>,
    val onClickItem: ((item: NodeSearchListItem) -> Unit)? = null,
) :
    ObservableListAdapterBase<NodeSearchListItem, ItemNodeSearchBinding>(
        lifecycleOwner, items
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewDataBindingHolder<ItemNodeSearchBinding> {
        // attachToParent is false because RecyclerView attaches the row view on its own.
        val binding = ItemNodeSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewDataBindingHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewDataBindingHolder<ItemNodeSearchBinding>,
        position: Int
    ) {
        val item = items[position]

        holder.binding.apply {
            this.item = item
            this.root.setOnClickListener {
                onClickItem?.invoke(item)
            }
            // Applies the new item right away so a reused row does not briefly show old data.
            executePendingBindings()
        }
    }
}

/*
 * Shows recipients from an observed list in a RecyclerView, one ItemRecipientBinding per row. On
 * each bind the row gets the item at its position and a click listener that passes that item to
 * the optional onClickItem callback.
 */
package jp.co.belvaria.haisoapp.views.shared.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import jp.co.belvaria.haisoapp.databinding.ItemRecipientBinding
import jp.co.belvaria.haisoapp.viewmodels.shared.RecipientListItem

class RecipientAdapter(
    lifecycleOwner: LifecycleOwner,
    items: ObservableList<RecipientListItem>,
    val onClickItem: ((item: RecipientListItem) -> Unit)? = null
) :
    ObservableListAdapterBase<RecipientListItem, ItemRecipientBinding>(
        lifecycleOwner, items
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBindingHolder<ItemRecipientBinding> {
        val binding = ItemRecipientBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewDataBindingHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewDataBindingHolder<ItemRecipientBinding>, position: Int) {
        val item = items[position]

        holder.binding.apply {
            this.item = item
            // Set on every bind so a recycled row never reports the item it showed before; a null
            // onClickItem makes taps do nothing.
            this.root.setOnClickListener {
                onClickItem?.invoke(item)
            }
            executePendingBindings()
        }
    }
}

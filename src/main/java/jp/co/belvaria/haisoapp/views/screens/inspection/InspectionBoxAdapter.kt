/*
 * Shows each InspectionBoxListItem of an observable list as one row built from its generated data
 * binding. Rows are read by position from the inherited items list. InspectionSlipAdapter creates
 * this adapter for each slip row's nested list.
 */
package jp.co.belvaria.haisoapp.views.screens.inspection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner

import jp.co.belvaria.haisoapp.databinding.ItemInspectionBoxBinding
import jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionBoxListItem
import jp.co.belvaria.haisoapp.views.shared.adapters.ObservableListAdapterBase
import jp.co.belvaria.haisoapp.views.shared.adapters.ViewDataBindingHolder

class InspectionBoxAdapter(lifecycleOwner: LifecycleOwner, items: ObservableList<InspectionBoxListItem>) : ObservableListAdapterBase<InspectionBoxListItem, ItemInspectionBoxBinding>(lifecycleOwner, items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewDataBindingHolder<ItemInspectionBoxBinding> {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemInspectionBoxBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewDataBindingHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewDataBindingHolder<ItemInspectionBoxBinding>, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // The item is set on the binding and then flushed at once, so a recycled row does not
        // briefly show the previous box's values until the next frame.
        binding.item = item
        binding.executePendingBindings()
    }
}

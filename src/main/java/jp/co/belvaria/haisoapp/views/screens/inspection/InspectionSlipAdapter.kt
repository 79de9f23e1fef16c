/*
 * Shows each InspectionSlipListItem as a row that holds its own nested list. Each bind gives that
 * inner list an InspectionBoxAdapter over the slip's boxes, so slips and their boxes appear as two
 * levels of one screen.
 */
package jp.co.belvaria.haisoapp.views.screens.inspection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner

import jp.co.belvaria.haisoapp.databinding.ItemInspectionSlipBinding
import jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionSlipListItem
import jp.co.belvaria.haisoapp.views.shared.adapters.ObservableListAdapterBase
import jp.co.belvaria.haisoapp.views.shared.adapters.ViewDataBindingHolder

class InspectionSlipAdapter(lifecycleOwner: LifecycleOwner, items: ObservableList<InspectionSlipListItem>) : ObservableListAdapterBase<InspectionSlipListItem, ItemInspectionSlipBinding>(lifecycleOwner, items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewDataBindingHolder<ItemInspectionSlipBinding> {
        val binding = ItemInspectionSlipBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewDataBindingHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewDataBindingHolder<ItemInspectionSlipBinding>, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.item = item
        // A new box adapter is built on every bind, so a recycled row always shows the boxes of
        // the slip now at this position. The holder is passed as the nested adapter's lifecycle
        // owner.
        binding.list.adapter = InspectionBoxAdapter(holder, item.boxes)

        binding.executePendingBindings()
    }
}

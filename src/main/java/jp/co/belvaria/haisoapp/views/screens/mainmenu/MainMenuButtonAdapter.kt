/*
 * Shows the main menu's buttons, each IMainMenuButton drawn with one of five layouts chosen by its
 * button type. getItemViewType turns the type into an Int, and RecyclerView passes that Int back
 * to onCreateViewHolder, which parses it and inflates the matching binding. onBindViewHolder then
 * picks its branch by the binding's class. Only the unloading layout has a nested list, which it
 * fills with the button's unloading inspections through MainMenuButtonInspectionAdapter. The class
 * is open, so subclasses may override these steps.
 */
package jp.co.belvaria.haisoapp.views.screens.mainmenu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonArrivalBinding
import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonDeliveryBinding
import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonDepartureBinding
import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonLoadingBinding
import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonUnloadingBinding
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton
import jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu.MainMenuButtonType
import jp.co.belvaria.haisoapp.views.shared.adapters.ObservableListAdapterBase
import jp.co.belvaria.haisoapp.views.shared.adapters.ViewDataBindingHolder

open class MainMenuButtonAdapter(lifecycleOwner: LifecycleOwner, items: ObservableList<IMainMenuButton>) : ObservableListAdapterBase<IMainMenuButton, ViewDataBinding>(lifecycleOwner, items) {

    override fun getItemViewType(position: Int): Int {
        // The type's numeric value becomes the view type, so RecyclerView creates and recycles
        // holders separately for each layout. onCreateViewHolder parses the same value back into a
        // MainMenuButtonType.
        return items[position].buttonType.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewDataBindingHolder<ViewDataBinding> {

        // MainMenuButtonTypeから生成
        val buttonType = MainMenuButtonType.parse(viewType);
        val binding =
            // 入場
            if (buttonType == MainMenuButtonType.Arrival) {
                ItemMainMenuButtonArrivalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // 出場
            } else if (buttonType == MainMenuButtonType.Departure) {
                ItemMainMenuButtonDepartureBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // 積込
            } else if (buttonType == MainMenuButtonType.Loading) {
                ItemMainMenuButtonLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // 積降
            } else if (buttonType == MainMenuButtonType.Unloading) {
                ItemMainMenuButtonUnloadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // 配達
            } else if (buttonType == MainMenuButtonType.Delivery) {
                ItemMainMenuButtonDeliveryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // その他
            } else {
                null
            };
            // A viewType matching none of the five types leaves binding null. Creation then stops
            // with a RuntimeException that names the value.
            if (binding != null) {
                return ViewDataBindingHolder(binding)
            } else {
                throw RuntimeException("不正なMainMenuButtonTypeの値: viewType=$viewType");
            }
    }

    override fun onBindViewHolder(holder: ViewDataBindingHolder<ViewDataBinding>, position: Int) {
        val item = items[position]
        val binding = holder.binding

        // 入場
        if (binding is ItemMainMenuButtonArrivalBinding) {
            binding.apply {
                this.item =  item
            }
        // 出場
        } else if (binding is ItemMainMenuButtonDepartureBinding) {
            binding.apply {
                this.item =  item
            }
        // 積込
        } else if (binding is ItemMainMenuButtonLoadingBinding) {
            binding.apply {
                this.item =  item
            }
        // 積降
        } else if (binding is ItemMainMenuButtonUnloadingBinding) {
            binding.apply {
                this.item =  item
                // The inner list gets a new adapter on every bind, so a recycled unloading row
                // shows the inspections of its current item. The holder serves as that adapter's
                // lifecycle owner.
                list.adapter = MainMenuButtonInspectionAdapter(holder, item.unloadingInspections)
            }
        // 配達
        } else if (binding is ItemMainMenuButtonDeliveryBinding) {
            binding.apply {
                this.item =  item
            }
        }

        // Whichever branch ran, this applies the new item to the views at once, before the row is
        // drawn, instead of on the next frame.
        binding.executePendingBindings()
    }
}

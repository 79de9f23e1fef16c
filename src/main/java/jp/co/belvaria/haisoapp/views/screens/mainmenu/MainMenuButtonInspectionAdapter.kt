/*
 * Shows each MainMenuButtonUnloadingInspection as a small row. MainMenuButtonAdapter creates this
 * adapter for the nested list inside the unloading button. It passes that row's holder as the
 * lifecycle owner and the button's unloadingInspections as the items.
 */
package jp.co.belvaria.haisoapp.views.screens.mainmenu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner

import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonUnloadingInspectionBinding
import jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu.MainMenuButtonUnloadingInspection
import jp.co.belvaria.haisoapp.views.shared.adapters.ObservableListAdapterBase
import jp.co.belvaria.haisoapp.views.shared.adapters.ViewDataBindingHolder

class MainMenuButtonInspectionAdapter(lifecycleOwner: LifecycleOwner, items: ObservableList<MainMenuButtonUnloadingInspection>) : ObservableListAdapterBase<MainMenuButtonUnloadingInspection, ItemMainMenuButtonUnloadingInspectionBinding>(lifecycleOwner, items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewDataBindingHolder<ItemMainMenuButtonUnloadingInspectionBinding> {
        // attachToParent is false because RecyclerView attaches the view itself when it lays out
        // the row.
        val binding = ItemMainMenuButtonUnloadingInspectionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewDataBindingHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewDataBindingHolder<ItemMainMenuButtonUnloadingInspectionBinding>, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.item = item
        // Pushes the item into the views now, so a reused row does not keep the previous
        // inspection's values until the next frame.
        binding.executePendingBindings()
    }
}

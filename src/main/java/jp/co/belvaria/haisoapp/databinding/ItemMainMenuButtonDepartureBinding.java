/*
 * Lets callers create or attach the item_main_menu_button_departure layout as a typed binding and
 * hand it an IMainMenuButton. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the overloads that take one. Those pass this layout's id to
 * ViewDataBinding's inflateInternal or bind. Rendering happens in
 * ItemMainMenuButtonDepartureBindingImpl, which implements setItem.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the departure menu button layout. No views are exposed; the item is an
 * IMainMenuButton.
 */
public abstract class ItemMainMenuButtonDepartureBinding extends ViewDataBinding {

    @Bindable
    protected jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton mItem;
    /**
     * The departure implementation passes 0 here because it observes no fields.
     */
    protected ItemMainMenuButtonDepartureBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The implementation stores the item, marks dirty bit 0x1 and requests a rebind, so views
     * update on the next binding pass rather than at once.
     */
    public abstract void setItem(@Nullable jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton Item);

    @Nullable
    public jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton getItem() {
        return mItem;
    }

    /**
     * attachToRoot decides whether the new view is added to root or root only supplies layout
     * params.
     */
    @NonNull
    public static ItemMainMenuButtonDepartureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMainMenuButtonDepartureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemMainMenuButtonDepartureBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.item_main_menu_button_departure, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ItemMainMenuButtonDepartureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMainMenuButtonDepartureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemMainMenuButtonDepartureBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.item_main_menu_button_departure, null, false, bindingComponent);
    }
    public static ItemMainMenuButtonDepartureBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the binding created for this layout id being of this type.
     */
    @Deprecated
    public static ItemMainMenuButtonDepartureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_main_menu_button_departure layout.
        return (ItemMainMenuButtonDepartureBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, jp.co.belvaria.haisoapp.R.layout.item_main_menu_button_departure);
    }
}

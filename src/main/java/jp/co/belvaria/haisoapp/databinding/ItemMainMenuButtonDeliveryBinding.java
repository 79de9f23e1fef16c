/*
 * Lets callers create or attach the item_main_menu_button_delivery layout as a typed binding and
 * hand it an IMainMenuButton. Each overload without a component fetches DataBindingUtil's default
 * component and delegates to the overload that takes one. That overload passes this layout's id to
 * ViewDataBinding's inflateInternal or bind. A subclass implements setItem; getItem only returns
 * mItem as it stands.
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
 * Binding base for the delivery menu button layout. No views are exposed; the item is an
 * IMainMenuButton.
 */
public abstract class ItemMainMenuButtonDeliveryBinding extends ViewDataBinding {

    @Bindable
    protected jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton mItem;
    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields
     * the subclass tracks.
     */
    protected ItemMainMenuButtonDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * A null item clears the texts, hides the optional rows and leaves both buttons without effect.
     */
    public abstract void setItem(@Nullable jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton Item);

    @Nullable
    public jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton getItem() {
        return mItem;
    }

    /**
     * attachToRoot decides, as with LayoutInflater, whether the new view is added to root or root
     * only supplies layout params.
     */
    @NonNull
    public static ItemMainMenuButtonDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The fixed layout id ties this overload to item_main_menu_button_delivery, whatever component
     * is passed.
     */
    @NonNull
    @Deprecated
    public static ItemMainMenuButtonDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemMainMenuButtonDeliveryBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.item_main_menu_button_delivery, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned root carries no layout params from a container.
     */
    @NonNull
    public static ItemMainMenuButtonDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMainMenuButtonDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemMainMenuButtonDeliveryBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.item_main_menu_button_delivery, null, false, bindingComponent);
    }
    /**
     * For a view that is already inflated; the default component is used.
     */
    public static ItemMainMenuButtonDeliveryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMainMenuButtonDeliveryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_main_menu_button_delivery layout.
        return (ItemMainMenuButtonDeliveryBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, jp.co.belvaria.haisoapp.R.layout.item_main_menu_button_delivery);
    }
}

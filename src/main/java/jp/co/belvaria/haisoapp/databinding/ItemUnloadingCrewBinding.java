/*
 * Ties the item_unloading_crew layout to one UnloadingCrewListItem. Inflate factories build a
 * fresh view tree from a LayoutInflater, and bind factories wrap an existing view. Each variant
 * without a binding component supplies DataBindingUtil's default and forwards to the deprecated
 * overload. The abstract setItem leaves it to a concrete subclass to decide how an item reaches
 * the views.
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
 * Binds layout item_unloading_crew to an UnloadingCrewListItem: staff name and arrival time.
 */
public abstract class ItemUnloadingCrewBinding extends ViewDataBinding {

    @Bindable
    protected jp.co.belvaria.haisoapp.viewmodels.shared.UnloadingCrewListItem mItem;
    /**
     * The last argument tells the base class how many observable local fields to track.
     */
    protected ItemUnloadingCrewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * A null item clears the name and hides the arrival time.
     */
    public abstract void setItem(@Nullable jp.co.belvaria.haisoapp.viewmodels.shared.UnloadingCrewListItem Item);

    @Nullable
    public jp.co.belvaria.haisoapp.viewmodels.shared.UnloadingCrewListItem getItem() {
        return mItem;
    }

    /**
     * A parent with attachToRoot false resolves the root's layout parameters against it, yet
     * leaves attaching to the caller, as list adapters need.
     */
    @NonNull
    public static ItemUnloadingCrewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUnloadingCrewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemUnloadingCrewBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.item_unloading_crew, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUnloadingCrewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUnloadingCrewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the root's layout attributes go unresolved and the view comes back
        // unattached.
        return androidx.databinding.ViewDataBinding.<ItemUnloadingCrewBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.item_unloading_crew, null, false, bindingComponent);
    }
    public static ItemUnloadingCrewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUnloadingCrewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_unloading_crew layout.
        return (ItemUnloadingCrewBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, jp.co.belvaria.haisoapp.R.layout.item_unloading_crew);
    }
}

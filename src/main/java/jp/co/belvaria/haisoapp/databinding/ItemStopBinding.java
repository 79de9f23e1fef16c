/*
 * Ties the item_stop layout to one StopListItem. Static inflate and bind factories build the
 * binding from a LayoutInflater or from an existing view, using DataBindingUtil's default binding
 * component unless one is passed. The abstract setItem leaves it to a concrete subclass to decide
 * how the item reaches the views.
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
 * Binds layout item_stop to a StopListItem: planned time, node name and the actual times.
 */
public abstract class ItemStopBinding extends ViewDataBinding {

    @Bindable
    protected jp.co.belvaria.haisoapp.viewmodels.shared.StopListItem mItem;
    /**
     * The third argument is the number of observable local fields the base class tracks.
     */
    protected ItemStopBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * A null item clears every text and hides both actual times.
     */
    public abstract void setItem(@Nullable jp.co.belvaria.haisoapp.viewmodels.shared.StopListItem Item);

    @Nullable
    public jp.co.belvaria.haisoapp.viewmodels.shared.StopListItem getItem() {
        return mItem;
    }

    /**
     * Given a parent with attachToRoot false, the row takes its layout parameters from that parent
     * without being added to it, as list adapters need.
     */
    @NonNull
    public static ItemStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemStopBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.item_stop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's layout attributes are not resolved against a container, and
        // the view stays unattached.
        return androidx.databinding.ViewDataBinding.<ItemStopBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.item_stop, null, false, bindingComponent);
    }
    public static ItemStopBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_stop layout.
        return (ItemStopBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, jp.co.belvaria.haisoapp.R.layout.item_stop);
    }
}

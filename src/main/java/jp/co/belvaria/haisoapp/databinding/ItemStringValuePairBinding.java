/*
 * Ties the item_string_value_pair layout to one StringValuePairListItem. The static inflate and
 * bind factories build the binding from a LayoutInflater or from an existing view. Overloads
 * without a binding component forward to the deprecated ones with DataBindingUtil's default. The
 * abstract setItem leaves it to a concrete subclass to decide how the item reaches the views, and
 * getItem reads the field back.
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
 * Binds layout item_string_value_pair to a StringValuePairListItem. Only the label is shown, so
 * the item is taken as a raw type and any TValue fits.
 */
public abstract class ItemStringValuePairBinding extends ViewDataBinding {

    @Bindable
    protected jp.co.belvaria.haisoapp.viewmodels.shared.StringValuePairListItem mItem;
    /**
     * Forwards the count of observable local fields that the base class tracks.
     */
    protected ItemStringValuePairBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * A null item clears the label.
     */
    public abstract void setItem(@Nullable jp.co.belvaria.haisoapp.viewmodels.shared.StringValuePairListItem Item);

    @Nullable
    public jp.co.belvaria.haisoapp.viewmodels.shared.StringValuePairListItem getItem() {
        return mItem;
    }

    /**
     * Passing the parent with attachToRoot false sizes the row by that parent's layout parameters,
     * while leaving it to the caller, such as a list adapter, to attach the view.
     */
    @NonNull
    public static ItemStringValuePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStringValuePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemStringValuePairBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.item_string_value_pair, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStringValuePairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStringValuePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root's layout attributes are not resolved and the view is
        // returned unattached.
        return androidx.databinding.ViewDataBinding.<ItemStringValuePairBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.item_string_value_pair, null, false, bindingComponent);
    }
    public static ItemStringValuePairBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStringValuePairBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_string_value_pair layout.
        return (ItemStringValuePairBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, jp.co.belvaria.haisoapp.R.layout.item_string_value_pair);
    }
}

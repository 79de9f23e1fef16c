/*
 * Lets callers create or attach the item_node_search layout as a typed binding and hand it a
 * NodeSearchListItem. Each overload without a component fetches DataBindingUtil's default
 * component and delegates to the overload that takes one. That overload passes this layout's id to
 * ViewDataBinding's inflateInternal or bind. A subclass implements setItem; getItem only returns
 * mItem.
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
 * Binds layout item_node_search to a NodeSearchListItem: the node name and its distance.
 */
public abstract class ItemNodeSearchBinding extends ViewDataBinding {

    @Bindable
    protected jp.co.belvaria.haisoapp.viewmodels.shared.NodeSearchListItem mItem;
    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    protected ItemNodeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * A null item clears the name and shows a distance of 0m.
     */
    public abstract void setItem(@Nullable jp.co.belvaria.haisoapp.viewmodels.shared.NodeSearchListItem Item);

    @Nullable
    public jp.co.belvaria.haisoapp.viewmodels.shared.NodeSearchListItem getItem() {
        return mItem;
    }

    /**
     * attachToRoot decides whether the new view is added to root or root only supplies layout
     * params.
     */
    @NonNull
    public static ItemNodeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNodeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemNodeSearchBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.item_node_search, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ItemNodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNodeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemNodeSearchBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.item_node_search, null, false, bindingComponent);
    }
    /**
     * For a view that is already inflated; the default component is used.
     */
    public static ItemNodeSearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNodeSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_node_search layout.
        return (ItemNodeSearchBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, jp.co.belvaria.haisoapp.R.layout.item_node_search);
    }
}

/*
 * Typed data-binding handle for the item_node layout, carrying one bindable NodeListItem variable.
 * The inflate overloads build the view tree from that layout resource, and the bind overloads wrap
 * a view that was already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component to the deprecated Object-typed overload, which calls
 * ViewDataBinding. Subclasses implement setItem to push the item's data into the views.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.belvaria.haisoapp.R;
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeListItem;

public abstract class ItemNodeBinding extends ViewDataBinding {
  /**
   * Current item; null until a subclass setItem stores one.
   */
  @Bindable
  protected NodeListItem mItem;

  protected ItemNodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public NodeListItem getItem() {
    return mItem;
  }

  /**
   * Implementations store the item and schedule a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable NodeListItem item);

  @NonNull
  public static ItemNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_node; root and attachToRoot act as in LayoutInflater.
    return ViewDataBinding.<ItemNodeBinding>inflateInternal(inflater, R.layout.item_node, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is not attached to any parent, so the caller must add it.
    return ViewDataBinding.<ItemNodeBinding>inflateInternal(inflater, R.layout.item_node, null, false, component);
  }

  public static ItemNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemNodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_node, and the layout id is passed for that
    // reason.
    return (ItemNodeBinding)bind(component, view, R.layout.item_node);
  }
}

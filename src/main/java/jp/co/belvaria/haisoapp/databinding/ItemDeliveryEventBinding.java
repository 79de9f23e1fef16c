/*
 * Declares the binding for one delivery event list item layout. It exposes no views of its own and
 * holds a DeliveryEventListItem slot set through the abstract setItem. Every static inflate and
 * bind method passes this layout's resource id to the data binding library. The overloads without
 * a component use its default component, and those without a parent inflate unattached.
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
import jp.co.belvaria.haisoapp.viewmodels.shared.DeliveryEventListItem;

public abstract class ItemDeliveryEventBinding extends ViewDataBinding {
  /**
   * Read through getItem. The concrete subclass writes it in setItem, which also schedules a
   * rebind.
   */
  @Bindable
  protected DeliveryEventListItem mItem;

  /**
   * Takes no view arguments because this type exposes no named views.
   */
  protected ItemDeliveryEventBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DeliveryEventListItem item);

  @Nullable
  public DeliveryEventListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDeliveryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the library's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeliveryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeliveryEventBinding>inflateInternal(inflater, R.layout.item_delivery_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeliveryEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeliveryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemDeliveryEventBinding>inflateInternal(inflater, R.layout.item_delivery_event, null, false, component);
  }

  public static ItemDeliveryEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeliveryEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout's resource id.
    return (ItemDeliveryEventBinding)bind(component, view, R.layout.item_delivery_event);
  }
}

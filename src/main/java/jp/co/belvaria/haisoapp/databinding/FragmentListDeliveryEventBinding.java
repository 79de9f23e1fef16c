/*
 * Abstract binding for the delivery event list layout, exposing its RecyclerView, the pagination
 * FrameLayout and the vm variable. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_list_delivery_event, and those
 * without a component argument pass DataBindingUtil's default.
 * FragmentListDeliveryEventBindingImpl supplies the views through the constructor and implements
 * setVm.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvaria.haisoapp.R;
import jp.co.belvaria.haisoapp.viewmodels.shared.DeliveryEventListViewModel;

/**
 * Binding for fragment_list_delivery_event: the delivery event list and its pagination bar.
 */
public abstract class FragmentListDeliveryEventBinding extends ViewDataBinding {
  /**
   * Public for code outside the binding to configure; the subclass binds no expression to it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout pagination;

  /**
   * The subclass's setVm stores this without notifyPropertyChanged, so listeners on the vm
   * property are not told of a change.
   */
  @Bindable
  protected DeliveryEventListViewModel mVm;

  /**
   * The subclass passes 0 for _localFieldCount, as nothing in this layout is observed.
   */
  protected FragmentListDeliveryEventBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, FrameLayout pagination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.pagination = pagination;
  }

  public abstract void setVm(@Nullable DeliveryEventListViewModel vm);

  @Nullable
  public DeliveryEventListViewModel getVm() {
    return mVm;
  }

  /**
   * root supplies layout params even when attachToRoot is false; the layout is attached to it only
   * when true.
   */
  @NonNull
  public static FragmentListDeliveryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListDeliveryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListDeliveryEventBinding>inflateInternal(inflater, R.layout.fragment_list_delivery_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListDeliveryEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListDeliveryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListDeliveryEventBinding>inflateInternal(inflater, R.layout.fragment_list_delivery_event, null, false, component);
  }

  public static FragmentListDeliveryEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListDeliveryEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListDeliveryEventBinding)bind(component, view, R.layout.fragment_list_delivery_event);
  }
}

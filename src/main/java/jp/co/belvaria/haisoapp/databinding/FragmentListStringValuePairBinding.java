/*
 * Declares the typed handle to the label and value pair list layout. The subclass passes in the
 * inflated RecyclerView and pagination FrameLayout, which stay fixed as public final fields, and
 * keeps the view model in mVm via setVm. The static inflate and bind overloads route through
 * inflateInternal or the base bind with R.layout.fragment_list_string_value_pair and cast the
 * result to this type.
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
import jp.co.belvaria.haisoapp.viewmodels.shared.StringValuePairListViewModel;

/**
 * Binding for fragment_list_string_value_pair: the list of label and value pairs and its
 * pagination bar. The view model is generic, so the variable has its raw type.
 */
@SuppressWarnings("rawtypes")
public abstract class FragmentListStringValuePairBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Container for the pagination bar; this class only exposes it.
   */
  @NonNull
  public final FrameLayout pagination;

  @Bindable
  protected StringValuePairListViewModel mVm;

  protected FragmentListStringValuePairBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, FrameLayout pagination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.pagination = pagination;
  }

  public abstract void setVm(@Nullable StringValuePairListViewModel vm);

  @Nullable
  public StringValuePairListViewModel getVm() {
    // Returns what setVm last stored, null before the first call.
    return mVm;
  }

  @NonNull
  public static FragmentListStringValuePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil; with attachToRoot false the parent only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListStringValuePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListStringValuePairBinding>inflateInternal(inflater, R.layout.fragment_list_string_value_pair, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListStringValuePairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListStringValuePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the inflated view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentListStringValuePairBinding>inflateInternal(inflater, R.layout.fragment_list_string_value_pair, null, false, component);
  }

  public static FragmentListStringValuePairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListStringValuePairBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_list_string_value_pair or the cast to this type cannot
    // hold.
    return (FragmentListStringValuePairBinding)bind(component, view, R.layout.fragment_list_string_value_pair);
  }
}

/*
 * Declares the typed handle to the stop list layout. The concrete subclass passes the inflated
 * RecyclerView to the constructor and stores the view model in mVm through setVm, and getVm reads
 * that field back. The static inflate and bind overloads all end in inflateInternal or the base
 * bind with R.layout.fragment_list_stop, and their result is cast to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvaria.haisoapp.R;
import jp.co.belvaria.haisoapp.viewmodels.shared.StopListViewModel;

/**
 * Binding for fragment_list_stop: the stop list.
 */
public abstract class FragmentListStopBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @Bindable
  protected StopListViewModel mVm;

  protected FragmentListStopBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setVm(@Nullable StopListViewModel vm);

  @Nullable
  public StopListViewModel getVm() {
    // Null until setVm has been called.
    return mVm;
  }

  @NonNull
  public static FragmentListStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false the parent only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListStopBinding>inflateInternal(inflater, R.layout.fragment_list_stop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is inflated on its own and attached nowhere.
    return ViewDataBinding.<FragmentListStopBinding>inflateInternal(inflater, R.layout.fragment_list_stop, null, false, component);
  }

  public static FragmentListStopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListStopBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_list_stop, since the result is cast to this
    // type.
    return (FragmentListStopBinding)bind(component, view, R.layout.fragment_list_stop);
  }
}

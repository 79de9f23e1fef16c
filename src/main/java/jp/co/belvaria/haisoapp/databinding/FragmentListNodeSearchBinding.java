/*
 * Abstract binding for the node search layout, exposing a single RecyclerView and the vm variable
 * of type NodeSearchListViewModel, with no pagination view. The static factories all reach
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_list_node_search, and overloads
 * without a component pass DataBindingUtil's default. FragmentListNodeSearchBindingImpl supplies
 * the list through the constructor and implements setVm as a plain store.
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
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeSearchListViewModel;

/**
 * Binding for fragment_list_node_search: the list of nodes found by a search.
 */
public abstract class FragmentListNodeSearchBinding extends ViewDataBinding {
  /**
   * The only view field, and no expression in the subclass writes to it.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Stored without notifyPropertyChanged by the subclass, so property listeners never hear of
   * changes.
   */
  @Bindable
  protected NodeSearchListViewModel mVm;

  /**
   * The subclass passes 0 for _localFieldCount.
   */
  protected FragmentListNodeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setVm(@Nullable NodeSearchListViewModel vm);

  @Nullable
  public NodeSearchListViewModel getVm() {
    return mVm;
  }

  /**
   * Attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentListNodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListNodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListNodeSearchBinding>inflateInternal(inflater, R.layout.fragment_list_node_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListNodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListNodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListNodeSearchBinding>inflateInternal(inflater, R.layout.fragment_list_node_search, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentListNodeSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListNodeSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListNodeSearchBinding)bind(component, view, R.layout.fragment_list_node_search);
  }
}

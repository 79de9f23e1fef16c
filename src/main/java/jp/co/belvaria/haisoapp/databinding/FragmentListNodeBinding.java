/*
 * Abstract binding for the node list layout: the RecyclerView, the pagination FrameLayout and the
 * vm variable of type NodeListViewModel. Its factories inflate or bind R.layout.fragment_list_node
 * through ViewDataBinding, with DataBindingUtil's default component in the overloads that take
 * none. FragmentListNodeBindingImpl passes the mapped views to the constructor and stores vm in
 * its setVm.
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
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeListViewModel;

/**
 * Binding for fragment_list_node: the node list and its pagination bar.
 */
public abstract class FragmentListNodeBinding extends ViewDataBinding {
  /**
   * No expression in the subclass touches this view.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout pagination;

  /**
   * Set only by the subclass's setVm, which neither flags a rebind nor notifies property
   * listeners.
   */
  @Bindable
  protected NodeListViewModel mVm;

  /**
   * _localFieldCount comes in as 0 from the subclass, since nothing here is observed.
   */
  protected FragmentListNodeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, FrameLayout pagination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.pagination = pagination;
  }

  public abstract void setVm(@Nullable NodeListViewModel vm);

  @Nullable
  public NodeListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentListNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListNodeBinding>inflateInternal(inflater, R.layout.fragment_list_node, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static FragmentListNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListNodeBinding>inflateInternal(inflater, R.layout.fragment_list_node, null, false, component);
  }

  public static FragmentListNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from fragment_list_node.
   */
  @Deprecated
  public static FragmentListNodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListNodeBinding)bind(component, view, R.layout.fragment_list_node);
  }
}

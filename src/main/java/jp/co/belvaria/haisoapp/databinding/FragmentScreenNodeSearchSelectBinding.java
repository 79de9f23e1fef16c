/*
 * Declares the binding type for the fragment_screen_node_search_select layout. It keeps the
 * layout's FrameLayout as the public final field fragmentContainer, and it holds a bindable vm of
 * type NodeSearchSelectScreenViewModel whose setter subclasses must provide. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and bind wraps an already inflated
 * view through ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while the marked-deprecated ones take the component
 * explicitly.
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

import jp.co.belvaria.haisoapp.R;
import jp.co.belvaria.haisoapp.viewmodels.screens.NodeSearchSelectScreenViewModel;

public abstract class FragmentScreenNodeSearchSelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * getVm returns this field as is, so it reads null until setVm has stored a value.
   */
  @Bindable
  protected NodeSearchSelectScreenViewModel mVm;

  protected FragmentScreenNodeSearchSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is assigned once here and is final, so holders may keep the reference for the life
    // of the binding.
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setVm(@Nullable NodeSearchSelectScreenViewModel vm);

  @Nullable
  public NodeSearchSelectScreenViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentScreenNodeSearchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenNodeSearchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenNodeSearchSelectBinding>inflateInternal(inflater, R.layout.fragment_screen_node_search_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScreenNodeSearchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenNodeSearchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree, which the caller must
    // attach itself.
    return ViewDataBinding.<FragmentScreenNodeSearchSelectBinding>inflateInternal(inflater, R.layout.fragment_screen_node_search_select, null, false, component);
  }

  public static FragmentScreenNodeSearchSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenNodeSearchSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_screen_node_search_select.
    return (FragmentScreenNodeSearchSelectBinding)bind(component, view, R.layout.fragment_screen_node_search_select);
  }
}

/*
 * Declares the typed handle to the unloading crew list layout. The RecyclerView and pagination
 * FrameLayout come in through the constructor and stay fixed as public final fields. The view
 * model lives in mVm, written by the subclass's setVm and read by getVm. Every static inflate or
 * bind overload ends in inflateInternal or the base bind with
 * R.layout.fragment_list_unloading_crew, and the result is cast to this type.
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
import jp.co.belvaria.haisoapp.viewmodels.shared.UnloadingCrewListViewModel;

/**
 * Binding for fragment_list_unloading_crew: the unloading crew list and its pagination bar.
 */
public abstract class FragmentListUnloadingCrewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout pagination;

  @Bindable
  protected UnloadingCrewListViewModel mVm;

  protected FragmentListUnloadingCrewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, FrameLayout pagination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.pagination = pagination;
  }

  public abstract void setVm(@Nullable UnloadingCrewListViewModel vm);

  @Nullable
  public UnloadingCrewListViewModel getVm() {
    // Null until the subclass's setVm has stored a model.
    return mVm;
  }

  @NonNull
  public static FragmentListUnloadingCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil; attachToRoot false means root only gives
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListUnloadingCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListUnloadingCrewBinding>inflateInternal(inflater, R.layout.fragment_list_unloading_crew, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListUnloadingCrewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parentless overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListUnloadingCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root view is left unattached.
    return ViewDataBinding.<FragmentListUnloadingCrewBinding>inflateInternal(inflater, R.layout.fragment_list_unloading_crew, null, false, component);
  }

  public static FragmentListUnloadingCrewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListUnloadingCrewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an inflated fragment_list_unloading_crew, since the result is cast
    // to this type.
    return (FragmentListUnloadingCrewBinding)bind(component, view, R.layout.fragment_list_unloading_crew);
  }
}

/*
 * Declares the binding type for the fragment_screen_preferences layout. It holds only a bindable
 * vm of type PreferencesScreenViewModel and no public view fields, because its constructor
 * receives nothing beyond the root. Subclasses supply setVm, and getVm returns the stored value,
 * which is null before any set. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with this layout id, with those lacking a component using DataBindingUtil.getDefaultComponent().
 * bind casts the binding that ViewDataBinding.bind produces for a view that is already inflated.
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
import jp.co.belvaria.haisoapp.viewmodels.screens.PreferencesScreenViewModel;

public abstract class FragmentScreenPreferencesBinding extends ViewDataBinding {
  @Bindable
  protected PreferencesScreenViewModel mVm;

  protected FragmentScreenPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is passed through unchanged and sets how many observables the base class
    // can track for a subclass.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable PreferencesScreenViewModel vm);

  @Nullable
  public PreferencesScreenViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentScreenPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenPreferencesBinding>inflateInternal(inflater, R.layout.fragment_screen_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScreenPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout params are not resolved and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentScreenPreferencesBinding>inflateInternal(inflater, R.layout.fragment_screen_preferences, null, false, component);
  }

  public static FragmentScreenPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenPreferencesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentScreenPreferencesBinding)bind(component, view, R.layout.fragment_screen_preferences);
  }
}

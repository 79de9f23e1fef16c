/*
 * Declares the abstract binding type for the fragment_screen_main_menu_sample layout. It holds the
 * buttonLogout view and the bindable vm field and leaves setVm to a subclass. Its static inflate
 * and bind factories all end in ViewDataBinding.inflateInternal or bind for that one layout.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.belvaria.haisoapp.R;
import jp.co.belvaria.haisoapp.viewmodels.screens.MainMenuScreenViewModel;

public abstract class FragmentScreenMainMenuSampleBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLogout;

  @Bindable
  protected MainMenuScreenViewModel mVm;

  /**
   * _localFieldCount is the number of LiveData observation slots the subclass uses.
   */
  protected FragmentScreenMainMenuSampleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogout = buttonLogout;
  }

  public abstract void setVm(@Nullable MainMenuScreenViewModel vm);

  @Nullable
  public MainMenuScreenViewModel getVm() {
    return mVm;
  }

  /**
   * The non-deprecated factories pass DataBindingUtil's default component on to the deprecated
   * overloads, which take a component explicitly.
   */
  @NonNull
  public static FragmentScreenMainMenuSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenMainMenuSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenMainMenuSampleBinding>inflateInternal(inflater, R.layout.fragment_screen_main_menu_sample, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is never attached.
   */
  @NonNull
  public static FragmentScreenMainMenuSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenMainMenuSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenMainMenuSampleBinding>inflateInternal(inflater, R.layout.fragment_screen_main_menu_sample, null, false, component);
  }

  @NonNull
  public static FragmentScreenMainMenuSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenMainMenuSampleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view using this layout's id and casts the result to this type.
    return (FragmentScreenMainMenuSampleBinding)bind(component, view, R.layout.fragment_screen_main_menu_sample);
  }
}

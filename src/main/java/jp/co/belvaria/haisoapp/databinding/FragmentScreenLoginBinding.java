/*
 * Exposes the login screen layout's views (login button, settings image button, a text input and a
 * password field) as final fields and holds the login view model for binding. Every static inflate
 * and bind overload ends in the data binding library with the fragment_screen_login layout id. A
 * concrete subclass must implement setVm and push view-model values into these views. Callers
 * inflate or bind first and then pass a view model so the layout's expressions have data.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.google.android.material.textfield.TextInputEditText;

import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.ILoginScreenViewModel;

public abstract class FragmentScreenLoginBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final ImageButton buttonSettings;

  @NonNull
  public final TextInputEditText edit;

  @NonNull
  public final EditText editPassword;

  /**
   * Returned by getVm and assigned by a subclass's setVm; it stays null until a view model is
   * supplied.
   */
  @Bindable
  protected ILoginScreenViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the view arguments
   * arrive already looked up from the inflated layout.
   */
  protected FragmentScreenLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLogin, ImageButton buttonSettings, TextInputEditText edit, EditText editPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.buttonSettings = buttonSettings;
    this.edit = edit;
    this.editPassword = editPassword;
  }

  public abstract void setVm(@Nullable ILoginScreenViewModel vm);

  @Nullable
  public ILoginScreenViewModel getVm() {
    return mVm;
  }

  /**
   * Passes the default component so callers need no binding component; root and attachToRoot keep
   * their LayoutInflater meaning.
   */
  @NonNull
  public static FragmentScreenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentScreenLoginBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.fragment_screen_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and no parent layout params are applied.
   */
  @NonNull
  public static FragmentScreenLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentScreenLoginBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.fragment_screen_login, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the two-argument overload relies on the
   * view coming from fragment_screen_login.
   */
  @NonNull
  public static FragmentScreenLoginBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScreenLoginBinding) bind(component, view, jp.co.belvaria.haisoapp.R.layout.fragment_screen_login);
  }
}

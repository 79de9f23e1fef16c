/*
 * Abstract binding for the activity_main layout that holds the navi view model for the subclass to
 * read. Each inflate overload without a component passes DataBindingUtil's default component to a
 * deprecated overload. That overload calls inflateInternal with R.layout.activity_main. bind
 * forwards to ViewDataBinding.bind in the same way and casts the result to this type.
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
import jp.co.belvaria.haisoapp.viewmodels.Navi;

/**
 * Binding for activity_main. No view is exposed; the fragment container is reached through
 * R.id.fragment_container. The navi variable supplies the screen's top padding and bottom margin.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Only the subclass's setNavi writes this field, and that call also schedules a rebind. getNavi
   * returns the field as it is.
   */
  @Bindable
  protected Navi mNavi;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store navi, set its dirty bit and request a rebind.
   */
  public abstract void setNavi(@Nullable Navi navi);

  @Nullable
  public Navi getNavi() {
    return mNavi;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because there is no parent, the root is inflated unattached and attachToRoot is always
    // false.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

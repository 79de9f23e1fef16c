/*
 * Typed data-binding handle for the item_main_menu_button_loading layout, carrying one bindable
 * IMainMenuButton variable named item. The inflate overloads build a new view tree from that
 * layout resource, and the bind overloads wrap a view that was already inflated from it. Each
 * overload without a component argument passes DataBindingUtil's default component to the
 * deprecated Object-typed overload, and those overloads reach ViewDataBinding. Subclasses
 * implement setItem and decide how the item reaches the views.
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
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton;

public abstract class ItemMainMenuButtonLoadingBinding extends ViewDataBinding {
  /**
   * Current item. It is read back by getItem and written only by subclass setItem implementations,
   * so it stays null until one is set.
   */
  @Bindable
  protected IMainMenuButton mItem;

  protected ItemMainMenuButtonLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public IMainMenuButton getItem() {
    return mItem;
  }

  /**
   * Implementations must store the item and schedule a rebind; null is accepted and clears what
   * the views show.
   */
  public abstract void setItem(@Nullable IMainMenuButton item);

  @NonNull
  public static ItemMainMenuButtonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMainMenuButtonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments act as they do in LayoutInflater: with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ItemMainMenuButtonLoadingBinding>inflateInternal(inflater, R.layout.item_main_menu_button_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainMenuButtonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMainMenuButtonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the returned root view is detached and the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<ItemMainMenuButtonLoadingBinding>inflateInternal(inflater, R.layout.item_main_menu_button_loading, null, false, component);
  }

  public static ItemMainMenuButtonLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMainMenuButtonLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout, which is why the layout id is passed along
    // with it.
    return (ItemMainMenuButtonLoadingBinding)bind(component, view, R.layout.item_main_menu_button_loading);
  }
}

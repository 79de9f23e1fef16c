/*
 * Typed data-binding handle for the item_main_menu_button_unloading layout, carrying one bindable
 * IMainMenuButton variable and exposing the layout's RecyclerView as list. The inflate overloads
 * create the view tree from the layout resource, and the bind overloads wrap a view already
 * inflated from it. The overloads without a component argument supply DataBindingUtil's default
 * component and delegate to the deprecated Object-typed overloads, which call ViewDataBinding.
 * Subclasses hand the RecyclerView to the constructor and implement setItem.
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
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton;

public abstract class ItemMainMenuButtonUnloadingBinding extends ViewDataBinding {
  /**
   * The view with id list. No binding expression in this binding writes to it, so its content has
   * to come from code that holds the binding.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Current item. It is set only through subclass setItem implementations and is null until then.
   */
  @Bindable
  protected IMainMenuButton mItem;

  protected ItemMainMenuButtonUnloadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fixed at construction; the subclass pulls it from the mapped view array.
    this.list = list;
  }

  public IMainMenuButton getItem() {
    return mItem;
  }

  /**
   * Implementations must store the item and schedule a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable IMainMenuButton item);

  @NonNull
  public static ItemMainMenuButtonUnloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then follows the same path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMainMenuButtonUnloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_main_menu_button_unloading; root and attachToRoot act as in
    // LayoutInflater.
    return ViewDataBinding.<ItemMainMenuButtonUnloadingBinding>inflateInternal(inflater, R.layout.item_main_menu_button_unloading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainMenuButtonUnloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMainMenuButtonUnloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and it is not attached, so the caller must place the returned view in a
    // parent.
    return ViewDataBinding.<ItemMainMenuButtonUnloadingBinding>inflateInternal(inflater, R.layout.item_main_menu_button_unloading, null, false, component);
  }

  public static ItemMainMenuButtonUnloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMainMenuButtonUnloadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout, and the layout id is passed for
    // that reason.
    return (ItemMainMenuButtonUnloadingBinding)bind(component, view, R.layout.item_main_menu_button_unloading);
  }
}

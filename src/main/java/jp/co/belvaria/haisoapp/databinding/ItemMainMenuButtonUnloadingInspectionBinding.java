/*
 * Typed data-binding handle for the item_main_menu_button_unloading_inspection layout. Its
 * bindable variable is the concrete MainMenuButtonUnloadingInspection, not the IMainMenuButton
 * interface the other menu rows use. The inflate overloads create the view tree from the layout
 * resource, and the bind overloads wrap an existing view from it. The overloads without a
 * component argument pass DataBindingUtil's default component on to the deprecated Object-typed
 * overloads, which call ViewDataBinding, while subclasses implement setItem.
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
import jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu.MainMenuButtonUnloadingInspection;

public abstract class ItemMainMenuButtonUnloadingInspectionBinding extends ViewDataBinding {
  /**
   * Current item. Subclass setItem implementations write it and getItem returns it; it stays null
   * until set.
   */
  @Bindable
  protected MainMenuButtonUnloadingInspection mItem;

  protected ItemMainMenuButtonUnloadingInspectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count passed up decides how many observables the base class can track for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public MainMenuButtonUnloadingInspection getItem() {
    return mItem;
  }

  /**
   * Implementations store the item and request a rebind; passing null clears the shown time.
   */
  public abstract void setItem(@Nullable MainMenuButtonUnloadingInspection item);

  @NonNull
  public static ItemMainMenuButtonUnloadingInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMainMenuButtonUnloadingInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_main_menu_button_unloading_inspection; root and attachToRoot act as
    // in LayoutInflater.
    return ViewDataBinding.<ItemMainMenuButtonUnloadingInspectionBinding>inflateInternal(inflater, R.layout.item_main_menu_button_unloading_inspection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainMenuButtonUnloadingInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMainMenuButtonUnloadingInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned view itself.
    return ViewDataBinding.<ItemMainMenuButtonUnloadingInspectionBinding>inflateInternal(inflater, R.layout.item_main_menu_button_unloading_inspection, null, false, component);
  }

  public static ItemMainMenuButtonUnloadingInspectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMainMenuButtonUnloadingInspectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Correct only for a view inflated from this layout, since the layout id passed here selects
    // the binding.
    return (ItemMainMenuButtonUnloadingInspectionBinding)bind(component, view, R.layout.item_main_menu_button_unloading_inspection);
  }
}

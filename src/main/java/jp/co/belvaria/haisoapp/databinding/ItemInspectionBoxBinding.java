/*
 * Declares the binding for one inspection box list item layout. It exposes no views of its own and
 * holds an InspectionBoxListItem slot set through the abstract setItem. Every static inflate and
 * bind method passes this layout's resource id to the data binding library. The overloads without
 * a component use its default component, and those without a parent inflate unattached.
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
import jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionBoxListItem;

public abstract class ItemInspectionBoxBinding extends ViewDataBinding {
  /**
   * Read through getItem and written through a subclass's setItem.
   */
  @Bindable
  protected InspectionBoxListItem mItem;

  /**
   * Takes no view arguments because this type exposes no named views.
   */
  protected ItemInspectionBoxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable InspectionBoxListItem item);

  @Nullable
  public InspectionBoxListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemInspectionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the library's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInspectionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInspectionBoxBinding>inflateInternal(inflater, R.layout.item_inspection_box, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInspectionBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInspectionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemInspectionBoxBinding>inflateInternal(inflater, R.layout.item_inspection_box, null, false, component);
  }

  public static ItemInspectionBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInspectionBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout's resource id.
    return (ItemInspectionBoxBinding)bind(component, view, R.layout.item_inspection_box);
  }
}

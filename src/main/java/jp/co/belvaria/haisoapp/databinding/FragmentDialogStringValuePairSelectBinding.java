/*
 * Abstract binding for the fragment_dialog_string_value_pair_select layout. It exposes the
 * listContainer FrameLayout and holds the vm view model. The subclass passes listContainer in from
 * its mapped views and implements setVm. Each inflate or bind overload without a component passes
 * DataBindingUtil's default component to a deprecated overload. That overload calls
 * inflateInternal, or ViewDataBinding.bind, with this layout's resource id.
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
import jp.co.belvaria.haisoapp.viewmodels.dialogs.StringValuePairSelectDialogViewModel;

/**
 * Binding for fragment_dialog_string_value_pair_select. The view model is generic, so the variable
 * has its raw type. listContainer hosts the list fragment.
 */
@SuppressWarnings("rawtypes")
public abstract class FragmentDialogStringValuePairSelectBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor. The subclass passes in the FrameLayout it mapped
   * from R.id.list_container.
   */
  @NonNull
  public final FrameLayout listContainer;

  /**
   * Only the subclass's setVm writes this field, and that call also schedules a rebind.
   */
  @Bindable
  protected StringValuePairSelectDialogViewModel mVm;

  protected FragmentDialogStringValuePairSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout listContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
  }

  /**
   * Implementations store vm, set its dirty bit and request a rebind.
   */
  public abstract void setVm(@Nullable StringValuePairSelectDialogViewModel vm);

  @Nullable
  public StringValuePairSelectDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDialogStringValuePairSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogStringValuePairSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogStringValuePairSelectBinding>inflateInternal(inflater, R.layout.fragment_dialog_string_value_pair_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogStringValuePairSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogStringValuePairSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because there is no parent, the root is always inflated unattached.
    return ViewDataBinding.<FragmentDialogStringValuePairSelectBinding>inflateInternal(inflater, R.layout.fragment_dialog_string_value_pair_select, null, false, component);
  }

  public static FragmentDialogStringValuePairSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogStringValuePairSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout for the cast to hold.
    return (FragmentDialogStringValuePairSelectBinding)bind(component, view, R.layout.fragment_dialog_string_value_pair_select);
  }
}

/*
 * Abstract binding for the text edit dialog layout, holding the bar code Button, the
 * TextInputEditText, the error TextView and the vm variable. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_dialog_text_edit, and the shorter
 * overloads pass DataBindingUtil's default component. The concrete subclass,
 * FragmentDialogTextEditBindingImpl, hands the mapped views to the constructor. It also implements
 * setVm so that storing a model schedules a rebind, while getVm just returns the stored field.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import jp.co.belvaria.haisoapp.R;
import jp.co.belvaria.haisoapp.viewmodels.dialogs.TextEditDialogViewModel;

/**
 * Binding for fragment_dialog_text_edit: the text field bound both ways to vm.text, the error text
 * and the bar code button.
 */
public abstract class FragmentDialogTextEditBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBarCode;

  @NonNull
  public final TextInputEditText edit;

  @NonNull
  public final TextView textError;

  @Bindable
  protected TextEditDialogViewModel mVm;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
   * vm.text.
   */
  protected FragmentDialogTextEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonBarCode, TextInputEditText edit, TextView textError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBarCode = buttonBarCode;
    this.edit = edit;
    this.textError = textError;
  }

  /**
   * With null, the next rebind finds no vm.text and passes null to setText on the field.
   */
  public abstract void setVm(@Nullable TextEditDialogViewModel vm);

  @Nullable
  public TextEditDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDialogTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogTextEditBinding>inflateInternal(inflater, R.layout.fragment_dialog_text_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentDialogTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogTextEditBinding>inflateInternal(inflater, R.layout.fragment_dialog_text_edit, null, false, component);
  }

  public static FragmentDialogTextEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from fragment_dialog_text_edit.
   */
  @Deprecated
  public static FragmentDialogTextEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogTextEditBinding)bind(component, view, R.layout.fragment_dialog_text_edit);
  }
}

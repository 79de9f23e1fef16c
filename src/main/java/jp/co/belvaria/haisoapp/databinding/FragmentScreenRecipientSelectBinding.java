/*
 * Declares the binding type for the recipient select layout: it exposes the fragmentContainer
 * FrameLayout and a bindable view-model field. Its static inflate and bind methods all resolve to
 * the same layout resource through ViewDataBinding. Subclasses implement setVm to store the model
 * and schedule a rebind.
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
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IRecipientSelectScreenViewModel;

public abstract class FragmentScreenRecipientSelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Written only by a subclass's setVm, so getVm returns null until a model is set.
   */
  @Bindable
  protected IRecipientSelectScreenViewModel mVm;

  /**
   * The local field count tells the base class how many observable slots to reserve.
   */
  protected FragmentScreenRecipientSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setVm(@Nullable IRecipientSelectScreenViewModel vm);

  @Nullable
  public IRecipientSelectScreenViewModel getVm() {
    return mVm;
  }

  /**
   * Passes the default DataBindingComponent to the deprecated overload that takes an explicit
   * component.
   */
  @NonNull
  public static FragmentScreenRecipientSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenRecipientSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenRecipientSelectBinding>inflateInternal(inflater, R.layout.fragment_screen_recipient_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentScreenRecipientSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenRecipientSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenRecipientSelectBinding>inflateInternal(inflater, R.layout.fragment_screen_recipient_select, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentScreenRecipientSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenRecipientSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_screen_recipient_select.
    return (FragmentScreenRecipientSelectBinding)bind(component, view, R.layout.fragment_screen_recipient_select);
  }
}

/*
 * Declares the binding type for the stop select layout. It exposes the find-nearest button, the
 * fragment container, the "all" and "mine" toggle buttons and their MaterialButtonToggleGroup,
 * plus a bindable view-model field. Its static inflate and bind methods reach the
 * fragment_screen_stop_select resource through ViewDataBinding. Subclasses implement setVm to
 * store the model and schedule a rebind.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;

import jp.co.belvaria.haisoapp.R;
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IStopSelectScreenViewModel;

public abstract class FragmentScreenStopSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonFindNearestNode;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Button toggleButtonAll;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroup;

  @NonNull
  public final Button toggleButtonMine;

  /**
   * Assigned only by a subclass's setVm, so getVm returns null until then.
   */
  @Bindable
  protected IStopSelectScreenViewModel mVm;

  /**
   * Subclasses pass the views already cast to their types, and these fields keep them for callers.
   */
  protected FragmentScreenStopSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonFindNearestNode, FrameLayout fragmentContainer,
      Button toggleButtonAll, MaterialButtonToggleGroup toggleButtonGroup,
      Button toggleButtonMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFindNearestNode = buttonFindNearestNode;
    this.fragmentContainer = fragmentContainer;
    this.toggleButtonAll = toggleButtonAll;
    this.toggleButtonGroup = toggleButtonGroup;
    this.toggleButtonMine = toggleButtonMine;
  }

  public abstract void setVm(@Nullable IStopSelectScreenViewModel vm);

  @Nullable
  public IStopSelectScreenViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates with the default DataBindingComponent to the deprecated component overload.
   */
  @NonNull
  public static FragmentScreenStopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenStopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenStopSelectBinding>inflateInternal(inflater, R.layout.fragment_screen_stop_select, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller attaches the returned root.
   */
  @NonNull
  public static FragmentScreenStopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenStopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenStopSelectBinding>inflateInternal(inflater, R.layout.fragment_screen_stop_select, null, false, component);
  }

  /**
   * Binds an existing view of this layout rather than inflating a new one.
   */
  public static FragmentScreenStopSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenStopSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_screen_stop_select.
    return (FragmentScreenStopSelectBinding)bind(component, view, R.layout.fragment_screen_stop_select);
  }
}

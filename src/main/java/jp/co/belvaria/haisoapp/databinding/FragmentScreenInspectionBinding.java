/*
 * Exposes the views of the inspection screen layout (two buttons and a list) as final fields and
 * holds the screen's view model for binding. Every static inflate and bind overload ends in the
 * data binding library with the fragment_screen_inspection layout id. The concrete subclass
 * supplies setVm and the logic that pushes values into the views. Callers inflate or bind first,
 * then pass a view model through setVm so the layout's expressions have data.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IInspectionScreenViewModel;

public abstract class FragmentScreenInspectionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button buttonCamera;

  @NonNull
  public final Button buttonCompleteInspection;

  @NonNull
  public final RecyclerView list;

  /**
   * Returned by getVm and assigned by the subclass's setVm; it stays null until a view model is
   * supplied.
   */
  @Bindable
  protected IInspectionScreenViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the base class tracks for this layout; the
   * subclass passes 3, one for each LiveData it watches.
   */
  protected FragmentScreenInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCamera, Button buttonCompleteInspection, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCamera = buttonCamera;
    this.buttonCompleteInspection = buttonCompleteInspection;
    this.list = list;
  }

  public abstract void setVm(@Nullable IInspectionScreenViewModel vm);

  @Nullable
  public IInspectionScreenViewModel getVm() {
    return mVm;
  }

  /**
   * Passes the default component so callers need no binding component of their own; root and
   * attachToRoot keep their LayoutInflater meaning.
   */
  @NonNull
  public static FragmentScreenInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentScreenInspectionBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.fragment_screen_inspection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and no parent layout params are applied.
   */
  @NonNull
  public static FragmentScreenInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentScreenInspectionBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.fragment_screen_inspection, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the two-argument overload relies on the
   * view coming from fragment_screen_inspection.
   */
  @NonNull
  public static FragmentScreenInspectionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenInspectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScreenInspectionBinding) bind(component, view, jp.co.belvaria.haisoapp.R.layout.fragment_screen_inspection);
  }
}

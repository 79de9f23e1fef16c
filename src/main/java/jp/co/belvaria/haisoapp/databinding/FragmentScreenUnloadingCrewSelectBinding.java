/*
 * Declares the binding for the unloading crew selection screen. It exposes the fragment container,
 * the toggle group and the group's two buttons, and keeps an UnloadingCrewSelectScreenViewModel
 * slot whose setter a concrete subclass supplies. The constructor takes the four views in a fixed
 * order after the root and field count, and callers must match that order. Every static inflate
 * and bind method hands this layout's resource id to the data binding library, and the shorter
 * overloads fill in its default component.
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
import jp.co.belvaria.haisoapp.viewmodels.screens.UnloadingCrewSelectScreenViewModel;

public abstract class FragmentScreenUnloadingCrewSelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * In the concrete subclass, a click on this button calls setSelectMineOnly(false) on the current
   * view model.
   */
  @NonNull
  public final Button toggleButtonAll;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroup;

  /**
   * In the concrete subclass, a click on this button calls setSelectMineOnly(true) on the current
   * view model.
   */
  @NonNull
  public final Button toggleButtonMine;

  /**
   * The subclass's click handlers read this field at click time, so a later setVm changes which
   * model the clicks reach.
   */
  @Bindable
  protected UnloadingCrewSelectScreenViewModel mVm;

  protected FragmentScreenUnloadingCrewSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, Button toggleButtonAll,
      MaterialButtonToggleGroup toggleButtonGroup, Button toggleButtonMine) {
    // The base class receives only the component, root and field count. The four views are stored
    // here, one per final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toggleButtonAll = toggleButtonAll;
    this.toggleButtonGroup = toggleButtonGroup;
    this.toggleButtonMine = toggleButtonMine;
  }

  public abstract void setVm(@Nullable UnloadingCrewSelectScreenViewModel vm);

  @Nullable
  public UnloadingCrewSelectScreenViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentScreenUnloadingCrewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the library's default component and delegates to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenUnloadingCrewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenUnloadingCrewSelectBinding>inflateInternal(inflater, R.layout.fragment_screen_unloading_crew_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScreenUnloadingCrewSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenUnloadingCrewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it.
    return ViewDataBinding.<FragmentScreenUnloadingCrewSelectBinding>inflateInternal(inflater, R.layout.fragment_screen_unloading_crew_select, null, false, component);
  }

  public static FragmentScreenUnloadingCrewSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenUnloadingCrewSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout's resource id.
    return (FragmentScreenUnloadingCrewSelectBinding)bind(component, view, R.layout.fragment_screen_unloading_crew_select);
  }
}

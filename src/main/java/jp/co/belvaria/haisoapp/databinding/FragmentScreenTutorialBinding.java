/*
 * Declares the binding type for the tutorial screen layout. It exposes the layout's frame
 * container and holds a Tutor slot whose setter a concrete subclass supplies. Every static inflate
 * and bind entry point ends in the data binding library with this layout's resource id, and the
 * shorter overloads fill in the library's default component.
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
import jp.co.belvaria.haisoapp.tutorial.viewmodels.Tutor;

public abstract class FragmentScreenTutorialBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Read back through getVm. The concrete subclass writes it in setVm and does nothing else with
   * it.
   */
  @Bindable
  protected Tutor mVm;

  protected FragmentScreenTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setVm(@Nullable Tutor vm);

  @Nullable
  public Tutor getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentScreenTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the library's default component and delegates to the four-argument overload, so root
    // and attachToRoot decide the parent and whether the view is attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenTutorialBinding>inflateInternal(inflater, R.layout.fragment_screen_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScreenTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<FragmentScreenTutorialBinding>inflateInternal(inflater, R.layout.fragment_screen_tutorial, null, false, component);
  }

  public static FragmentScreenTutorialBinding bind(@NonNull View view) {
    // Supplies the library's default component to the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout's id.
    return (FragmentScreenTutorialBinding)bind(component, view, R.layout.fragment_screen_tutorial);
  }
}

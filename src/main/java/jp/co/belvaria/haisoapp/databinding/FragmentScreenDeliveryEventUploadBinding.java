/*
 * Declares the typed handle to the delivery event upload screen. The subclass passes in the
 * fragment_container FrameLayout, which stays as a public final field, and stores the screen view
 * model in mVm. Unlike the list bindings, the concrete class reacts to setVm by scheduling a
 * rebind, since its button reads the view model. The inflate and bind overloads resolve against
 * R.layout.fragment_screen_delivery_event_upload and cast to this type.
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
import jp.co.belvaria.haisoapp.viewmodels.screens.DeliveryEventUploadScreenViewModel;

/**
 * Binding for fragment_screen_delivery_event_upload: the container of the event list and the
 * upload button, which is bound to the view model and not exposed.
 */
public abstract class FragmentScreenDeliveryEventUploadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @Bindable
  protected DeliveryEventUploadScreenViewModel mVm;

  protected FragmentScreenDeliveryEventUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * The subclass marks the view model dirty here and requests a rebind, so the button follows the
   * new model.
   */
  public abstract void setVm(@Nullable DeliveryEventUploadScreenViewModel vm);

  @Nullable
  public DeliveryEventUploadScreenViewModel getVm() {
    // Null until setVm runs.
    return mVm;
  }

  @NonNull
  public static FragmentScreenDeliveryEventUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenDeliveryEventUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenDeliveryEventUploadBinding>inflateInternal(inflater, R.layout.fragment_screen_delivery_event_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScreenDeliveryEventUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenDeliveryEventUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so it is attached nowhere.
    return ViewDataBinding.<FragmentScreenDeliveryEventUploadBinding>inflateInternal(inflater, R.layout.fragment_screen_delivery_event_upload, null, false, component);
  }

  public static FragmentScreenDeliveryEventUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenDeliveryEventUploadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_screen_delivery_event_upload for the cast to hold.
    return (FragmentScreenDeliveryEventUploadBinding)bind(component, view, R.layout.fragment_screen_delivery_event_upload);
  }
}

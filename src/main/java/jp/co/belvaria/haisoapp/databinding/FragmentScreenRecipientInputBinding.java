/*
 * Declares the binding type for the fragment_screen_recipient_input layout. Its constructor stores
 * five views as public final fields: the Buttons buttonCompleteDelivery and buttonSearch, the
 * ImageButtons buttonMinus and buttonPlus, and the TextInputEditText edit. The class also holds a
 * bindable vm typed by the IRecipientInputScreenViewModel interface, so any implementation of that
 * interface can be bound. Subclasses supply setVm, while getVm returns the stored field. The
 * static inflate overloads route to ViewDataBinding.inflateInternal with this layout id, and bind
 * casts the result of ViewDataBinding.bind for a view already inflated from it.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import jp.co.belvaria.haisoapp.R;
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IRecipientInputScreenViewModel;

public abstract class FragmentScreenRecipientInputBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCompleteDelivery;

  @NonNull
  public final ImageButton buttonMinus;

  @NonNull
  public final ImageButton buttonPlus;

  @NonNull
  public final Button buttonSearch;

  @NonNull
  public final TextInputEditText edit;

  /**
   * The field is typed by an interface, and getVm returns null until a subclass's setVm stores a
   * value.
   */
  @Bindable
  protected IRecipientInputScreenViewModel mVm;

  protected FragmentScreenRecipientInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonCompleteDelivery, ImageButton buttonMinus,
      ImageButton buttonPlus, Button buttonSearch, TextInputEditText edit) {
    // The base constructor runs before the view fields are assigned, so they are still unset while
    // it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCompleteDelivery = buttonCompleteDelivery;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.buttonSearch = buttonSearch;
    this.edit = edit;
  }

  public abstract void setVm(@Nullable IRecipientInputScreenViewModel vm);

  @Nullable
  public IRecipientInputScreenViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentScreenRecipientInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This convenience form supplies DataBindingUtil.getDefaultComponent(); with attachToRoot
    // true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenRecipientInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenRecipientInputBinding>inflateInternal(inflater, R.layout.fragment_screen_recipient_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScreenRecipientInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenRecipientInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller receives an unattached tree.
    return ViewDataBinding.<FragmentScreenRecipientInputBinding>inflateInternal(inflater, R.layout.fragment_screen_recipient_input, null, false, component);
  }

  public static FragmentScreenRecipientInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenRecipientInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_screen_recipient_input; the cast only narrows the return
    // type.
    return (FragmentScreenRecipientInputBinding)bind(component, view, R.layout.fragment_screen_recipient_input);
  }
}

/*
 * Gives typed access to the views of the pagination layout. The subclass passes in seven Button
 * references and the two arrow ImageViews, which this class keeps as public final fields for the
 * fragment to drive directly. There is no @Bindable field and no setter, so the binding carries no
 * data of its own. The inflate and bind overloads resolve against R.layout.fragment_pagination and
 * cast the result to this type.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.belvaria.haisoapp.R;

/**
 * Binding for fragment_pagination: seven page buttons between two arrows. The layout has no
 * variable; PaginationFragment sets the texts, colours and visibility itself.
 */
public abstract class FragmentPaginationBinding extends ViewDataBinding {
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  /**
   * Takes the buttons before the arrows, unlike the slot order in the subclass, where iconLeft
   * comes first.
   */
  protected FragmentPaginationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button1, Button button2, Button button3, Button button4, Button button5,
      Button button6, Button button7, ImageView iconLeft, ImageView iconRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
  }

  @NonNull
  public static FragmentPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the parent gives only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaginationBinding>inflateInternal(inflater, R.layout.fragment_pagination, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaginationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root is attached nowhere.
    return ViewDataBinding.<FragmentPaginationBinding>inflateInternal(inflater, R.layout.fragment_pagination, null, false, component);
  }

  public static FragmentPaginationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaginationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_pagination.
    return (FragmentPaginationBinding)bind(component, view, R.layout.fragment_pagination);
  }
}

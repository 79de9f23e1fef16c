/*
 * Abstract binding for the recipient list layout: a RecyclerView, the pagination FrameLayout and
 * the vm variable of type RecipientListViewModel. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_list_recipient, and the overloads
 * without a component pass DataBindingUtil's default. A subclass sets the view fields once in the
 * constructor and also implements setVm.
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
import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvaria.haisoapp.R;
import jp.co.belvaria.haisoapp.viewmodels.shared.RecipientListViewModel;

/**
 * Binding for fragment_list_recipient: the recipient list and its pagination bar.
 */
public abstract class FragmentListRecipientBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; callers reach the list directly through this field.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout pagination;

  @Bindable
  protected RecipientListViewModel mVm;

  /**
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected FragmentListRecipientBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, FrameLayout pagination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.pagination = pagination;
  }

  public abstract void setVm(@Nullable RecipientListViewModel vm);

  @Nullable
  public RecipientListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentListRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListRecipientBinding>inflateInternal(inflater, R.layout.fragment_list_recipient, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated: inflates with no parent, the given component and no attachment.
   */
  @NonNull
  @Deprecated
  public static FragmentListRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListRecipientBinding>inflateInternal(inflater, R.layout.fragment_list_recipient, null, false, component);
  }

  public static FragmentListRecipientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view being inflated from fragment_list_recipient.
   */
  @Deprecated
  public static FragmentListRecipientBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListRecipientBinding)bind(component, view, R.layout.fragment_list_recipient);
  }
}

/*
 * Concrete binding for the stop select layout. It binds no data values and only wires three
 * buttons to the IStopSelectScreenViewModel. The find-nearest button calls findNearestNode, the
 * "mine" toggle calls setSelectMineOnly(true) and the "all" toggle calls setSelectMineOnly(false).
 * Listeners are attached once, on a full refresh, and read mVm at click time. Changing the model
 * therefore needs no view update.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.belvaria.haisoapp.R;
import jp.co.belvaria.haisoapp.generated.callback.OnClickListener;
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IStopSelectScreenViewModel;

public class FragmentScreenStopSelectBindingImpl extends FragmentScreenStopSelectBinding implements jp.co.belvaria.haisoapp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The toggle group and container have ids but no binding tags, so they are listed to land at
    // bindings[4] and bindings[5].
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toggle_button_group, 4);
    sViewsWithIds.put(R.id.fragment_container, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  // Field modification flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentScreenStopSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 is the root layout, 1 "mine", 2 "all", 3 find-nearest, 4 the toggle group and 5
    // the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentScreenStopSelectBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        // views
        , (android.widget.Button) bindings[3]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.Button) bindings[2]
        , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[4]
        , (android.widget.Button) bindings[1]
        );
    // binding values
    this.buttonFindNearestNode.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toggleButtonAll.setTag(null);
    this.toggleButtonMine.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new OnClickListener(this, 3);
    // Source ids are 1 for "mine" in mCallback3, 2 for "all" in mCallback4 and 3 for find-nearest
    // in mCallback5.
    mCallback3 = new OnClickListener(this, 1);
    mCallback4 = new OnClickListener(this, 2);
    invalidateAll();
  }

  /**
   * Bit 0x2 is a full refresh and bit 0x1, set by setVm, marks a model change. Only 0x2 causes any
   * view work.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (3 == variableId) {
      setVm((jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IStopSelectScreenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Setting a new model needs no listener changes, because clicks read mVm when they happen.
   */
  public void setVm(@Nullable IStopSelectScreenViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * Always false, because no observable fields are registered.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IStopSelectScreenViewModel vm = mVm;

    // A model change alone sets only 0x1 and attaches nothing. The listeners from the first full
    // refresh keep working because they look up mVm on each click.
    if ((dirtyFlags & 0x2L) != 0) {

      this.buttonFindNearestNode.setOnClickListener(mCallback5);
      this.toggleButtonAll.setOnClickListener(mCallback4);
      this.toggleButtonMine.setOnClickListener(mCallback3);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // vm != null
    boolean vmJavaLangObjectNull = false;
    // vm
    IStopSelectScreenViewModel vm = mVm;

    // Maps each source id to its action. A click while no view model is set is ignored.
    switch(sourceId) {
      case 3: {

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


          vm.findNearestNode();
        }
        break;
      }
      case 1: {

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


          vm.setSelectMineOnly(true);
        }
        break;
      }
      case 2: {

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


          vm.setSelectMineOnly(false);
        }
        break;
      }
    }
  }
}

/*
 * Concrete binding for the recipient select layout. It observes no fields, so its only work is to
 * show the TextView mboundView1 when the view model's RecipientListItemsLoader reports a total
 * count of zero, and hide it otherwise. setVm and invalidateAll set dirty bits and request a
 * rebind. executeBindings then reads and clears those bits and applies the visibility.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.belvaria.haisoapp.R;
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IRecipientSelectScreenViewModel;

public class FragmentScreenRecipientSelectBindingImpl extends FragmentScreenRecipientSelectBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // fragment_container has an id but no binding tag, so it is listed here to land at
    // bindings[2].
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  // Field modification flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentScreenRecipientSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 is the root LinearLayout, 1 the TextView and 2 the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentScreenRecipientSelectBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing in this layout is observed.
    super(bindingComponent, root, 0
        // views
        , (android.widget.FrameLayout) bindings[2]
        );
    // binding values
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bits are 0x1 for vm and 0x2 for a full refresh. executeBindings tests 0x3, so either one
   * updates the TextView.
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
    // Id 3 is routed to setVm. Every other id is reported as not set.
    if (3 == variableId) {
      setVm((jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IRecipientSelectScreenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks bit 0x1 so the next executeBindings re-reads the loader from the new model.
   */
  public void setVm(@Nullable IRecipientSelectScreenViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * Always false, since no LiveData or observable is registered. A change in the loader's count
   * does not refresh the view until setVm or invalidateAll runs again.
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
    jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IRecipientSelectScreenViewModel vm = mVm;
    int vmItemsLoaderCount = 0;
    jp.co.belvaria.haisoapp.viewmodels.shared.RecipientListItemsLoader vmItemsLoader = null;
    int vmItemsLoaderCountInt0ViewVISIBLEViewGONE = 0;
    boolean vmItemsLoaderCountInt0 = false;

    // A missing vm or loader counts as zero, so the TextView shows. For example, getTotalCount()
    // of 12 gives GONE and 0 gives VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {

        if (vm != null) {
          // read vm.getItemsLoader()
          vmItemsLoader = vm.getItemsLoader();
        }


        // read ((vm.getItemsLoader() != null) ? (vm.getItemsLoader().getTotalCount()) : (0))
        vmItemsLoaderCount = ((vmItemsLoader != null) ? (vmItemsLoader.getTotalCount()) : (0));
        // read (((vm.getItemsLoader() != null) ? (vm.getItemsLoader().getTotalCount()) : (0)) == (0))
        vmItemsLoaderCountInt0 = (vmItemsLoaderCount) == (0);
        if((dirtyFlags & 0x3L) != 0) {
          if(vmItemsLoaderCountInt0) {
              dirtyFlags |= 0x8L;
          }
          else {
              dirtyFlags |= 0x4L;
          }
        }


        // read (((vm.getItemsLoader() != null) ? (vm.getItemsLoader().getTotalCount()) : (0)) == (0)) ? (View.VISIBLE) : (View.GONE)
        vmItemsLoaderCountInt0ViewVISIBLEViewGONE = ((vmItemsLoaderCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView1.setVisibility(vmItemsLoaderCountInt0ViewVISIBLEViewGONE);
    }
  }
}

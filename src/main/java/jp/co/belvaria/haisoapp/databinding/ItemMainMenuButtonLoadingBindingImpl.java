/*
 * Binds the loading menu button row: it shows the item's scheduled time and inspection time and
 * sends button taps to the item's loading-inspection callback. setItem and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads scheduledTime and inspectAt, hides each row whose value is null, and fills in the
 * texts. The button listener is attached only on a full refresh. A tap goes through mCallback19 to
 * _internalCallbackOnClick, which reads the item at tap time, so swapping items never needs a new
 * listener.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

public class ItemMainMenuButtonLoadingBindingImpl extends ItemMainMenuButtonLoadingBinding implements jp.co.belvaria.haisoapp.generated.callback.OnClickListener.Listener {
  
  /**
   * No included layouts and no views looked up by id, so mapBindings locates all six views through
   * their layout tags.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Container for the scheduled-time row; made GONE when scheduledTime is null.
   */
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout mboundView1;
  @androidx.annotation.NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Container for the inspection-time row; made GONE when inspectAt is null.
   */
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout mboundView3;
  @androidx.annotation.NonNull
  private final android.widget.TextView mboundView4;
  /**
   * The only clickable view; it receives mCallback19.
   */
  @androidx.annotation.NonNull
  private final android.widget.Button mboundView5;
  // listeners
  private final android.view.View.OnClickListener mCallback19;

  public ItemMainMenuButtonLoadingBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Six slots, indices 0 to 5, one for each tagged view captured below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemMainMenuButtonLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable is watched, so only setItem or invalidateAll can
    // trigger a rebind.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.Button) bindings[5];
    this.mboundView5.setTag(null);
    // Records this binding on the root view, so a later bind or lookup on that view returns this
    // instance.
    setRootTag(root);
    // listeners
    mCallback19 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 1);
    // Marks everything dirty so the first pass fills the texts and attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, not OR: 0x2 is the full-refresh bit, and it also falls inside the 0x3
      // mask, so the item-driven views are redone as well.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Also true right after construction, since the field starts with every bit set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is item. Any other id returns false so the caller knows this layout has no such
    // variable.
    if (1 == variableId) {
      setItem((jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@androidx.annotation.Nullable jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton Item) {
    this.mItem = Item;
    synchronized(this) {
      // Only bit 0x1 is set, so a new item refreshes texts and visibility but does not re-attach
      // the listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the same lock that setters use; a change made during this pass
      // sets fresh bits and causes another rebind, not a lost update.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton item = mItem;
    kotlinx.datetime.LocalDateTime itemInspectAt = null;
    java.lang.String itemScheduledTime = null;
    boolean itemInspectAtJavaLangObjectNull = false;
    int itemInspectAtViewGoneViewVISIBLE = 0;
    boolean itemScheduledTimeJavaLangObjectNull = false;
    int itemScheduledTimeViewGoneViewVISIBLE = 0;

    // 0x3 covers both an item change (0x1) and a full refresh (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves both values null, so both rows end up GONE.
        if (item != null) {
          // read item.inspectAt
          itemInspectAt = item.getInspectAt();
          // read item.scheduledTime
          itemScheduledTime = item.getScheduledTime();
        }


        // read (item.inspectAt) == (null)
        itemInspectAtJavaLangObjectNull = (itemInspectAt) == (null);
        // read item.scheduledTime == null
        itemScheduledTimeJavaLangObjectNull = (itemScheduledTime) == (null);
      if((dirtyFlags & 0x3L) != 0) {
        if(itemInspectAtJavaLangObjectNull) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemScheduledTimeJavaLangObjectNull) {
            dirtyFlags |= 0x4L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


        // read (item.inspectAt) == (null) ? View.GONE : View.VISIBLE
        itemInspectAtViewGoneViewVISIBLE = ((itemInspectAtJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read item.scheduledTime == null ? View.GONE : View.VISIBLE
        itemScheduledTimeViewGoneViewVISIBLE = ((itemScheduledTimeJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Example: scheduledTime "10:00" with inspectAt null makes mboundView1 VISIBLE showing
    // "10:00", makes mboundView3 GONE, and passes null to setLocalDateTimeTime.
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView1.setVisibility(itemScheduledTimeViewGoneViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemScheduledTime);
      this.mboundView3.setVisibility(itemInspectAtViewGoneViewVISIBLE);
      jp.co.belvaria.haisoapp.views.shared.bindings.BindingAdaptersKt.setLocalDateTimeTime(this.mboundView4, itemInspectAt);
    }
    // Only the constructor or invalidateAll sets 0x2, so this line runs on a full refresh only.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView5.setOnClickListener(mCallback19);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // item
    jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item.onClickLoadingInspection
    kotlin.jvm.functions.Function0<kotlin.Unit> itemOnClickLoadingInspection = null;
    // item.onClickLoadingInspection != null
    boolean itemOnClickLoadingInspectionJavaLangObjectNull = false;



    // sourceId is not checked because this binding has only one callback, id 1. The item is read
    // at tap time, so a tap goes to whichever item is current.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {


        itemOnClickLoadingInspection = item.getOnClickLoadingInspection();

        itemOnClickLoadingInspectionJavaLangObjectNull = (itemOnClickLoadingInspection) != (null);
    }
    // When the item or its callback is null, a tap does nothing.
    if (itemOnClickLoadingInspectionJavaLangObjectNull) {


        itemOnClickLoadingInspection.invoke();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.scheduledTime == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): item.scheduledTime == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): (item.inspectAt) == (null) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): (item.inspectAt) == (null) ? View.GONE : View.VISIBLE
      flag mapping end*/
}

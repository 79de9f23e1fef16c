/*
 * Binds the unloading menu button row: it shows the item's scheduled time, hides that row when
 * there is none, and sends button taps to the item's unloading-inspection callback. setItem and
 * invalidateAll record dirty bits and request a rebind. executeBindings takes and clears the bits
 * under the lock, then writes visibility and text, and it sets the click listener only on a full
 * refresh. The RecyclerView is found by id and handed to the superclass, and nothing here binds
 * data to it.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import jp.co.belvaria.haisoapp.R;

public class ItemMainMenuButtonUnloadingBindingImpl extends ItemMainMenuButtonUnloadingBinding implements jp.co.belvaria.haisoapp.generated.callback.OnClickListener.Listener {
  
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The list view has no binding tag, so it is located by R.id.list and stored in slot 4, after
    // the four tagged views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.list, 4);
  }
  // views
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout mboundView0;
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout mboundView1;
  /**
   * Text view for the scheduled time inside the row that mboundView1 hides.
   */
  @androidx.annotation.NonNull
  private final android.widget.TextView mboundView2;
  @androidx.annotation.NonNull
  private final android.widget.Button mboundView3;
  // listeners
  private final android.view.View.OnClickListener mCallback2;

  public ItemMainMenuButtonUnloadingBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Five slots: indices 0 to 3 come from tags, and 4 comes from the id lookup above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemMainMenuButtonUnloadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields; slot 4 is cast to RecyclerView and becomes the public list field.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.Button) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 1);
    // The first pass fills the text and attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment sets the full-refresh bit, which the 0x3 mask also treats as an item refresh.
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1, item, is handled; any other id returns false.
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
      // Bit 0x1 redoes the text and visibility but leaves the listener alone.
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
      // Copying and zeroing together under the lock means a concurrent setItem always leaves a bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton item = mItem;
    java.lang.String itemScheduledTime = null;
    boolean itemScheduledTimeJavaLangObjectNull = false;
    int itemScheduledTimeViewGoneViewVISIBLE = 0;




    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item, scheduledTime stays null, so the row becomes GONE and the text is
        // cleared.
        if (item != null) {
          // read item.scheduledTime
          itemScheduledTime = item.getScheduledTime();
        }


        // read item.scheduledTime == null
        itemScheduledTimeJavaLangObjectNull = (itemScheduledTime) == (null);
      if((dirtyFlags & 0x3L) != 0) {
        if(itemScheduledTimeJavaLangObjectNull) {
            dirtyFlags |= 0x4L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


        // read item.scheduledTime == null ? View.GONE : View.VISIBLE
        itemScheduledTimeViewGoneViewVISIBLE = ((itemScheduledTimeJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Example: scheduledTime "14:30" gives VISIBLE and the text "14:30"; null gives GONE and null
    // text.
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView1.setVisibility(itemScheduledTimeViewGoneViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemScheduledTime);
    }
    // Runs only after invalidateAll or construction, since setItem never sets 0x2.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView3.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // item
    jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item.onClickUnloadingInspection
    kotlin.jvm.functions.Function0<kotlin.Unit> itemOnClickUnloadingInspection = null;
    // item.onClickUnloadingInspection != null
    boolean itemOnClickUnloadingInspectionJavaLangObjectNull = false;



    // The item is read at tap time. A null item or a null onClickUnloadingInspection makes the tap
    // a no-op.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {


        itemOnClickUnloadingInspection = item.getOnClickUnloadingInspection();

        itemOnClickUnloadingInspectionJavaLangObjectNull = (itemOnClickUnloadingInspection) != (null);
    }
    if (itemOnClickUnloadingInspectionJavaLangObjectNull) {


        itemOnClickUnloadingInspection.invoke();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.scheduledTime == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): item.scheduledTime == null ? View.GONE : View.VISIBLE
      flag mapping end*/
}

/*
 * Binds one InspectionBoxListItem to a row made of a LinearLayout and two TextViews: the first
 * gets a type name from the item's box through BindingAdaptersKt.setItemTypeName, the second gets
 * the box number. Both texts are black when the item's inspected LiveData holds true and red
 * otherwise. setItem, invalidateAll and the LiveData change callback only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and reads
 * and writes only the values that the set bits touch: 0x1 is an inspected change, 0x2 a new item,
 * 0x4 a full refresh.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.belvaria.haisoapp.R;
import jp.co.belvaria.haisoapp.views.shared.bindings.BindingAdaptersKt;

public class ItemInspectionBoxBindingImpl extends ItemInspectionBoxBinding  {


    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every bound view is found through its binding tag rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    


    /**
     * Starts with every bit set, so a binding is pending from construction until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemInspectionBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: index 0 is the root LinearLayout, and indices 1 and 2
        // are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInspectionBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, index 0, which holds the inspected LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view, so the view's tag is free
        // again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can return
        // it.
        setRootTag(root);
        // Sets 0x4, which lies inside both the 0x7 and 0x6 masks, so the first pass fills both
        // texts and colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0x1, 0x2 and 0x4 are ever stored here, because the branch bits are set on
            // a local copy only.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionBoxListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionBoxListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 falls inside both masks, so a new item rereads the box text and the inspected
            // color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so every other slot reports that no change happened.
        switch (localFieldId) {
            case 0 :
                return onChangeItemInspected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemInspected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemInspected, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock used by the setters means a change arriving
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionBoxListItem item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemInspected = null;
        int itemInspectedTextColor1 = 0;
        int itemInspectedTextColor2 = 0;
        java.lang.String itemBoxNo = null;
        boolean itemInspectedSafeUnbox = false;
        jp.co.belvaria.haisoapp.domain.Box itemBox = null;
        java.lang.Boolean itemInspectedGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.inspected
                    itemInspected = item.getInspected();
                }
                // Runs on every pass, so the previous item's LiveData stops being observed and the
                // current one's is observed; a null item clears slot 0.
                updateLiveDataRegistration(0, itemInspected);


                if (itemInspected != null) {
                    // read item.inspected.value
                    itemInspectedGetValue = itemInspected.getValue();
                }

                // a missing value counts as false
                itemInspectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemInspectedGetValue);


                if ((dirtyFlags & 0x7L) != 0) {
                    // These extra bits record which color branch was taken and live only in the
                    // local copy. Example: a null value unboxes to false, which sets 0x8 and 0x20,
                    // and both texts turn red.
                    if(itemInspectedSafeUnbox) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }                        else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read item.inspected.value ? @color/black : @color/red
                itemInspectedTextColor1 = itemInspectedSafeUnbox ? getColorFromResource(mboundView1, R.color.black) : getColorFromResource(mboundView1, R.color.red);
                // read item.inspected.value ? @color/black : @color/red
                itemInspectedTextColor2 = itemInspectedSafeUnbox ? getColorFromResource(mboundView2, R.color.black) : getColorFromResource(mboundView2, R.color.red);
        }
        // The 0x6 mask leaves out 0x1, so toggling inspected alone never rereads the box or resets
        // the texts.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.box
                    itemBox = item.getBox();
                }


                if (itemBox != null) {
                    // read item.box.boxNo
                    itemBoxNo = itemBox.getBoxNo();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // itemBox is still null here when the item or its box is null, and it is passed on
            // unchanged.
            BindingAdaptersKt.setItemTypeName(this.mboundView1, itemBox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemBoxNo);
        }
        // Colors are written after the texts, and only on passes whose bits fall inside the 0x7
        // mask.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setTextColor(itemInspectedTextColor1);
            this.mboundView2.setTextColor(itemInspectedTextColor2);
        }
    }
}

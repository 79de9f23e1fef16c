/*
 * Fills one stop row: after an item is set, its planned time, its stop's node name and the actual
 * arrival and departure times go into four TextViews under the root LinearLayout. setItem and
 * invalidateAll only mark dirty bits under the lock and request a rebind. executeBindings then
 * takes the bits and writes all four texts together. The node name is read in two steps, the item
 * and then its stop, and either step may be null.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the planned time and node name of item.stop, then the actual arrival and departure times
 * (empty when not recorded). A tap on the row is handled by StopAdapter on the root.
 */
public class ItemStopBindingImpl extends ItemStopBinding  {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    


    /**
     * Dirty bits: 0x1 means the item was replaced, 0x2 means invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemStopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 views by binding position: 0 is the root, then 1 the planned time,
        // 2 the node name, 3 the actual arrival and 4 the actual departure.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces the first pass, so all four texts are set before any item arrives.
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((jp.co.belvaria.haisoapp.viewmodels.shared.StopListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.co.belvaria.haisoapp.viewmodels.shared.StopListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2: invalidateAll followed by setItem before the pass leaves
            // 0x3, which is still a single full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields of the item are not observed, so a new actual time on the same item shows only
        // after setItem is called again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so a setItem during this pass marks 0x1
            // anew and is bound in the next pass.
            mDirtyFlags = 0;
        }
        jp.co.belvaria.haisoapp.viewmodels.shared.StopListItem item = mItem;
        java.lang.String itemTime = null;
        jp.co.belvaria.haisoapp.domain.Stop itemStop = null;
        java.lang.String itemStopNodeName = null;
        java.lang.String itemActualArrivalTime = null;
        java.lang.String itemActualDepartureTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.time
                    itemTime = item.getTime();
                    // read item.stop
                    itemStop = item.getStop();
                    // read item.actualArrivalTime
                    itemActualArrivalTime = item.getActualArrivalTime();
                    // read item.actualDepartureTime
                    itemActualDepartureTime = item.getActualDepartureTime();
                }


                // Runs outside the item check: for a null item itemStop stays null and so does the
                // node name. An item whose stop is null also gives a null name, while its times
                // still show.
                if (itemStop != null) {
                    // read item.stop.nodeName
                    itemStopNodeName = itemStop.getNodeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four texts are written together on any dirty bit; TextViewBindingAdapter.setText
            // skips a view whose text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemStopNodeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemActualArrivalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemActualDepartureTime);
        }
    }
}

/*
 * Fills one node-search row: a set item's node name and distance go into two TextViews under the
 * root LinearLayout. setItem and invalidateAll only record dirty bits under the lock and request a
 * rebind. executeBindings later takes those bits, reads the item and writes both views.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.belvaria.haisoapp.views.shared.bindings.BindingAdaptersKt;

/**
 * Shows the node name of item and its distance, formatted by setDistanceInKm. A tap on the row is
 * handled by NodeSearchAdapter on the root.
 */
public class ItemNodeSearchBindingImpl extends ItemNodeSearchBinding  {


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

    public ItemNodeSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 3 views by binding position: 0 is the root LinearLayout, 1 the name
        // text and 2 the distance text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNodeSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so both views are written even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, which changes nothing because
                // executeBindings tests both bits with one 0x3 mask.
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
            setItem((jp.co.belvaria.haisoapp.viewmodels.shared.NodeSearchListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.co.belvaria.haisoapp.viewmodels.shared.NodeSearchListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2: invalidateAll then setItem before the pass leaves 0x3, which
            // is still one full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field inside the item is observed, so a changed distance on the same item shows only
        // after setItem is called again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setItem that lands during this
            // pass sets 0x1 again and gets a pass of its own instead of being lost.
            mDirtyFlags = 0;
        }
        jp.co.belvaria.haisoapp.viewmodels.shared.NodeSearchListItem item = mItem;
        java.lang.String itemNodeName = null;
        // Stays 0 for a null item, which shows as "0m".
        double itemDistanceInKm = 0.0;

        // Any of 0x1, 0x2 or 0x3 passes the mask; after a finished pass the bits are 0 and no view
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.nodeName
                    itemNodeName = item.getNodeName();
                    // read item.distanceInKm
                    itemDistanceInKm = item.getDistanceInKm();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemNodeName);
            BindingAdaptersKt.setDistanceInKm(this.mboundView2, itemDistanceInKm);
        }
    }
}

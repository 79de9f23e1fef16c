/*
 * Concrete delivery event row binding. It fills four text views with an item's occurrence time,
 * node name, event type name and last send status. setItem stores the item, sets bit 0 and
 * schedules a rebind. executeBindings then reads the item's fields, takes display names from the
 * type and status objects, and applies the values through TextViewBindingAdapter and two helpers
 * in BindingAdaptersKt. A null item, type or status leaves the matching locals null or 0, and
 * those values are still applied.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.belvaria.haisoapp.domain.DeliveryEventSendStatus;
import jp.co.belvaria.haisoapp.domain.DeliveryEventType;
import jp.co.belvaria.haisoapp.viewmodels.shared.DeliveryEventListItem;
import jp.co.belvaria.haisoapp.views.shared.bindings.BindingAdaptersKt;

import kotlinx.datetime.LocalDateTime;

public class ItemDeliveryEventBindingImpl extends ItemDeliveryEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. The constructor takes all five views from slots 0 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ItemDeliveryEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDeliveryEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means full invalidation. executeBindings tests mask 0x3, so either
                // this bit or the item bit triggers a rebind.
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
        // Id 1 is the only variable accepted. Other ids return false and leave the item unchanged.
        if (1 == variableId) {
            setItem((DeliveryEventListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable DeliveryEventListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 (0x1) marks a new item, whether or not it equals the previous one.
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
        // Snapshots and clears the flags under the lock, so a setItem during this pass sets bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemStatusDisplayName = null;
        DeliveryEventListItem item = mItem;
        String itemNodeName = null;
        int itemColor = 0;
        String itemTypeDisplayName = null;
        LocalDateTime itemOccurAt = null;
        DeliveryEventSendStatus itemLastSendStatus = null;
        DeliveryEventType itemDeliveryEventType = null;

        // The mask covers both bits. After construction the flags are 0x2 and after setItem they
        // are 0x1, and each gives a nonzero result, for example 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, every local keeps its default: null strings, null time, null
                // type and status, and color 0.
                if (item != null) {
                    // read item.nodeName
                    itemNodeName = item.getNodeName();
                    // read item.color
                    itemColor = item.getColor();
                    // read item.deliveryEventType
                    itemDeliveryEventType = item.getDeliveryEventType();
                    // read item.lastSendStatus
                    itemLastSendStatus = item.getLastSendStatus();
                    // read item.occurAt
                    itemOccurAt = item.getOccurAt();
                }

                // Each display name is read only from its own non-null object, so a null type
                // still lets the status name be read, and the reverse also holds.
                if (itemDeliveryEventType != null) {
                    // read item.deliveryEventType.displayName
                    itemTypeDisplayName = itemDeliveryEventType.getDisplayName();
                }
                if (itemLastSendStatus != null) {
                    // read item.lastSendStatus.displayName
                    itemStatusDisplayName = itemLastSendStatus.getDisplayName();
                }
        }
        // Applies every value, null ones included, so each view gets the current item's values and
        // none are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setLocalDateTimeTime(this.mboundView1, itemOccurAt);
            TextViewBindingAdapter.setText(this.mboundView2, itemNodeName);
            TextViewBindingAdapter.setText(this.mboundView3, itemTypeDisplayName);
            TextViewBindingAdapter.setText(this.mboundView4, itemStatusDisplayName);
            // A null item gives color 0, and it is passed to setTextColor unchanged.
            this.mboundView4.setTextColor(itemColor);
            // The status view gets its text from the status display name and its icon from the raw
            // status object, which may be null.
            BindingAdaptersKt.setDeliveryEventStatusIcon(this.mboundView4, itemLastSendStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one delivery-stop row of the main menu to an IMainMenuButton item. setItem and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later reads
 * every displayed value from the item in one pass and pushes it into the seventeen cached views.
 * The scheduled-time, actual-time and recipient rows are shown or gone depending on whether the
 * matching item value is null. Both buttons share listener objects that route clicks back into
 * _internalCallbackOnClick by source id, and that method reads the current item only when a click
 * happens.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.belvaria.haisoapp.views.shared.bindings.BindingAdaptersKt;

/**
 * Shows a delivery stop: scheduled time, delivery location, the count of each item type, the
 * delivery time and the recipient. The inspection button (source 1) and the delivery button
 * (source 2) call back into item through _internalCallbackOnClick.
 */
public class ItemMainMenuButtonDeliveryBindingImpl extends ItemMainMenuButtonDeliveryBinding implements jp.co.belvaria.haisoapp.generated.callback.OnClickListener.Listener {


    /**
     * Both are null, so mapBindings gets no included layouts and no id-only views; every bound
     * view is found by its binding index.
     */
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
    /**
     * Index 0 is the root LinearLayout; the fields mirror the bindings array slot for slot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The scheduled-time row, shown only while scheduledTime is non-null; mboundView2 inside it
     * holds the text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * The actual-time row, gone when actualTime is null; mboundView12 holds the formatted time.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * The recipient row, gone when deliveryInfo is null; mboundView14 holds recipientName.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * The inspection button, tinted by inspectionButtonColor; its clicks arrive as source id 1.
     */
    @NonNull
    private final android.widget.Button mboundView15;
    /**
     * The delivery button, tinted and enabled from the item; its clicks arrive as source id 2.
     */
    @NonNull
    private final android.widget.Button mboundView16;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Both listeners are built once in the constructor and never replaced, so rebinding never
     * allocates new ones.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * The count 17 must match the number of bound views; the private constructor casts slots 0 to
     * 16 in that order.
     */
    public ItemMainMenuButtonDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemMainMenuButtonDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots: the item's values are plain properties, read when the item is set.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback25 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnClick
        // switches on.
        mCallback26 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 2);
        // Sets the flags to 0x2, so the first executeBindings both fills every view and installs
        // the two listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending 0x1 is dropped, which is harmless because
                // the 0x3 mask also covers 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1L start value before invalidateAll
            // runs.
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
            setItem((jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton) variable);
        }
        else {
            // Returns false for ids other than item, so the caller knows this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton Item) {
        // mItem is written before the flag is set; executeBindings takes the flags and only then
        // reads mItem, so it sees this item or a newer one.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, so an invalidateAll followed by setItem still installs the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that item, id 1, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed slots nothing is ever registered, so no field change has to trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together. A setItem during the pass sets fresh bits and
        // requests another rebind, so the update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton item = mItem;
        // These defaults stay in effect for a null item: texts become null, counts become 0, the
        // button is disabled and the tints are null.
        java.lang.String itemScheduledTime = null;
        kotlinx.datetime.LocalDateTime itemActualTime = null;
        jp.co.belvaria.haisoapp.domain.Stop itemDeliveryStop = null;
        java.lang.String itemDeliveryStopDeliveryLocation = null;
        jp.co.belvaria.haisoapp.domain.Delivery itemDeliveryInfo = null;
        java.lang.String itemDeliveryInfoRecipientName = null;
        int itemItemType1Count = 0;
        int itemItemType2Count = 0;
        int itemItemType3Count = 0;
        int itemItemType4Count = 0;
        int itemItemType5Count = 0;
        int itemItemType6Count = 0;
        int itemItemType7Count = 0;
        boolean itemIsEnabledDeliveryButton = false;
        android.content.res.ColorStateList itemInspectionButtonColor = null;
        android.content.res.ColorStateList itemDeliveryButtonColor = null;
        int itemScheduledTimeVisibility = 0;
        int itemActualTimeVisibility = 0;
        int itemDeliveryInfoVisibility = 0;

        // Either bit triggers a full read. setItem and invalidateAll lead to the same reads and
        // the same view updates.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.scheduledTime
                    itemScheduledTime = item.getScheduledTime();
                    // read item.actualTime
                    itemActualTime = item.getActualTime();
                    // read item.deliveryStop
                    itemDeliveryStop = item.getDeliveryStop();
                    // read item.deliveryInfo
                    itemDeliveryInfo = item.getDeliveryInfo();
                    // read item.itemType1Count
                    itemItemType1Count = item.getItemType1Count();
                    // read item.itemType2Count
                    itemItemType2Count = item.getItemType2Count();
                    // read item.itemType3Count
                    itemItemType3Count = item.getItemType3Count();
                    // read item.itemType4Count
                    itemItemType4Count = item.getItemType4Count();
                    // read item.itemType5Count
                    itemItemType5Count = item.getItemType5Count();
                    // read item.itemType6Count
                    itemItemType6Count = item.getItemType6Count();
                    // read item.itemType7Count
                    itemItemType7Count = item.getItemType7Count();
                    // read item.isEnabledDeliveryButton
                    itemIsEnabledDeliveryButton = item.isEnabledDeliveryButton();
                    // read item.inspectionButtonColor
                    itemInspectionButtonColor = item.getInspectionButtonColor();
                    // read item.deliveryButtonColor
                    itemDeliveryButtonColor = item.getDeliveryButtonColor();
                }


                // A null deliveryStop leaves the location null, which clears the location text.
                if (itemDeliveryStop != null) {
                    // read item.deliveryStop.deliveryLocation
                    itemDeliveryStopDeliveryLocation = itemDeliveryStop.getDeliveryLocation();
                }
                // A null deliveryInfo leaves the recipient name null, and the recipient row goes
                // GONE.
                if (itemDeliveryInfo != null) {
                    // read item.deliveryInfo.recipientName
                    itemDeliveryInfoRecipientName = itemDeliveryInfo.getRecipientName();
                }


                // read item.scheduledTime != null ? VISIBLE : GONE
                itemScheduledTimeVisibility = ((itemScheduledTime) != (null)) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.actualTime != null ? VISIBLE : GONE
                itemActualTimeVisibility = ((itemActualTime) != (null)) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.deliveryInfo != null ? VISIBLE : GONE
                itemDeliveryInfoVisibility = ((itemDeliveryInfo) != (null)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // The same mask as the read block. The values are computed first and then all applied
        // together, so the views never show a mix of old and new item data.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(itemScheduledTimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemScheduledTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDeliveryStopDeliveryLocation);
            // Each count is appended in decimal after a fixed label. For example, a count of 3
            // shows the label followed by 3, and a null item shows the label followed by 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ("医薬品：") + (itemItemType1Count));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ("メジテック：") + (itemItemType2Count));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ("物質：") + (itemItemType3Count));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ("治験品：") + (itemItemType4Count));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, ("インビトロ：") + (itemItemType5Count));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, ("キット：") + (itemItemType6Count));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, ("一般貨物：") + (itemItemType7Count));
            this.mboundView11.setVisibility(itemActualTimeVisibility);
            // Receives null whenever actualTime is null; in that case the enclosing row is already
            // GONE.
            BindingAdaptersKt.setLocalDateTimeTime(this.mboundView12, itemActualTime);
            this.mboundView13.setVisibility(itemDeliveryInfoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, itemDeliveryInfoRecipientName);
            this.mboundView15.setBackgroundTintList(itemInspectionButtonColor);
            this.mboundView16.setBackgroundTintList(itemDeliveryButtonColor);
            // When the delivery button is disabled, it delivers no clicks, so source 2 cannot fire
            // while isEnabledDeliveryButton is false.
            this.mboundView16.setEnabled(itemIsEnabledDeliveryButton);
        }
        // Listeners are only set on bit 0x2. They read mItem at click time, so setItem does not
        // need to replace them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView15.setOnClickListener(mCallback25);
            this.mboundView16.setOnClickListener(mCallback26);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mItem is read at click time. A null item or a null handler makes the click do nothing.
        jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton item = mItem;
        // Source ids come from the constructor: 1 for the inspection button and 2 for the delivery
        // button. Any other id is ignored.
        switch(sourceId) {
            case 1: {
                if (item != null) {
                    // read item.onClickDeliveryInspection
                    kotlin.jvm.functions.Function0 itemOnClickDeliveryInspection = item.getOnClickDeliveryInspection();
                    if (itemOnClickDeliveryInspection != null) {
                        // read item.onClickDeliveryInspection.invoke()
                        itemOnClickDeliveryInspection.invoke();
                    }
                }
                break;
            }
            case 2: {
                if (item != null) {
                    // read item.onClickDelivery
                    kotlin.jvm.functions.Function0 itemOnClickDelivery = item.getOnClickDelivery();
                    if (itemOnClickDelivery != null) {
                        // read item.onClickDelivery.invoke()
                        itemOnClickDelivery.invoke();
                    }
                }
                break;
            }
        }
    }
}

/*
 * Shows an IMainMenuButton in the departure button layout: a scheduled-time row, an actual-time
 * row and a button. setItem and invalidateAll only set dirty bits and request a rebind.
 * executeBindings later takes and clears those bits under the lock, shows each row only when its
 * time is non-null and attaches the click callback. A click reaches _internalCallbackOnClick
 * through mCallback1, and that method runs the item's onClickDeparture.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.belvaria.haisoapp.views.shared.bindings.BindingAdaptersKt;

/**
 * Implementing the generated Listener lets the shared OnClickListener object route a click back
 * here with its source id.
 */
public class ItemMainMenuButtonDepartureBindingImpl extends ItemMainMenuButtonDepartureBinding implements jp.co.belvaria.haisoapp.generated.callback.OnClickListener.Listener {


    /**
     * Both are null: the layout has no included layouts and no views found only by id.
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
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings collects 6 views, indexes 0 to 5, which the private constructor casts in that
     * order.
     */
    public ItemMainMenuButtonDepartureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMainMenuButtonDepartureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding.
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
        // Tags the root with this binding, so the binding can be found again from its view.
        setRootTag(root);
        // listeners
        mCallback1 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 1);
        // Bit 0x2 makes the first pass run both the item branch, mask 0x3, and the listener
        // branch, mask 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already selects every branch in
                // executeBindings.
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

    /**
     * Any id other than 1 returns false, so the caller can tell that the variable is not part of
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread the times but not reattach the click listener.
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
        // Taking and clearing the flags in one locked step means a setItem during the pass sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton item = mItem;
        java.lang.String itemScheduledTime = null;
        boolean itemActualTimeNotNull = false;
        boolean itemScheduledTimeNotNull = false;
        int itemActualTimeVisibility = 0;
        int itemScheduledTimeVisibility = 0;
        kotlinx.datetime.LocalDateTime itemActualTime = null;

        // With a null item both times stay null, so both rows become GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.actualTime
                    itemActualTime = item.getActualTime();
                    // read item.scheduledTime
                    itemScheduledTime = item.getScheduledTime();
                }


                // read item.actualTime != null
                itemActualTimeNotNull = (itemActualTime) != (((kotlinx.datetime.LocalDateTime)null));
                // read item.scheduledTime != null
                itemScheduledTimeNotNull = (itemScheduledTime) != (((java.lang.String)null));

            // These branch bits are set only on the local copy, after mDirtyFlags was cleared, and
            // nothing below reads them.
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemActualTimeNotNull) {
                        dirtyFlags |= 0x20L;
                }                    else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemScheduledTimeNotNull) {
                        dirtyFlags |= 0x8L;
                }                    else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.actualTime != null ? VISIBLE : GONE
                itemActualTimeVisibility = itemActualTimeNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.scheduledTime != null ? VISIBLE : GONE
                itemScheduledTimeVisibility = itemScheduledTimeNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Example: scheduledTime "10:00" and no actualTime make row 1 VISIBLE with that text and
        // row 3 GONE; setLocalDateTimeTime still receives null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(itemScheduledTimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemScheduledTime);
            this.mboundView3.setVisibility(itemActualTimeVisibility);
            BindingAdaptersKt.setLocalDateTimeTime(this.mboundView4, itemActualTime);
        }
        // Only a full invalidation attaches the listener, which is enough because mCallback1 never
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView5.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not checked because the button's callback, id 1, is the only one created.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mItem is read at click time, so a click after setItem acts on the new item. A null item
        // or null onClickDeparture makes the click do nothing.
        jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            // read item.onClickDeparture
            kotlin.jvm.functions.Function0 itemOnClickDeparture = item.getOnClickDeparture();


            if (itemOnClickDeparture != null) {
                // read item.onClickDeparture.invoke()
                itemOnClickDeparture.invoke();
            }
        }
    }
}

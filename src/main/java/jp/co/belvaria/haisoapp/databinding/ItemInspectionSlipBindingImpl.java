/*
 * Binds an InspectionSlipListItem to a slip row: a root LinearLayout, an inner LinearLayout whose
 * background is a selected or transparent border, and five TextViews. The inner layout's border
 * follows the item's selected LiveData. All five TextViews are black when the inspected LiveData
 * is true and red otherwise. TextView 3 shows the slip number, 4 the hospital name and 5 the count
 * of boxes, while 2 and 6 only take the color. Three sources are observed: inspected in slot 0
 * (bit 0x1), selected in slot 1 (0x2) and the boxes ObservableArrayList in slot 2 (0x4). A new
 * item sets 0x8 and a full refresh 0x10. executeBindings takes and clears the bits under the lock,
 * recomputes only the groups whose mask matches, then writes the views.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.belvaria.haisoapp.R;

public class ItemInspectionSlipBindingImpl extends ItemInspectionSlipBinding  {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RecyclerView has no binding tag, so this map sends R.id.list to slot 7 of the
        // bindings array, after the seven tagged views at 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.belvaria.haisoapp.R.id.list, 7);
    }
    


    /**
     * All bits are set until the first pass, so the row counts as pending from construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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

    public ItemInspectionSlipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: seven tagged views plus the RecyclerView found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemInspectionSlipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one for each observed source; bindings[7] is passed up to become the
        // public list field.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every group mask (0x18, 0x19, 0x1a, 0x1c), so a full refresh
                // rebuilds the whole row.
                mDirtyFlags = 0x10L;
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
            setItem((jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionSlipListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionSlipListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 also lies inside all four group masks, so a new item rereads the slip, the
            // inspected and selected values and the boxes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the indices given to updateLiveDataRegistration and
        // updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemInspected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemBoxes((androidx.databinding.ObservableArrayList<jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionBoxListItem>) object, fieldId);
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
    private boolean onChangeItemSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemSelected, int fieldId) {
        // Same rule as for inspected: a change reported with fieldId 0 marks 0x2 so that only the
        // border is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBoxes(androidx.databinding.ObservableArrayList<jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionBoxListItem> ItemBoxes, int fieldId) {
        // A list change reported with fieldId 0 marks 0x4, so the box count text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionSlipListItem item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemInspected = null;
        java.lang.String itemSlipHospitalName = null;
        androidx.databinding.ObservableArrayList<jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionBoxListItem> itemBoxes = null;
        int itemInspectedTextColor4 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemSelected = null;
        java.lang.Boolean itemInspectedGetValue = null;
        int itemInspectedTextColor2 = 0;
        java.lang.String itemSlipSlipNo = null;
        java.lang.Boolean itemSelectedGetValue = null;
        android.graphics.drawable.Drawable itemSelectedBorder = null;
        jp.co.belvaria.haisoapp.domain.Slip itemSlip = null;
        int size = 0;
        int itemInspectedTextColor3 = 0;
        int itemInspectedTextColor6 = 0;
        java.lang.String javaLangStringSize = null;
        int itemInspectedTextColor5 = 0;
        boolean itemInspectedSafeUnbox = false;
        boolean itemSelectedSafeUnbox = false;

        if ((dirtyFlags & 0x1fL) != 0) {


                // The slip is read only for a new item or a full refresh, so a change inside the
                // slip object does not update the row by itself.
                if ((dirtyFlags & 0x18L) != 0) {



                        if (item != null) {
                            // read item.slip
                            itemSlip = item.getSlip();
                        }


                    if (itemSlip != null) {
                        // read item.slip.hospitalName
                        itemSlipHospitalName = itemSlip.getHospitalName();
                        // read item.slip.slipNo
                        itemSlipSlipNo = itemSlip.getSlipNo();
                    }
                }


                if ((dirtyFlags & 0x19L) != 0) {

                        if (item != null) {
                            // read item.inspected
                            itemInspected = item.getInspected();
                        }
                        // Moves the slot 0 observer to the current item's inspected LiveData; a
                        // null item leaves the slot empty.
                        updateLiveDataRegistration(0, itemInspected);


                        if (itemInspected != null) {
                            // read item.inspected.value
                            itemInspectedGetValue = itemInspected.getValue();
                        }

                        // a missing value counts as false
                        itemInspectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemInspectedGetValue);

                        // These branch bits only mark which color side was chosen, and they stay
                        // in the local copy.
                        if(itemInspectedSafeUnbox) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }

                        // read item.inspected.value ? @color/black : @color/red
                        itemInspectedTextColor4 = itemInspectedSafeUnbox ? getColorFromResource(mboundView4, R.color.black) : getColorFromResource(mboundView4, R.color.red);
                        itemInspectedTextColor5 = itemInspectedSafeUnbox ? getColorFromResource(mboundView5, R.color.black) : getColorFromResource(mboundView5, R.color.red);
                        itemInspectedTextColor2 = itemInspectedSafeUnbox ? getColorFromResource(mboundView2, R.color.black) : getColorFromResource(mboundView2, R.color.red);
                        itemInspectedTextColor6 = itemInspectedSafeUnbox ? getColorFromResource(mboundView6, R.color.black) : getColorFromResource(mboundView6, R.color.red);
                        itemInspectedTextColor3 = itemInspectedSafeUnbox ? getColorFromResource(mboundView3, R.color.black) : getColorFromResource(mboundView3, R.color.red);
                }


                if ((dirtyFlags & 0x1aL) != 0) {

                        if (item != null) {
                            // read item.selected
                            itemSelected = item.getSelected();
                        }
                        updateLiveDataRegistration(1, itemSelected);


                        if (itemSelected != null) {
                            // read item.selected.value
                            itemSelectedGetValue = itemSelected.getValue();
                        }

                        // A null or missing selected value unboxes to false, which picks the
                        // transparent border.
                        itemSelectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemSelectedGetValue);

                        if(itemSelectedSafeUnbox) {
                                dirtyFlags |= 0x100L;
                        }                        else {
                                dirtyFlags |= 0x80L;
                        }

                        // read item.selected.value ? @drawable/inspection_slip_border_selected : @drawable/inspection_slip_border_transparent
                        itemSelectedBorder = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), itemSelectedSafeUnbox ? R.drawable.inspection_slip_border_selected : R.drawable.inspection_slip_border_transparent);
                }


                if ((dirtyFlags & 0x1cL) != 0) {



                        if (item != null) {
                            // read item.boxes
                            itemBoxes = item.getBoxes();
                        }
                        // Uses updateRegistration rather than updateLiveDataRegistration, because
                        // the boxes are an ObservableArrayList, not a LiveData.
                        updateRegistration(2, itemBoxes);


                        if (itemBoxes != null) {
                            // read item.boxes.size()
                            size = itemBoxes.size();
                        }


                        // read java.lang.String.valueOf(item.boxes.size())
                        javaLangStringSize = java.lang.String.valueOf(size);
                }
        }

        // The background is written only when selected changed, a new item was set or a full
        // refresh ran.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, itemSelectedBorder);
        }
        // The five colors are written together, since they all come from the one inspected value.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setTextColor(itemInspectedTextColor2);
            this.mboundView3.setTextColor(itemInspectedTextColor3);
            this.mboundView4.setTextColor(itemInspectedTextColor4);
            this.mboundView5.setTextColor(itemInspectedTextColor5);
            this.mboundView6.setTextColor(itemInspectedTextColor6);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The count lands in TextView 5, which also takes the inspected color above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringSize);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When the slip is null both texts are set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSlipSlipNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemSlipHospitalName);
        }
    }
}

/*
 * Binds the recipient input screen's views to an IRecipientInputScreenViewModel. The recipient
 * name flows both ways between the edit field and a MutableLiveData. The minus button's enabled
 * state and the collected box count text follow LiveData values, two LinearLayouts swap visibility
 * on getEmptyBoxCollectable(), and four buttons forward clicks to view-model actions. setVm,
 * onFieldChange and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks match.
 * Click and text handlers read mVm when the event fires, so they act on whatever view model is set
 * at that moment.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class FragmentScreenRecipientInputBindingImpl extends FragmentScreenRecipientInputBinding implements jp.co.belvaria.haisoapp.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: there are no included layouts and no views found by id alone, so
     * mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown only while getEmptyBoxCollectable() unboxes to true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Displays the getFormattedCollectedBoxCount() LiveData value.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Visibility is the opposite of mboundView3, so exactly one of the two layouts is shown after
     * each bind.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Each callback pairs this binding with a source id that _internalCallbackOnClick switches on:
     * mCallback10 is 1, mCallback11 is 2, mCallback12 is 3 and mCallback13 is 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit field's text changes and writes the new text into
        // vm.getRecipientName(). It does nothing when either vm or that LiveData is null. The
        // write notifies the observer registered in executeBindings, which sets bit 0x1 and
        // schedules a rebind that passes the value back to setText.
        @Override
        public void onChange() {
            // Inverse of vm.getRecipientName().getValue()
            String callbackArg_0 = (java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit);
            // vm
            jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IRecipientInputScreenViewModel vm = mVm;
            // vm.getRecipientName()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmRecipientName = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getRecipientName() != null
            boolean vmRecipientNameJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRecipientName = vm.getRecipientName();

                vmRecipientNameJavaLangObjectNull = (vmRecipientName) != (null);
                if (vmRecipientNameJavaLangObjectNull) {




                    vmRecipientName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Field id constants
    private static final int FIELD_VM_RECIPIENTNAME = 0;
    /**
     * Local field ids are the slots used by updateLiveDataRegistration, and they come back as
     * localFieldId in onFieldChange.
     */
    private static final int FIELD_VM_ISMINUSBUTTONENABLED = 1;
    private static final int FIELD_VM_FORMATTEDCOLLECTEDBOXCOUNT = 2;
    /**
     * Tells the base class to reserve three observer slots, one per id above.
     */
    private static final int FIELD_COUNT = 3;
    // Field modification flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree into a 9-slot array, indexes 0 to 8, which the private
     * constructor unpacks.
     */
    public FragmentScreenRecipientInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentScreenRecipientInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the parent its five public views: bindings[8] is the complete-delivery button, [4]
        // minus, [6] plus, [2] search and [1] the text field. Each setTag(null) below clears the
        // marker mapBindings used to find that view.
        super(bindingComponent, root, FIELD_COUNT
            // views
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );

        // initialize fields
        this.buttonCompleteDelivery.setTag(null);
        this.buttonMinus.setTag(null);
        this.buttonPlus.setTag(null);
        this.buttonSearch.setTag(null);
        this.edit.setTag(null);
        // binding values

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 4);
        // The adapters call back into this object's _internalCallbackOnClick with their source id.
        mCallback11 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 2);
        mCallback12 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 3);
        mCallback10 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-invalidate bit and schedules the first
        // bind.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags are 0x1 recipient name, 0x2 minus-enabled, 0x4 formatted count, 0x8 vm
     * and 0x10 full refresh. Setting only 0x10 is enough, because every mask tested in
     * executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x18, 0x10) contains it. A full refresh therefore
     * re-reads every value and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this layout accepts. Any other id returns false, so the caller
        // knows the value was not applied.
        if (3 == variableId) {
            setVm((jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IRecipientInputScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 appears in all four value masks, so every value is re-read from the new model and
     * the LiveData registrations move to its objects. With a null vm the views fall to defaults:
     * empty text, a disabled minus button, no count text, mboundView3 GONE and mboundView7
     * VISIBLE.
     */
    public void setVm(@Nullable jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IRecipientInputScreenViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered LiveData, by its local field id, to the matching flag
        // setter. Unknown ids return false, so no rebind is scheduled.
        switch (localFieldId) {
            case FIELD_VM_RECIPIENTNAME :
                return onChangeVmRecipientName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case FIELD_VM_ISMINUSBUTTONENABLED :
                return onChangeVmIsMinusButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case FIELD_VM_FORMATTEDCOLLECTEDBOXCOUNT :
                return onChangeVmFormattedCollectedBoxCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRecipientName(androidx.lifecycle.MutableLiveData<java.lang.String> VmRecipientName, int fieldId) {
        // Only a fieldId of 0 sets the flag. Returning true tells the base class to schedule
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsMinusButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsMinusButtonEnabled, int fieldId) {
        // Same rule as the recipient name handler, for bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFormattedCollectedBoxCount(androidx.lifecycle.LiveData<java.lang.String> VmFormattedCollectedBoxCount, int fieldId) {
        // Same rule, for bit 0x4.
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
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmRecipientNameGetValue = null;
        boolean vmIsMinusButtonEnabledGetValue = false;
        java.lang.String vmFormattedCollectedBoxCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRecipientName = null;
        jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IRecipientInputScreenViewModel vm = mVm;
        int vmEmptyBoxCollectableViewGONEViewVISIBLE = 0;
        int vmEmptyBoxCollectableViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsMinusButtonEnabled = null;
        androidx.lifecycle.LiveData<java.lang.String> vmFormattedCollectedBoxCount = null;
        java.lang.Boolean vmEmptyBoxCollectable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmEmptyBoxCollectable = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is full refresh, vm or recipient name. The registration call runs even when vm
            // is null, so a previous LiveData stops being observed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.getRecipientName()
                        vmRecipientName = vm.getRecipientName();
                    }
                    updateLiveDataRegistration(FIELD_VM_RECIPIENTNAME, vmRecipientName);


                    if (vmRecipientName != null) {
                        // read vm.getRecipientName().getValue()
                        vmRecipientNameGetValue = vmRecipientName.getValue();
                    }
            }
            // 0x1a adds the minus-enabled bit. safeUnbox turns a null Boolean into false, so the
            // button stays disabled until the LiveData holds true.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.isMinusButtonEnabled()
                        vmIsMinusButtonEnabled = vm.isMinusButtonEnabled();
                    }
                    updateLiveDataRegistration(FIELD_VM_ISMINUSBUTTONENABLED, vmIsMinusButtonEnabled);


                    if (vmIsMinusButtonEnabled != null) {
                        // read vm.isMinusButtonEnabled().getValue()
                        vmIsMinusButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsMinusButtonEnabled.getValue());
                    }
            }
            // 0x1c adds the formatted-count bit. A null LiveData or value leaves the text null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.getFormattedCollectedBoxCount()
                        vmFormattedCollectedBoxCount = vm.getFormattedCollectedBoxCount();
                    }
                    updateLiveDataRegistration(FIELD_VM_FORMATTEDCOLLECTEDBOXCOUNT, vmFormattedCollectedBoxCount);


                    if (vmFormattedCollectedBoxCount != null) {
                        // read vm.getFormattedCollectedBoxCount().getValue()
                        vmFormattedCollectedBoxCountGetValue = vmFormattedCollectedBoxCount.getValue();
                    }
            }
            // 0x18 has no LiveData bit because getEmptyBoxCollectable() is a plain Boolean and is
            // not observed. It is re-read only on setVm or a full refresh, so a change inside the
            // model alone does not switch the two layouts. A null value unboxes to false.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (vm != null) {
                        // read vm.getEmptyBoxCollectable()
                        vmEmptyBoxCollectable = vm.getEmptyBoxCollectable();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getEmptyBoxCollectable())
                    androidxDatabindingViewDataBindingSafeUnboxVmEmptyBoxCollectable = androidx.databinding.ViewDataBinding.safeUnbox(vmEmptyBoxCollectable);
                if((dirtyFlags & 0x18L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmEmptyBoxCollectable) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getEmptyBoxCollectable())? (View.GONE) : (View.VISIBLE)
                        vmEmptyBoxCollectableViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmEmptyBoxCollectable)? (android.view.View.GONE) : (android.view.View.VISIBLE));

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getEmptyBoxCollectable())? (View.VISIBLE) : (View.GONE)
                        vmEmptyBoxCollectableViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmEmptyBoxCollectable)? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full refresh, because they read mVm at event time and
        // need no reattaching when vm changes. The null handlers leave only the inverse listener
        // on the text watcher.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonCompleteDelivery.setOnClickListener(mCallback13);
            this.buttonMinus.setOnClickListener(mCallback11);
            this.buttonPlus.setOnClickListener(mCallback12);
            this.buttonSearch.setOnClickListener(mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.buttonMinus.setEnabled(vmIsMinusButtonEnabledGetValue);
            // Receives the same boolean that was just passed to setEnabled.
            jp.co.belvaria.haisoapp.views.shared.bindings.BindingAdaptersKt.setAlphaByEnabled(this.buttonMinus, vmIsMinusButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit, vmRecipientNameGetValue);
        }
        // For example, a true getEmptyBoxCollectable() makes mboundView3 VISIBLE and mboundView7
        // GONE, and false does the reverse.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView3.setVisibility(vmEmptyBoxCollectableViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(vmEmptyBoxCollectableViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmFormattedCollectedBoxCountGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IRecipientInputScreenViewModel vm = mVm;



        // Source 1 is the search button and calls selectRecipient. Source 2 is minus and calls
        // boxCountDown, source 3 is plus and calls boxCountUp, and source 4 is complete delivery
        // and calls onCommit. A click while no view model is set does nothing.
        switch(sourceId) {
            case 4: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onCommit();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.boxCountDown();
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.boxCountUp();
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.selectRecipient();
                }
                break;
            }
        }
    }
}

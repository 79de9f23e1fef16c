/*
 * Pushes values from an inspection-screen view model into the layout's views and routes three
 * click handlers back to it. Setting the view model, or a change in one of its watched LiveData,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those
 * bits, reads just the view-model values whose bits are set, and updates the matching views.
 * LiveData slots 0 to 2 (left slip count, can-complete flag, warning message) are registered again
 * on each read so later changes reach onFieldChange. The constructor maps views and creates
 * listeners before invalidateAll starts the first full pass.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.belvaria.haisoapp.BR;
import jp.co.belvaria.haisoapp.generated.callback.OnClickListener;

public class FragmentScreenInspectionBindingImpl extends FragmentScreenInspectionBinding implements jp.co.belvaria.haisoapp.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the list and the camera button, which have ids but no binding expressions, to
        // indices 9 and 10 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.belvaria.haisoapp.R.id.list, 9);
        sViewsWithIds.put(jp.co.belvaria.haisoapp.R.id.button_camera, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * mboundView6 and mboundView8 have no public field; the click dispatch shows that mboundView6
     * hides the warning and mboundView8, visible only in debug, completes the inspection.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView8;
    // listeners
    private final View.OnClickListener mCallback17;
    /**
     * Each listener carries the id that _internalCallbackOnClick switches on: mCallback16 is 1,
     * mCallback17 is 2, mCallback18 is 3.
     */
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback18;

    public FragmentScreenInspectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, indices 0 to 10, covering views 0 to 8 and the two
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentScreenInspectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count for the three LiveData slots; bindings[7] is the complete
        // button, and indices 9 and 10 come from sViewsWithIds.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Tags were used by mapBindings to locate each view and are cleared afterwards; setRootTag
        // then records this binding on the root view.
        this.buttonCompleteInspection.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 2);
        mCallback16 = new OnClickListener(this, 1);
        mCallback18 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all bit and every guard in executeBindings includes it (0x1f, 0x19,
                // 0x1a, 0x1c, 0x18, 0x10), so plain assignment is enough to refresh every view.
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
        // 3 is the BR id of vm, matching notifyPropertyChanged(3) in setVm; any other id returns
        // false to tell the caller this layout has no such variable.
        if (3 == variableId) {
            setVm((jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IInspectionScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IInspectionScreenViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is part of masks 0x18, 0x19, 0x1a and 0x1c, so a new view model re-reads every
            // value and re-registers all three LiveData slots, but does not reinstall listeners,
            // which need 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding hear that vm changed before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * @return true if the field data is obsolete when needed for binding,
     *         false if the data field can be marked as current
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 slip
        // count, 1 can-complete flag, 2 warning message; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLeftSlipCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmCanCompleteInspection((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmWarningMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLeftSlipCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLeftSlipCount, int fieldId) {
        // A LiveData update arrives with BR._all and sets bit 0x1, e.g. a count going from 3 to 2
        // sets only 0x1, so the next pass takes just the 0x19 branches and redraws only
        // mboundView3's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanCompleteInspection(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanCompleteInspection, int fieldId) {
        // Bit 0x2 reaches only the 0x1a branches, which set the enabled state of the complete
        // button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWarningMessage(androidx.lifecycle.MutableLiveData<java.lang.String> VmWarningMessage, int fieldId) {
        // Bit 0x4 reaches the 0x1c branches, which redo the warning text and its container's
        // visibility.
        if (fieldId == BR._all) {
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
        // Snapshot and clear under the lock, so a bit set by another thread during this pass
        // schedules a new pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCanCompleteInspection = null;
        int vmHasSlipsToBeSpecifiedViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLeftSlipCount = null;
        java.lang.String vmLeftSlipCountToString = null;
        int vmWarningMessageGetValueNotNull = 0;
        java.lang.String vmWarningMessageGetValue = null;
        java.lang.String vmScreenTitle = null;
        int vmDebugViewVISIBLEViewGONE = 0;
        java.lang.Integer vmLeftSlipCountGetValue = null;
        boolean vmHasSlipsToBeSpecified = false;
        jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IInspectionScreenViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWarningMessage = null;
        int vmWarningMessageGetValueNotNullViewVISIBLEViewGONE = 0;
        boolean vmDebug = false;
        boolean vmCanCompleteInspectionGetValue = false;
        java.lang.Boolean vmCanCompleteInspectionGetValueJavaLangObjectNull = null;

        // 0x1f covers bits 0 to 4; bits from 0x20 up are set only on the local copy below and only
        // record which arm of a ternary ran, and no later guard tests them.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is slip count (0x1), vm (0x8) or all (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.leftSlipCount
                        vmLeftSlipCount = vm.getLeftSlipCount();
                    }
                    // Runs even when vm or its LiveData is null, so after a vm change slot 0
                    // follows the new LiveData or is cleared.
                    updateLiveDataRegistration(0, vmLeftSlipCount);


                    if (vmLeftSlipCount != null) {
                        // read vm.leftSlipCount.getValue()
                        vmLeftSlipCountGetValue = vmLeftSlipCount.getValue();
                    }


                    // A null count leaves vmLeftSlipCountToString null, and that null is what
                    // setText receives for mboundView3.
                    if (vmLeftSlipCountGetValue != null) {
                        // read vm.leftSlipCount.getValue().toString()
                        vmLeftSlipCountToString = vmLeftSlipCountGetValue.toString();
                    }
            }
            // 0x1a is can-complete (0x2), vm or all.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.canCompleteInspection
                        vmCanCompleteInspection = vm.getCanCompleteInspection();
                    }
                    updateLiveDataRegistration(1, vmCanCompleteInspection);


                    // A missing vm, LiveData or value ends as false through safeUnbox, so the
                    // complete button stays disabled until the view model holds true.
                    if (vmCanCompleteInspection != null) {
                        // read vm.canCompleteInspection.getValue()
                        vmCanCompleteInspectionGetValueJavaLangObjectNull = vmCanCompleteInspection.getValue();
                    }


                    // read safeUnbox(vm.canCompleteInspection.getValue())
                    vmCanCompleteInspectionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCanCompleteInspectionGetValueJavaLangObjectNull);
            }
            // 0x1c is warning message (0x4), vm or all.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.warningMessage
                        vmWarningMessage = vm.getWarningMessage();
                    }
                    updateLiveDataRegistration(2, vmWarningMessage);


                    if (vmWarningMessage != null) {
                        // read vm.warningMessage.getValue()
                        vmWarningMessageGetValue = vmWarningMessage.getValue();
                    }


                    // read vm.warningMessage.getValue() != null
                    vmWarningMessageGetValueNotNull = ((vmWarningMessageGetValue) != (null)) ? 1 : 0;
                // Records which arm of the visibility choice ran: 0x40 for a message, 0x20 for
                // none.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmWarningMessageGetValueNotNull!=0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read vm.warningMessage.getValue() != null ? View.VISIBLE : View.GONE
                    vmWarningMessageGetValueNotNullViewVISIBLEViewGONE = ((vmWarningMessageGetValueNotNull != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x18 is vm or all only: title, hasSlipsToBeSpecified and debug are read through
            // plain getters, not LiveData, so a later change in them is shown only after setVm or
            // invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (vm != null) {
                        // read vm.hasSlipsToBeSpecified
                        vmHasSlipsToBeSpecified = vm.getHasSlipsToBeSpecified();
                        // read vm.screenTitle
                        vmScreenTitle = vm.getScreenTitle();
                        // read vm.debug
                        vmDebug = vm.getDebug();
                    }
                if((dirtyFlags & 0x18L) != 0) {
                    if(vmHasSlipsToBeSpecified) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(vmDebug) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read vm.hasSlipsToBeSpecified ? View.VISIBLE : View.GONE
                    vmHasSlipsToBeSpecifiedViewVISIBLEViewGONE = ((vmHasSlipsToBeSpecified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.debug ? View.VISIBLE : View.GONE
                    vmDebugViewVISIBLEViewGONE = ((vmDebug) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses the same 0x1a mask as the read above, so the value applied is always the one
            // just read.
            this.buttonCompleteInspection.setEnabled(vmCanCompleteInspectionGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on a full pass (0x10); ids 2 and 3 both call
            // onClickCompleteInspection, so the main complete button and the debug button act
            // alike.
            this.buttonCompleteInspection.setOnClickListener(mCallback17);
            this.mboundView6.setOnClickListener(mCallback16);
            this.mboundView8.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The count text shares the hasSlipsToBeSpecified visibility with mboundView2, e.g.
            // false sets both mboundView2 and mboundView3 to GONE even when a count is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmScreenTitle);
            this.mboundView2.setVisibility(vmHasSlipsToBeSpecifiedViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vmHasSlipsToBeSpecifiedViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(vmDebugViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Under 0x19 only the count's text changes; its visibility waits for a 0x18 pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLeftSlipCountToString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The warning container shows whenever the message is non-null, so an empty string
            // still makes it VISIBLE.
            this.mboundView4.setVisibility(vmWarningMessageGetValueNotNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmWarningMessageGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm at click time, so a click after setVm(null) does nothing and a click
        // after a swap goes to the new view model.
        switch(sourceId) {
            case 1: {
                // vm.hideWarningMessage()
                {
                    // vm
                    jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IInspectionScreenViewModel vm = mVm;
                    // vm.hideWarningMessage()
                    if (vm != null) {
                        vm.hideWarningMessage();
                    }
                }
                break;
            }
            case 2: {
                // vm.onClickCompleteInspection()
                {
                    // vm
                    jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IInspectionScreenViewModel vm = mVm;
                    // vm.onClickCompleteInspection()
                    if (vm != null) {
                        vm.onClickCompleteInspection();
                    }
                }
                break;
            }
            // Id 3 is mCallback18 on mboundView8, the button shown only when vm.debug is true.
            case 3: {
                // vm.onClickCompleteInspection()
                {
                    // vm
                    jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IInspectionScreenViewModel vm = mVm;
                    // vm.onClickCompleteInspection()
                    if (vm != null) {
                        vm.onClickCompleteInspection();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.leftSlipCount
        flag 1 (0x2L): vm.canCompleteInspection
        flag 2 (0x4L): vm.warningMessage
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.warningMessage.getValue() != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.warningMessage.getValue() != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.debug ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.debug ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.hasSlipsToBeSpecified ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.hasSlipsToBeSpecified ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Keeps the upload button in step with the screen view model. setVm and the two LiveData observers
 * set dirty bits and request a rebind. executeBindings then re-reads only the LiveData whose bits
 * are set and pushes the values to the button. Each pass that reads a LiveData also re-registers
 * it, so switching to another view model moves the observers with it. Clicks go through the
 * callback object built in the constructor with this binding as its listener, and
 * _internalCallbackOnClick forwards them to the current view model.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.belvaria.haisoapp.R;

/**
 * Binds the upload button: enabled from vm.isUploadButtonEnabled, alpha from vm.uploadButtonAlpha,
 * and a click runs vm.upload(). Dirty bits: 0x1 vm.isUploadButtonEnabled, 0x2 vm.uploadButtonAlpha,
 * 0x4 vm and 0x8 full invalidation.
 */
@SuppressWarnings("unchecked")
public class FragmentScreenDeliveryEventUploadBindingImpl extends FragmentScreenDeliveryEventUploadBinding implements jp.co.belvaria.haisoapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The button is tagged (slot 1). fragment_container is found by id into slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    // Field modification flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentScreenDeliveryEventUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, button and container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentScreenDeliveryEventUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots: 0 isUploadButtonEnabled and 1 uploadButtonAlpha.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 1);
        // The listener exists before invalidateAll, so the first pass, which sees 0x8, can install
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both masks 0xd and 0xe, so a full pass re-reads both LiveData
                // and installs the click listener.
                mDirtyFlags = 0x8L;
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
        if (3 == variableId) {
            setVm((jp.co.belvaria.haisoapp.viewmodels.screens.DeliveryEventUploadScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.belvaria.haisoapp.viewmodels.screens.DeliveryEventUploadScreenViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData but does not reinstall the listener.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property callbacks registered on this binding of property 3, the same id
        // setVariable routes to setVm.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateLiveDataRegistration: 0 for the
        // enabled flag and 1 for the alpha; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsUploadButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmUploadButtonAlpha((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsUploadButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsUploadButtonEnabled, int fieldId) {
        // Only field id 0 marks the bit; other ids leave the flags unchanged and report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUploadButtonAlpha(androidx.lifecycle.LiveData<java.lang.Float> VmUploadButtonAlpha, int fieldId) {
        // Same rule as the enabled flag, but for bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so both blocks and the registrations use the same model even if setVm
        // runs meanwhile.
        jp.co.belvaria.haisoapp.viewmodels.screens.DeliveryEventUploadScreenViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsUploadButtonEnabled = null;
        java.lang.Boolean vmIsUploadButtonEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsUploadButtonEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Float> vmUploadButtonAlpha = null;
        java.lang.Float vmUploadButtonAlphaGetValue = null;
        float androidxDatabindingViewDataBindingSafeUnboxVmUploadButtonAlphaGetValue = 0f;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: with flags 0x2 from an alpha change, 0x2 & 0xd is 0, so this block is
            // skipped and the enabled state is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.isUploadButtonEnabled
                        vmIsUploadButtonEnabled = vm.isUploadButtonEnabled();
                    }
                    // Registering null when vm is null drops the old observer in slot 0, so a
                    // detached model no longer triggers passes.
                    updateLiveDataRegistration(0, vmIsUploadButtonEnabled);


                    if (vmIsUploadButtonEnabled != null) {
                        // read vm.isUploadButtonEnabled.getValue()
                        vmIsUploadButtonEnabledGetValue = vmIsUploadButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isUploadButtonEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsUploadButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsUploadButtonEnabledGetValue);
            }
            // Entered on 0x2, 0x4 or 0x8; an enabled-flag change alone, 0x1, skips it.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.uploadButtonAlpha
                        vmUploadButtonAlpha = vm.getUploadButtonAlpha();
                    }
                    // Slot 1 holds the alpha LiveData; passing a different object moves the
                    // observer to it.
                    updateLiveDataRegistration(1, vmUploadButtonAlpha);


                    if (vmUploadButtonAlpha != null) {
                        // read vm.uploadButtonAlpha.getValue()
                        vmUploadButtonAlphaGetValue = vmUploadButtonAlpha.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.uploadButtonAlpha.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmUploadButtonAlphaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmUploadButtonAlphaGetValue);
            }
        }
        // api target 11
        if ((dirtyFlags & 0xeL) != 0) {
            // View.setAlpha exists from API level 11, hence the build check.
            if(getBuildSdkInt() >= 11) {

                // safeUnbox turns a missing vm or a null value into 0f, so without a view model
                // the button is fully transparent.
                this.mboundView1.setAlpha(androidxDatabindingViewDataBindingSafeUnboxVmUploadButtonAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null Boolean unboxes to false, so the button is disabled until the LiveData holds
            // true.
            this.mboundView1.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmIsUploadButtonEnabledGetValue);
        }
        // The click listener is installed once. It reads mVm when it fires.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback33);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        jp.co.belvaria.haisoapp.viewmodels.screens.DeliveryEventUploadScreenViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A click before any setVm, or after setVm(null), does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.upload();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.isUploadButtonEnabled
        flag 1 (0x2L): vm.uploadButtonAlpha
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}

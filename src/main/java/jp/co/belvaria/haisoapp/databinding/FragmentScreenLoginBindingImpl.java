/*
 * Binds the login layout's views to an ILoginScreenViewModel in both directions. Four observed
 * LiveData strings (login id, its validation error, password and version name) flow into the
 * views, and typing in the two edit fields flows back into the login id and password LiveData
 * through the inverse listeners. Three button clicks reach the view model through
 * _internalCallbackOnClick. The mDirtyFlags bitmask is the shared state: setVm, invalidateAll and
 * the LiveData change callbacks set bits and request a rebind, and executeBindings snapshots and
 * clears the bits under the lock, then refreshes only the views whose bits were set.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that each generated OnClickListener, built with this
 * instance and a numeric id, forwards clicks to _internalCallbackOnClick.
 */
public class FragmentScreenLoginBindingImpl extends FragmentScreenLoginBinding implements jp.co.belvaria.haisoapp.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    // bits 0-3: observed live data, bit 4: vm, bit 5: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentScreenLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array that mapBindings fills; indices 0 to 6 are all
        // read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentScreenLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed field slots, 0 to 3, used by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        this.buttonLogin.setTag(null);
        this.buttonSettings.setTag(null);
        this.edit.setTag(null);
        this.editPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 1);
        mCallback32 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 3);
        mCallback31 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 2);
        // Schedules the first executeBindings, which attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20 alone is enough: every mask tested in
                // executeBindings (0x31, 0x32, 0x30, 0x34, 0x38) contains it, so one pass
                // refreshes all views and also runs the 0x20-only listener block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the vm variable, the same id passed to notifyPropertyChanged in setVm;
        // any other id returns false so the caller knows the variable was not taken.
        if (3 == variableId) {
            setVm((jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.ILoginScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.ILoginScreenViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 appears in all five value masks but not in the 0x20-only block, so a new
            // view model re-reads every LiveData and re-registers observers without reattaching
            // the click listeners or text watchers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n. A true return signals that a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoginId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLoginIdValidationError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmVersionName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoginId(androidx.lifecycle.MutableLiveData<java.lang.String> VmLoginId, int fieldId) {
        // Only fieldId 0 marks the login id dirty; any other fieldId returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoginIdValidationError(androidx.lifecycle.MutableLiveData<java.lang.String> VmLoginIdValidationError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVersionName(androidx.lifecycle.MutableLiveData<java.lang.String> VmVersionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while this
        // pass runs sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLoginId = null;
        jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.ILoginScreenViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVersionName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLoginIdValidationError = null;
        java.lang.String vmLoginIdGetValue = null;
        boolean vmShowTutorialButton = false;
        int vmShowTutorialButtonViewVISIBLEViewGONE = 0;
        java.lang.String vmVersionNameGetValue = null;
        java.lang.String vmPasswordGetValue = null;
        java.lang.String vmLoginIdValidationErrorGetValue = null;
        java.lang.String vmVersionNameVString = null;

        // 0x3f covers all six bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the login id bit plus the vm and initial bits. For example, if only the
            // password changed (0x4), only the 0x34 branches run, and the login id text is neither
            // read nor rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.loginId
                        vmLoginId = vm.getLoginId();
                    }
                    // Called even when vmLoginId is null, so that slot 0 stops observing the
                    // previous LiveData when the view model or its field is gone.
                    updateLiveDataRegistration(0, vmLoginId);

                if (vmLoginId != null) {
                    // read vm.loginId.getValue()
                    vmLoginIdGetValue = vmLoginId.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.loginIdValidationError
                        vmLoginIdValidationError = vm.getLoginIdValidationError();
                    }
                    updateLiveDataRegistration(1, vmLoginIdValidationError);

                if (vmLoginIdValidationError != null) {
                    // read vm.loginIdValidationError.getValue()
                    vmLoginIdValidationErrorGetValue = vmLoginIdValidationError.getValue();
                }
            }
            // showTutorialButton is a plain getter with no observed slot, so it is re-read only on
            // the initial binding or after setVm. With a null vm it stays false and the button is
            // GONE.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (vm != null) {
                        // read vm.showTutorialButton
                        vmShowTutorialButton = vm.getShowTutorialButton();
                    }


                    // read vm.showTutorialButton ? View.VISIBLE : View.GONE
                    vmShowTutorialButtonViewVISIBLEViewGONE = ((vmShowTutorialButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.password
                        vmPassword = vm.getPassword();
                    }
                    updateLiveDataRegistration(2, vmPassword);

                if (vmPassword != null) {
                    // read vm.password.getValue()
                    vmPasswordGetValue = vmPassword.getValue();
                }
            }
            // The version text gets a "v" prefix, so a value of "1.2.0" is shown as "v1.2.0".
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.versionName
                        vmVersionName = vm.getVersionName();
                    }
                    updateLiveDataRegistration(3, vmVersionName);

                if (vmVersionName != null) {
                    // read vm.versionName.getValue()
                    vmVersionNameGetValue = vmVersionName.getValue();
                }


                // read ("v") + (vm.versionName.getValue())
                vmVersionNameVString = ("v") + (vmVersionNameGetValue);
            }
        }
        // Runs only when bit 0x20 is set, that is on the binding after invalidateAll, so listeners
        // and text watchers are attached once and not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonLogin.setOnClickListener(mCallback31);
            this.buttonSettings.setOnClickListener(mCallback30);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordandroidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback32);
        }
        // Each view write uses the same mask as its read above, so a view is written only when its
        // value was freshly read in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit, vmLoginIdGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            jp.co.belvaria.haisoapp.views.shared.bindings.BindingAdaptersKt.setErrorMessage(this.edit, vmLoginIdValidationErrorGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, vmPasswordGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmVersionNameVString);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView6.setVisibility(vmShowTutorialButtonViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm.showTutorial()
        jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.ILoginScreenViewModel vm = mVm;
        // vm.login()
        jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.ILoginScreenViewModel vm2 = mVm;
        // vm.showPreferences()
        jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.ILoginScreenViewModel vm1 = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        switch(sourceId) {
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.showTutorial();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm2) != (null);
                if (vmJavaLangObjectNull) {
                    vm2.login();
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm1) != (null);
                if (vmJavaLangObjectNull) {
                    vm1.showPreferences();
                }
                break;
            }
        }
    }
    // Listeners
    private androidx.databinding.InverseBindingListener editandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of edit and stores it in vm.loginId. The write is skipped if
        // either the view model or its loginId LiveData is null. Setting the value notifies the
        // slot 0 observer, which marks bit 0x1 and sends the value back through executeBindings to
        // edit.
        @Override
        public void onChange() {
            // Inverse of vm.loginId.getValue()
            //         is vm.loginId.setValue(((java.lang.String) callbackArg_0))
            // vm
            jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.ILoginScreenViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.loginId
            androidx.lifecycle.MutableLiveData<java.lang.String> vmLoginId = null;
            // vm.loginId != null
            boolean vmLoginIdJavaLangObjectNull = false;
            // vm.loginId.setValue(((java.lang.String) callbackArg_0))
            java.lang.String vmLoginIdSetValueCallbackArg0 = null;
            // callbackArg_0
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit);



            vmLoginIdSetValueCallbackArg0 = callbackArg0;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                // vm.loginId
                vmLoginId = vm.getLoginId();
                // vm.loginId != null
                vmLoginIdJavaLangObjectNull = (vmLoginId) != (null);
                if (vmLoginIdJavaLangObjectNull) {




                    vmLoginId.setValue(((java.lang.String) (vmLoginIdSetValueCallbackArg0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the login id listener, applied to editPassword and vm.password, whose
        // observer sits in slot 2 and marks bit 0x4.
        @Override
        public void onChange() {
            // Inverse of vm.password.getValue()
            //         is vm.password.setValue(((java.lang.String) callbackArg_0))
            // vm.password
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPassword = null;
            // vm.password != null
            boolean vmPasswordJavaLangObjectNull = false;
            // vm
            jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.ILoginScreenViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.password.setValue(((java.lang.String) callbackArg_0))
            java.lang.String vmPasswordSetValueCallbackArg0 = null;
            // callbackArg_0
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPassword);



            vmPasswordSetValueCallbackArg0 = callbackArg0;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                // vm.password
                vmPassword = vm.getPassword();
                // vm.password != null
                vmPasswordJavaLangObjectNull = (vmPassword) != (null);
                if (vmPasswordJavaLangObjectNull) {




                    vmPassword.setValue(((java.lang.String) (vmPasswordSetValueCallbackArg0)));
                }
            }
        }
    };
}

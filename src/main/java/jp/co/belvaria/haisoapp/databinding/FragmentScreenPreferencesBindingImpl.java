/*
 * Binds fragment_screen_preferences to a PreferencesScreenViewModel. Three MutableLiveData values
 * from vm, uuid, serverUrl and inspectWithBoxOnly, drive two TextViews and a pair of radio
 * buttons, and clicks on four views call back into vm. LiveData changes reach onFieldChange, which
 * maps slots 0, 1 and 2 to dirty bits 0x1, 0x2 and 0x4; setVm sets 0x8 and invalidateAll sets
 * 0x10. executeBindings takes and clears the bits under the lock, rereads only the LiveData whose
 * masks match, re-registers observers, and writes only the affected views.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * _internalCallbackOnClick overrides the Listener method; each of the four OnClickListener fields
 * is built with this binding and a source id from 1 to 4.
 */
public class FragmentScreenPreferencesBindingImpl extends FragmentScreenPreferencesBinding implements jp.co.belvaria.haisoapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup, so every view is reached by its position in the bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final com.google.android.material.radiobutton.MaterialRadioButton mboundView4;
    @NonNull
    private final com.google.android.material.radiobutton.MaterialRadioButton mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentScreenPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots, indexes 0 to 6, one for each mboundView field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentScreenPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each LiveData slot later used by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.radiobutton.MaterialRadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 3);
        mCallback24 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 4);
        mCallback21 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 1);
        mCallback22 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 2);
        // invalidateAll sets only 0x10, yet the first pass still reads everything, because 0x10
        // lies inside each of the masks 0x19, 0x1a and 0x1c.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, after this call dirty bits 0x10 give 0x10 & 0x19 != 0, 0x10 & 0x1a
                // != 0 and 0x10 & 0x1c != 0, so all three values are read, all views are written
                // and the listeners are attached.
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
        // 3 is the binding id of the "vm" variable
        if (3 == variableId) {
            setVm((jp.co.belvaria.haisoapp.viewmodels.screens.PreferencesScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.belvaria.haisoapp.viewmodels.screens.PreferencesScreenViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three read masks, so a new vm rereads and re-registers all three
            // LiveData. The click listeners are not reattached, since that needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        // 3 is the vm binding id, as in setVariable; the rebind request then schedules a pass of
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 is uuid, 1 is
        // inspectWithBoxOnly and 2 is serverUrl. A true result tells the base class that a dirty
        // bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUuid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmInspectWithBoxOnly((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmServerUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUuid(androidx.lifecycle.MutableLiveData<java.lang.String> vmUuid, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInspectWithBoxOnly(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmInspectWithBoxOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmServerUrl(androidx.lifecycle.MutableLiveData<java.lang.String> vmServerUrl, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUuid = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmInspectWithBoxOnly = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmServerUrl = null;
        jp.co.belvaria.haisoapp.viewmodels.screens.PreferencesScreenViewModel vm = mVm;
        java.lang.String vmUuidGetValue = null;
        java.lang.String vmServerUrlGetValue = null;
        boolean vmInspectWithBoxOnlyBoolean = false;
        boolean vmInspectWithBoxOnlyBooleanEqualsFalseVmInspectWithBoxOnlyGetValue = false;

        // 0x1f covers all five bits; if none is set, no value is read and only the view writes
        // below are tested.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is uuid (0x1) plus vm (0x8) plus full (0x10). A uuid change alone sets 0x1, and
            // 0x1 & 0x1a == 0 and 0x1 & 0x1c == 0, so only this block and the mboundView1 write
            // run.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.uuid
                        vmUuid = vm.getUuid();
                    }
                    // The call is made even when vmUuid is null, so a binding switched to a null
                    // vm drops its old observer in slot 0.
                    updateLiveDataRegistration(0, vmUuid);


                    if (vmUuid != null) {
                        // read vm.uuid.getValue()
                        vmUuidGetValue = vmUuid.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.inspectWithBoxOnly
                        vmInspectWithBoxOnly = vm.getInspectWithBoxOnly();
                    }
                    updateLiveDataRegistration(1, vmInspectWithBoxOnly);


                    // When the LiveData or its value is null, the Boolean stays false, so the
                    // negation below becomes true.
                    if (vmInspectWithBoxOnly != null) {
                        // read vm.inspectWithBoxOnly.getValue()
                        vmInspectWithBoxOnlyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmInspectWithBoxOnly.getValue());
                    }


                    // read !vm.inspectWithBoxOnly.getValue()
                    vmInspectWithBoxOnlyBooleanEqualsFalseVmInspectWithBoxOnlyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmInspectWithBoxOnlyBoolean)  == false;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!vm.inspectWithBoxOnly.getValue())
                    vmInspectWithBoxOnlyBooleanEqualsFalseVmInspectWithBoxOnlyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmInspectWithBoxOnlyBooleanEqualsFalseVmInspectWithBoxOnlyGetValue);
            }
            // 0x1c is serverUrl (0x4) plus vm (0x8) plus full (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (vm != null) {
                        // read vm.serverUrl
                        vmServerUrl = vm.getServerUrl();
                    }
                    updateLiveDataRegistration(2, vmServerUrl);


                    if (vmServerUrl != null) {
                        // read vm.serverUrl.getValue()
                        vmServerUrlGetValue = vmServerUrl.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // vmUuidGetValue stays null when vm, the LiveData or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUuidGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmServerUrlGetValue);
        }
        // The listeners are attached only on a full invalidate; each one reads mVm at click time,
        // so swapping vm needs no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback21);
            this.mboundView4.setOnClickListener(mCallback22);
            this.mboundView5.setOnClickListener(mCallback23);
            this.mboundView6.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The two radio buttons always get opposite states: mboundView4 is checked when the
            // value is false and mboundView5 when it is true, which matches the clicks for ids 2
            // and 3.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, vmInspectWithBoxOnlyBooleanEqualsFalseVmInspectWithBoxOnlyGetValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, vmInspectWithBoxOnlyBoolean);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                jp.co.belvaria.haisoapp.viewmodels.screens.PreferencesScreenViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 3 comes from mboundView5, the radio button that is checked when the value
                    // is true.
                    vm.setInspectWithBoxOnly(true);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                jp.co.belvaria.haisoapp.viewmodels.screens.PreferencesScreenViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 4 comes from mboundView6.
                    vm.resetAll();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                jp.co.belvaria.haisoapp.viewmodels.screens.PreferencesScreenViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 1 comes from mboundView3.
                    vm.editServerUrl();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                jp.co.belvaria.haisoapp.viewmodels.screens.PreferencesScreenViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 2 comes from mboundView4, the radio button that is checked when the value
                    // is false.
                    vm.setInspectWithBoxOnly(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.uuid
        flag 1 (0x2L): vm.inspectWithBoxOnly
        flag 2 (0x4L): vm.serverUrl
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}

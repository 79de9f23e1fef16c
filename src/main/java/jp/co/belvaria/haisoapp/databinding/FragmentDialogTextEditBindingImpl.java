/*
 * Concrete binding that keeps the text field and vm.text in step both ways. setVm and changes in
 * the observed vm.text LiveData set dirty bits under the instance lock, and a rebind follows.
 * executeBindings takes the bits, re-registers the observer and pushes the current value into the
 * field. The other way, a text watcher installed on the first pass calls
 * editandroidTextAttrChanged, which writes the field's text back into vm.text, and the constructor
 * ends with invalidateAll so that first pass runs with the full-invalidation bit.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.belvaria.haisoapp.R;

/**
 * Binds edit both ways to vm.text. Dirty bits: 0x1 vm.text, 0x2 vm and 0x4 full invalidation.
 */
@SuppressWarnings("unchecked")
public class FragmentDialogTextEditBindingImpl extends FragmentDialogTextEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // edit is tagged (slot 1). The error text and the bar code button are found by id only.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_error, 2);
        sViewsWithIds.put(R.id.button_bar_code, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change through the watcher; getTextString turns the field's
        // CharSequence into the String that vm.text holds.
        @Override
        public void onChange() {
            // Inverse of vm.text.getValue()
            //         is vm.text.setValue(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit);
            // vm
            jp.co.belvaria.haisoapp.viewmodels.dialogs.TextEditDialogViewModel vm = mVm;
            // vm.text
            androidx.lifecycle.MutableLiveData<java.lang.String> vmText = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.text != null
            boolean vmTextJavaLangObjectNull = false;



            // The typed text is stored only when vm and vm.text exist.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmText = vm.getText();

                vmTextJavaLangObjectNull = (vmText) != (null);
                if (vmTextJavaLangObjectNull) {




                    // setValue has to run on the main thread, where text watchers fire; when the
                    // binding has a lifecycle owner, the slot 0 observer then marks 0x1 and a
                    // rebind passes the same text to setText.
                    vmText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Field modification flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills four slots: the root at 0, edit at 1 through its binding tag, and the two
     * other views at 2 and 3 through their ids.
     */
    public FragmentDialogTextEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDialogTextEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot: 0 vm.text.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were needed only for mapBindings to find the views, so they are cleared
        // afterwards.
        this.edit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding on the root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x4 alone suffices because both masks tested in
                // executeBindings include it.
                mDirtyFlags = 0x4L;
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
        // Only id 3 reaches setVm; any other id leaves the binding untouched and returns false.
        if (3 == variableId) {
            setVm((jp.co.belvaria.haisoapp.viewmodels.dialogs.TextEditDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.belvaria.haisoapp.viewmodels.dialogs.TextEditDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORed in so that a pending 0x1 or 0x4 survives until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot returns false, so no rebind
                // is asked for.
                return onChangeVmText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmText(androidx.lifecycle.MutableLiveData<java.lang.String> VmText, int fieldId) {
        // Only fieldId 0 marks 0x1 and returns true; other ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared together under the lock, so a change arriving mid-pass sets fresh
            // bits and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.belvaria.haisoapp.viewmodels.dialogs.TextEditDialogViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmText = null;
        java.lang.String vmTextGetValue = null;

        // Any of the three bits re-reads vm.text: after 0x2 or 0x4 the LiveData object itself may
        // differ, after 0x1 only its value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.text
                    vmText = vm.getText();
                }
                // Called even with null, so switching or clearing vm unregisters the previous
                // LiveData from slot 0.
                updateLiveDataRegistration(0, vmText);


                if (vmText != null) {
                    // read vm.text.getValue()
                    vmTextGetValue = vmText.getValue();
                }
        }
        // The text watcher is installed once. It reads mVm when it fires.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the textAttrChanged hook is given; the three null callbacks mean nothing else
            // runs on each change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setText leaves equal text alone, so the round trip from the watcher keeps the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit, vmTextGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.text
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}

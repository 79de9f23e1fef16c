/*
 * Fills the dialog's two TextViews with the title and guidance from the vm's content. setVm and
 * invalidateAll set dirty bits while holding this object's lock, then request a rebind.
 * executeBindings takes and clears the bits, reads vm.getContent() and its two texts, and hands
 * them to TextViewBindingAdapter. A null vm or null content gives null for both texts.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.belvaria.haisoapp.R;

/**
 * Shows vm.content.title and vm.content.guidance. Nothing is observed: the texts change only on
 * setVm or invalidateAll. Dirty bits: 0x1 vm and 0x2 full invalidation.
 */
@SuppressWarnings("rawtypes")
public class FragmentDialogStringValuePairSelectBindingImpl extends FragmentDialogStringValuePairSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // list_container maps to slot 3 of the bindings array, the slot the constructor passes up
        // as listContainer.
        sViewsWithIds.put(R.id.list_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // Field modification flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDialogStringValuePairSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root LinearLayout at 0, the two TextViews at 1 and 2, and
        // list_container at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDialogStringValuePairSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for observation, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the next pass rewrites both texts.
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
        // 3 is the id of the vm variable. Any other id leaves the binding unchanged and returns
        // false.
        if (3 == variableId) {
            setVm((jp.co.belvaria.haisoapp.viewmodels.dialogs.StringValuePairSelectDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.belvaria.haisoapp.viewmodels.dialogs.StringValuePairSelectDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks with the vm id before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setVm during binding leaves bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.belvaria.haisoapp.viewmodels.dialogs.StringValuePairSelectDialogViewModel vm = mVm;
        jp.co.belvaria.haisoapp.viewmodels.dialogs.StringValuePairSelectDialogContent vmContent = null;
        java.lang.String vmContentTitle = null;
        java.lang.String vmContentGuidance = null;

        // Both defined bits fall inside 0x3, so any pending change reads the title and guidance
        // again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.content
                    vmContent = vm.getContent();
                }


                if (vmContent != null) {
                    // read vm.content.title
                    vmContentTitle = vmContent.getTitle();
                    // read vm.content.guidance
                    vmContentGuidance = vmContent.getGuidance();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are set together. For example, a vm whose content is null clears both
            // views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmContentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmContentGuidance);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}

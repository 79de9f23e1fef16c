/*
 * Concrete binding for the unloading crew selection screen. It unpacks the inflated views, builds
 * two click callbacks with source ids 1 and 2, and forwards button clicks to the current view
 * model. The constructor's invalidateAll schedules a first executeBindings, which attaches
 * callback 1 to the Mine button and callback 2 to the All button. On a click,
 * _internalCallbackOnClick branches on the source id and calls setSelectMineOnly with true for 1
 * and false for 2. setVm only swaps the model and schedules a rebind, and the callbacks read mVm
 * at click time.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;

import jp.co.belvaria.haisoapp.R;
import jp.co.belvaria.haisoapp.generated.callback.OnClickListener;
import jp.co.belvaria.haisoapp.viewmodels.screens.UnloadingCrewSelectScreenViewModel;

public class FragmentScreenUnloadingCrewSelectBindingImpl extends FragmentScreenUnloadingCrewSelectBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The group goes to slot 3 and the container to slot 4. The constructor takes the root
        // from slot 0 and the two buttons from slots 1 and 2.
        sViewsWithIds.put(R.id.toggle_button_group, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback27;
    @NonNull
    private final View.OnClickListener mCallback28;

    public FragmentScreenUnloadingCrewSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentScreenUnloadingCrewSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: container from slot 4, All button from
        // slot 2, group from slot 3, Mine button from slot 1.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (Button) bindings[2]
            , (MaterialButtonToggleGroup) bindings[3]
            , (Button) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toggleButtonAll.setTag(null);
        this.toggleButtonMine.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        mCallback28 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), the bit executeBindings tests before attaching listeners.
                // It does not include the vm bit 0x1.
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
        // Id 3 is the only variable id accepted. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setVm((UnloadingCrewSelectScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable UnloadingCrewSelectScreenViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0 marks the model as changed. A pass whose flags hold only 0x1 skips the
            // listener block, because 0x1 & 0x2 = 0.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 3, the same id setVariable accepts, before the rebind is
        // scheduled.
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
        // Reads and clears the flags under the same lock setVm uses, so a setVm during this pass
        // sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnloadingCrewSelectScreenViewModel vm = mVm;
        // Listeners are attached only when bit 0x2 is set. After the constructor's invalidateAll,
        // the first pass attaches them, and later setVm passes leave them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toggleButtonAll.setOnClickListener(mCallback28);
            this.toggleButtonMine.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                UnloadingCrewSelectScreenViewModel vm = mVm;
                // With no model set, the click does nothing instead of throwing.
                if (vm != null) {
                    vm.setSelectMineOnly(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                UnloadingCrewSelectScreenViewModel vm = mVm;
                // Source id 2, the All button, passes false.
                if (vm != null) {
                    vm.setSelectMineOnly(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}

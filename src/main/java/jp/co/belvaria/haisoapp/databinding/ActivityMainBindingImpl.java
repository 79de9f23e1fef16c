/*
 * Applies a Navi's paddingTop and marginBottom LiveData values to the root LinearLayout. setNavi
 * and the LiveData observers set bits in mDirtyFlags while holding this object's lock, then
 * request a rebind. executeBindings takes the flags and clears them. For each changed value it
 * re-registers the observed LiveData, unboxes the value and passes it to a binding adapter. A null
 * navi, a null LiveData or a null value is applied as 0.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dirty bits: 0x1 navi.paddingTop, 0x2 navi.marginBottom, 0x4 navi and 0x8 full invalidation.
 * Both values are applied to the root view.
 */
@SuppressWarnings("unchecked")
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layout is included and no view is looked up by id, so mapBindings fills only the root
        // slot.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Field modification flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 means bindings holds only the root LinearLayout, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots: 0 paddingTop and 1 marginBottom.
        super(bindingComponent, root, 2
            );
        // Clears the view's tag, and setRootTag then stores this binding on the root so
        // DataBindingUtil can find it from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings reads and registers both LiveData
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so it replaces any pending bits. 0x8
                // lies inside both the 0xd and 0xe masks, so both values are reread.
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
        // 2 is the id of the navi variable.
        if (2 == variableId) {
            // A null navi is accepted; the next binding pass then applies 0 to both the padding
            // and the margin.
            setNavi((jp.co.belvaria.haisoapp.viewmodels.Navi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavi(@Nullable jp.co.belvaria.haisoapp.viewmodels.Navi Navi) {
        this.mNavi = Navi;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, so a new navi makes both LiveData objects be read
            // and registered again.
            mDirtyFlags |= 0x4L;
        }
        // Tells callbacks that observe this binding that property id 2, navi, has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration: 0 is paddingTop
        // and 1 is marginBottom. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeNaviPaddingTop((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeNaviMarginBottom((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNaviPaddingTop(androidx.lifecycle.MutableLiveData<java.lang.Integer> NaviPaddingTop, int fieldId) {
        // Only fieldId 0 sets the paddingTop bit. Returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNaviMarginBottom(androidx.lifecycle.MutableLiveData<java.lang.Integer> NaviMarginBottom, int fieldId) {
        // Same rule as paddingTop, but this sets bit 0x2 so that only the margin is reapplied.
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.belvaria.haisoapp.viewmodels.Navi navi = mNavi;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> naviPaddingTop = null;
        java.lang.Integer naviPaddingTopGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxNaviPaddingTopGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> naviMarginBottom = null;
        java.lang.Integer naviMarginBottomGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxNaviMarginBottomGetValue = 0;

        // 0xf covers all four defined bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 combined: paddingTop changed, navi replaced, or everything
            // invalidated. A change to marginBottom alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (navi != null) {
                        // read navi.paddingTop
                        naviPaddingTop = navi.getPaddingTop();
                    }
                    // Registering null drops the earlier observation, so a LiveData that was
                    // removed or replaced stops triggering rebinds.
                    updateLiveDataRegistration(0, naviPaddingTop);


                    if (naviPaddingTop != null) {
                        // read navi.paddingTop.getValue()
                        naviPaddingTopGetValue = naviPaddingTop.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(navi.paddingTop.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxNaviPaddingTopGetValue = androidx.databinding.ViewDataBinding.safeUnbox(naviPaddingTopGetValue);
            }
            // 0xe is 0x2, 0x4 and 0x8 combined. For example, flags of 0x1 from a paddingTop change
            // skip this block, and the margin is left untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (navi != null) {
                        // read navi.marginBottom
                        naviMarginBottom = navi.getMarginBottom();
                    }
                    updateLiveDataRegistration(1, naviMarginBottom);


                    if (naviMarginBottom != null) {
                        // read navi.marginBottom.getValue()
                        naviMarginBottomGetValue = naviMarginBottom.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(navi.marginBottom.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxNaviMarginBottomGetValue = androidx.databinding.ViewDataBinding.safeUnbox(naviMarginBottomGetValue);
            }
        }
        // The values are in dp. The adapters convert them to pixels.
        if ((dirtyFlags & 0xeL) != 0) {

            // For example, flags of 0x2 give a nonzero result with 0xe and zero with 0xd, so only
            // setMarginBottom runs.
            jp.co.belvaria.haisoapp.views.shared.bindings.BindingAdaptersKt.setMarginBottom(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxNaviMarginBottomGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Padding is written after the margin. Each adapter runs only when its own mask
            // matches.
            jp.co.belvaria.haisoapp.views.shared.bindings.BindingAdaptersKt.setPaddingTop(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxNaviPaddingTopGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): navi.paddingTop
        flag 1 (0x2L): navi.marginBottom
        flag 2 (0x4L): navi
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds the sample main menu layout to a MainMenuScreenViewModel: it shows the navi delivery date
 * and the current node's name, and sends two button clicks to the view model. Changes arrive
 * through onFieldChange or setVm as dirty bits. executeBindings takes and clears them, rereads
 * only the affected values, re-registers the two LiveData so later changes return through
 * onFieldChange, and updates the views. The click listeners are attached only on a full
 * invalidation.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentScreenMainMenuSampleBindingImpl extends FragmentScreenMainMenuSampleBinding implements jp.co.belvaria.haisoapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every bound view is located through its layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * mCallback14 carries source id 1 and mCallback15 carries id 2; _internalCallbackOnClick
     * switches on those numbers.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a five-entry array, indices 0 to 4.
     */
    public FragmentScreenMainMenuSampleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentScreenMainMenuSampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 LiveData slots, 0 for navi.deliveryDate and 1 for currentNode; array entry 2
        // is the superclass's buttonLogout.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            );
        this.buttonLogout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 1);
        mCallback15 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Bits: 0x1 delivery date, 0x2 current node, 0x4 new vm, 0x8 full refresh. Setting only 0x8
     * still recomputes both groups, since both masks include it, and it is the only bit that
     * attaches listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only variable id 3; any other id returns false, and a value of the wrong type fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((jp.co.belvaria.haisoapp.viewmodels.screens.MainMenuScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both group masks, so both values are reread from the new vm, while the
     * listeners stay as they are.
     */
    public void setVm(@Nullable jp.co.belvaria.haisoapp.viewmodels.screens.MainMenuScreenViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Slot numbers match those passed to updateLiveDataRegistration. fieldId 0 marks a change of
     * the LiveData's value and is the only case that sets a bit and asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmNaviDeliveryDate((androidx.lifecycle.LiveData<kotlinx.datetime.LocalDate>) object, fieldId);
            case 1 :
                return onChangeVmCurrentNode((androidx.lifecycle.MutableLiveData<jp.co.belvaria.haisoapp.domain.Node>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNaviDeliveryDate(androidx.lifecycle.LiveData<kotlinx.datetime.LocalDate> VmNaviDeliveryDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentNode(androidx.lifecycle.MutableLiveData<jp.co.belvaria.haisoapp.domain.Node> VmCurrentNode, int fieldId) {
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
        // Takes and clears the mask under the lock, so changes made during binding schedule a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.belvaria.haisoapp.viewmodels.Navi vmNavi = null;
        java.lang.String vmCurrentNodeNodeName = null;
        java.lang.String vmCurrentNodeNodeNameText = null;
        boolean vmCurrentNodeNotNull = false;
        jp.co.belvaria.haisoapp.viewmodels.screens.MainMenuScreenViewModel vm = mVm;
        kotlinx.datetime.LocalDate vmNaviDeliveryDateValue = null;
        androidx.lifecycle.LiveData<kotlinx.datetime.LocalDate> vmNaviDeliveryDate = null;
        jp.co.belvaria.haisoapp.domain.Node vmCurrentNodeValue = null;
        androidx.lifecycle.MutableLiveData<jp.co.belvaria.haisoapp.domain.Node> vmCurrentNode = null;

        if ((dirtyFlags & 0xfL) != 0) {



            // Mask 0xd is 0x1 plus 0x4 plus 0x8. vm.getNavi() is read directly, not observed, and
            // only its deliveryDate LiveData is registered, so a different navi takes effect only
            // after setVm or invalidateAll.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.navi
                        vmNavi = vm.getNavi();
                    }


                    if (vmNavi != null) {
                        // read vm.navi.deliveryDate
                        vmNaviDeliveryDate = vmNavi.getDeliveryDate();
                    }
                    updateLiveDataRegistration(0, vmNaviDeliveryDate);


                    if (vmNaviDeliveryDate != null) {
                        // read vm.navi.deliveryDate.value
                        vmNaviDeliveryDateValue = vmNaviDeliveryDate.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.currentNode
                        vmCurrentNode = vm.getCurrentNode();
                    }
                    updateLiveDataRegistration(1, vmCurrentNode);


                    if (vmCurrentNode != null) {
                        // read vm.currentNode.value
                        vmCurrentNodeValue = vmCurrentNode.getValue();
                    }


                // read vm.currentNode.value != null
                vmCurrentNodeNotNull = (vmCurrentNodeValue) != (null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmCurrentNodeNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Shows the node's nodeName when a node is set, otherwise a fixed fallback
                // literal; a null LiveData or a null value both count as no node.
                if (vmCurrentNodeValue != null) {
                    // read vm.currentNode.value.nodeName
                    vmCurrentNodeNodeName = vmCurrentNodeValue.getNodeName();
                }


                // read vm.currentNode.value != null ? vm.currentNode.value.nodeName : "\u4e0d\u660e"
                vmCurrentNodeNodeNameText = ((vmCurrentNodeNotNull) ? (vmCurrentNodeNodeName) : ("\u4e0d\u660e"));
            }
        }
        // Only a full refresh attaches listeners: buttonLogout calls completeDelivery and
        // mboundView4 calls selectStop.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonLogout.setOnClickListener(mCallback14);
            this.mboundView4.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The date adapter is called with null when no navi, LiveData or value is available.
            jp.co.belvaria.haisoapp.views.shared.bindings.BindingAdaptersKt.setLocalDateWithDayOfWeek(this.mboundView1, vmNaviDeliveryDateValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCurrentNodeNodeNameText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        jp.co.belvaria.haisoapp.viewmodels.screens.MainMenuScreenViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Reads mVm once so the check and the call use one object; clicks with no view model, or
        // with an id other than 1 or 2, do nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            switch(sourceId) {
                case 1: {
                    // vm.completeDelivery()
                    vm.completeDelivery();

                    break;
                }
                case 2: {
                    // vm.selectStop()
                    vm.selectStop();

                    break;
                }
            }
        }
    }
    }

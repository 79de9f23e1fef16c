/*
 * Binds a main menu screen layout to an IMainMenuScreenViewModel. It finds the layout's views
 * once, then keeps six LiveData values from the view model on screen as texts, dates and
 * visibility toggles, and sends four button clicks back to view model methods. Changes arrive
 * through onFieldChange or setVm, which set bits in a shared dirty mask. executeBindings later
 * takes and clears that mask, rereads only the affected LiveData, and re-registers them so further
 * changes call onFieldChange again. It then pushes the results to the views, and each click
 * forwarder passes its numeric id to _internalCallbackOnClick.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.belvaria.haisoapp.R;

/**
 * Implements the click Listener so each OnClickListener created in the constructor can call back
 * into this binding with its own source id.
 */
public class FragmentScreenMainMenuBindingImpl extends FragmentScreenMainMenuBinding implements jp.co.belvaria.haisoapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts, and only R.id.list is located by id, into binding slot
        // 12; every other bound view is found through its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Four click forwarders; the number each is created with (1 to 4) is the sourceId that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree and fills a 13-entry array, indices 0 to 12, with the
     * views it finds by tag or through the id table above.
     */
    public FragmentScreenMainMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentScreenMainMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData observation slots, matching the localFieldId values 0 to 5
        // handled in onFieldChange; array entries 3, 10 and 12 go to the superclass's public view
        // fields.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        // Each setTag(null) clears the tag that mapBindings used to locate the view, once that
        // view is held in a field.
        this.buttonLogout.setTag(null);
        this.buttonSelectStop.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback8 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 3);
        // The ids are fixed: 1 for mCallback6, 2 for mCallback7, 3 for mCallback8 and 4 for
        // mCallback9, and they must stay in step with the switch in _internalCallbackOnClick.
        mCallback6 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 1);
        mCallback9 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 4);
        mCallback7 = new jp.co.belvaria.haisoapp.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first executeBindings pass, which also attaches
        // the click listeners.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x80, the full-refresh bit. Bits 0x1 to 0x20 stand for the six
     * observed LiveData (count, current date, crew flag, current node, delivery dates, last sync
     * text) and 0x40 for a new view model. Every group mask in executeBindings includes 0x80, so
     * one pass rereads all values, and only 0x80 reattaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, that is, until executeBindings has taken the
     * mask.
     */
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
     * Only variable id 3, the vm variable, is accepted; any other id returns false and changes
     * nothing, and a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises bit 0x40, which every LiveData group mask includes, so the next pass rereads and
     * re-registers all six LiveData from the new object. The click listeners are not reattached
     * because 0x80 stays clear. With a null vm, every read in executeBindings falls back to null,
     * false or 0.
     */
    public void setVm(@Nullable jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuScreenViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of property id 3 before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot passed to
     * updateLiveDataRegistration in executeBindings, so the numbers here and there must match;
     * unknown slots return false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmNotSendDeliveryEventCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmCurrentDate((androidx.lifecycle.LiveData<kotlinx.datetime.LocalDate>) object, fieldId);
            case 2 :
                return onChangeVmIsCrew((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmCurrentNode((androidx.lifecycle.MutableLiveData<jp.co.belvaria.haisoapp.domain.Node>) object, fieldId);
            case 4 :
                return onChangeVmDeliveryDates((androidx.lifecycle.LiveData<java.util.List<kotlinx.datetime.LocalDate>>) object, fieldId);
            case 5 :
                return onChangeVmLastMpPlanSynchronizedAt((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value itself changed, and only then is bit 0x1 set and true
     * returned so a rebind is scheduled. The five handlers below follow the same rule with bits
     * 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeVmNotSendDeliveryEventCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmNotSendDeliveryEventCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentDate(androidx.lifecycle.LiveData<kotlinx.datetime.LocalDate> VmCurrentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCrew(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsCrew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentNode(androidx.lifecycle.MutableLiveData<jp.co.belvaria.haisoapp.domain.Node> VmCurrentNode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeliveryDates(androidx.lifecycle.LiveData<java.util.List<kotlinx.datetime.LocalDate>> VmDeliveryDates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLastMpPlanSynchronizedAt(androidx.lifecycle.LiveData<java.lang.String> VmLastMpPlanSynchronizedAt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Work is split into groups keyed by dirty masks, each mask being one value's own bit plus
     * 0x40 and 0x80. A change to one LiveData therefore touches only its own views, while a new vm
     * or a full refresh touches all of them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so changes that arrive while the views are
        // being updated set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCurrentNodeNodeName = null;
        java.lang.String vmCurrentNodeNodeNameText = null;
        java.lang.String vmLastMpPlanSynchronizedAtValue = null;
        java.lang.String vmLastMpPlanSynchronizedAtText = null;
        boolean vmCurrentNodeNotNull = false;
        int vmIsCrewViewGONEViewVISIBLE = 0;
        java.lang.String integerValueOfVmNotSendDeliveryEventCountValueJavaLangString = null;
        java.util.List<kotlinx.datetime.LocalDate> vmDeliveryDatesValue = null;
        int vmIsCrewViewVISIBLEViewGONE = 0;
        int vmNotSendDeliveryEventCountIntegerValueViewVISIBLEViewGONE = 0;
        boolean vmIsCrewBoolean = false;
        boolean vmDeliveryDatesSizeInt0 = false;
        int vmDeliveryDatesViewVISIBLEViewGONE = 0;
        int vmDeliveryDatesViewGONEViewVISIBLE = 0;
        kotlinx.datetime.LocalDate vmCurrentDateValue = null;
        jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuScreenViewModel vm = mVm;
        int integerValueOfVmNotSendDeliveryEventCountValue = 0;
        java.lang.Integer vmNotSendDeliveryEventCountValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmNotSendDeliveryEventCount = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsCrew = null;
        androidx.lifecycle.LiveData<kotlinx.datetime.LocalDate> vmCurrentDate = null;
        jp.co.belvaria.haisoapp.domain.Node vmCurrentNodeValue = null;
        androidx.lifecycle.MutableLiveData<jp.co.belvaria.haisoapp.domain.Node> vmCurrentNode = null;
        androidx.lifecycle.LiveData<java.util.List<kotlinx.datetime.LocalDate>> vmDeliveryDates = null;
        androidx.lifecycle.LiveData<java.lang.String> vmLastMpPlanSynchronizedAt = null;

        // 0xff covers every input bit; when none is set, no value is read and every view check
        // below fails.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a count change alone gives dirtyFlags 0x1, which hits 0xc1 here and misses
            // every other group.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.getNotSendDeliveryEventCount()
                        vmNotSendDeliveryEventCount = vm.getNotSendDeliveryEventCount();
                    }
                    // Re-registers slot 0 with the LiveData the current vm returns, so later
                    // changes to it come back through onFieldChange with localFieldId 0; after
                    // setVm the new vm's LiveData is the one observed.
                    updateLiveDataRegistration(0, vmNotSendDeliveryEventCount);


                    if (vmNotSendDeliveryEventCount != null) {
                        // read vm.getNotSendDeliveryEventCount().getValue()
                        vmNotSendDeliveryEventCountValue = vmNotSendDeliveryEventCount.getValue();
                    }

                // The text is the Integer's decimal form, or null when the LiveData or its value
                // is null. safeUnbox turns a null value into 0, so the count view shows only for a
                // non-zero count: 3 gives text "3" and VISIBLE, 0 gives "0" but GONE, and null
                // gives null text and GONE.
                if (vmNotSendDeliveryEventCountValue != null) {
                    // read vm.getNotSendDeliveryEventCount().getValue().toString()
                    integerValueOfVmNotSendDeliveryEventCountValueJavaLangString = vmNotSendDeliveryEventCountValue.toString();
                }


                // read safeUnbox(vm.getNotSendDeliveryEventCount().getValue())
                integerValueOfVmNotSendDeliveryEventCountValue = androidx.databinding.ViewDataBinding.safeUnbox(vmNotSendDeliveryEventCountValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(integerValueOfVmNotSendDeliveryEventCountValue != 0) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read safeUnbox(vm.getNotSendDeliveryEventCount().getValue()) != 0 ? View.VISIBLE : View.GONE
                vmNotSendDeliveryEventCountIntegerValueViewVISIBLEViewGONE = ((integerValueOfVmNotSendDeliveryEventCountValue != 0) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            // Only the raw LocalDate is read here; it is formatted when setLocalDateWithDayOfWeek
            // writes it to mboundView9.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.getCurrentDate()
                        vmCurrentDate = vm.getCurrentDate();
                    }
                    updateLiveDataRegistration(1, vmCurrentDate);


                    if (vmCurrentDate != null) {
                        // read vm.getCurrentDate().getValue()
                        vmCurrentDateValue = vmCurrentDate.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.isCrew()
                        vmIsCrew = vm.isCrew();
                    }
                    updateLiveDataRegistration(2, vmIsCrew);


                    // safeUnbox maps a missing crew value to false, so mboundView5 is then hidden
                    // and mboundView8 shown; the two visibilities are always opposite.
                    if (vmIsCrew != null) {
                        // read vm.isCrew().getValue()
                        vmIsCrewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsCrew.getValue());
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(vmIsCrewBoolean) {
                            dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100L;
                    }
                }


                // read vm.isCrew() ? View.VISIBLE : View.GONE
                vmIsCrewViewVISIBLEViewGONE = ((vmIsCrewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.isCrew() ? View.GONE : View.VISIBLE
                vmIsCrewViewGONEViewVISIBLE = ((vmIsCrewBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.getCurrentNode()
                        vmCurrentNode = vm.getCurrentNode();
                    }
                    updateLiveDataRegistration(3, vmCurrentNode);


                    if (vmCurrentNode != null) {
                        // read vm.getCurrentNode().getValue()
                        vmCurrentNodeValue = vmCurrentNode.getValue();
                    }


                // read vm.currentNode.value != null
                vmCurrentNodeNotNull = (vmCurrentNodeValue) != (null);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(vmCurrentNodeNotNull) {
                                dirtyFlags |= 0x8000L;
                    }
                    else {
                                dirtyFlags |= 0x4000L;
                    }
                }

                // With a current node the text is its nodeName, which may itself be null; a null
                // LiveData or a null value both count as no node and show a fixed fallback literal
                // instead.
                if (vmCurrentNodeValue != null) {
                    // read vm.currentNode.value.nodeName
                    vmCurrentNodeNodeName = vmCurrentNodeValue.getNodeName();
                }


                // read vm.currentNode.value != null ? vm.currentNode.value.nodeName : "\u4e0d\u660e"
                vmCurrentNodeNodeNameText = ((vmCurrentNodeNotNull) ? (vmCurrentNodeNodeName) : ("\u4e0d\u660e"));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.getDeliveryDates()
                        vmDeliveryDates = vm.getDeliveryDates();
                    }
                    updateLiveDataRegistration(4, vmDeliveryDates);


                    // A null list counts as size 0, so a missing or empty list hides mboundView6
                    // and shows mboundView7, while a list of two dates gives VISIBLE and GONE
                    // respectively.
                    if (vmDeliveryDates != null) {
                        // read vm.getDeliveryDates().getValue()
                        vmDeliveryDatesValue = vmDeliveryDates.getValue();
                    }


                // read vm.deliveryDates.value?.size() > 0
                vmDeliveryDatesSizeInt0 = (((vmDeliveryDatesValue!= null) ? (vmDeliveryDatesValue.size()) : (0))) > (0);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(vmDeliveryDatesSizeInt0) {
                            dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                    }
                }


                // read vm.deliveryDates.value?.size() > 0 ? View.VISIBLE : View.GONE
                vmDeliveryDatesViewVISIBLEViewGONE = ((vmDeliveryDatesSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.deliveryDates.value?.size() > 0 ? View.GONE : View.VISIBLE
                vmDeliveryDatesViewGONEViewVISIBLE = ((vmDeliveryDatesSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.getLastMpPlanSynchronizedAt()
                        vmLastMpPlanSynchronizedAt = vm.getLastMpPlanSynchronizedAt();
                    }
                    updateLiveDataRegistration(5, vmLastMpPlanSynchronizedAt);


                    if (vmLastMpPlanSynchronizedAt != null) {
                        // read vm.getLastMpPlanSynchronizedAt().getValue()
                        vmLastMpPlanSynchronizedAtValue = vmLastMpPlanSynchronizedAt.getValue();
                    }

                // The sync text wraps the LiveData's string in a fixed prefix and suffix, and it
                // is rebuilt on each pass through this group.
                vmLastMpPlanSynchronizedAtText = ("\u30c7\u30fc\u30bf\u540c\u671f\uff08\u6700\u7d42\u540c\u671f" + vmLastMpPlanSynchronizedAtValue) + "\uff09";
            }
        }
        // From here each view is written only when its group mask hits, using the values computed
        // above; mboundView4 both shows the sync text and carries the sync click listener.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmLastMpPlanSynchronizedAtText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, integerValueOfVmNotSendDeliveryEventCountValueJavaLangString);
            this.mboundView2.setVisibility(vmNotSendDeliveryEventCountIntegerValueViewVISIBLEViewGONE);
        }
        // Only the full-refresh bit attaches listeners. buttonLogout calls completeDelivery,
        // buttonSelectStop calls selectStop, mboundView1 calls viewDeliveryEventList and
        // mboundView4 calls synchronizeMpPlan, through the ids their forwarders were built with.
        if ((dirtyFlags & 0x80L) != 0) {

            this.buttonLogout.setOnClickListener(mCallback7);
            this.buttonSelectStop.setOnClickListener(mCallback9);
            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView5.setVisibility(vmIsCrewViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(vmIsCrewViewGONEViewVISIBLE);
        }
        // The dates go to the adapter even when the list is null or empty and the view is GONE.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView6.setVisibility(vmDeliveryDatesViewVISIBLEViewGONE);
            jp.co.belvaria.haisoapp.views.shared.bindings.BindingAdaptersKt.setLocalDatesWithDayOfWeek(this.mboundView6, vmDeliveryDatesValue);
            this.mboundView7.setVisibility(vmDeliveryDatesViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmCurrentNodeNodeNameText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            jp.co.belvaria.haisoapp.views.shared.bindings.BindingAdaptersKt.setLocalDateWithDayOfWeek(this.mboundView9, vmCurrentDateValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuScreenViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read once into a local so the null check and the call use the same object even if
        // setVm runs in between; with no view model, every click is ignored.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // sourceId is the number the forwarder was created with; an id outside 1 to 4 does
            // nothing.
            switch(sourceId) {
                case 3: {
                    // vm.synchronizeMpPlan()
                    vm.synchronizeMpPlan();

                    break;
                }
                case 1: {
                    // vm.viewDeliveryEventList()
                    vm.viewDeliveryEventList();

                    break;
                }
                case 4: {
                    // vm.selectStop()
                    vm.selectStop();

                    break;
                }
                case 2: {
                    // vm.completeDelivery()
                    vm.completeDelivery();

                    break;
                }
            }
        }
    }
    }

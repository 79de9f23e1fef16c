/*
 * Abstract binding for the item_inspection_slip layout: it exposes the RecyclerView with id list
 * and holds the bindable InspectionSlipListItem. The inflate and bind overloads that take no
 * component fetch DataBindingUtil's default component and pass it to the deprecated overloads.
 * Those overloads hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * setItem is abstract, so storing the item and scheduling a rebind are left to the subclass.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInspectionSlipBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @Bindable
    protected jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionSlipListItem mItem;
    /**
     * _localFieldCount sets how many observable slots the base class keeps for this binding.
     */
    protected ItemInspectionSlipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    /**
     * Implementations must store the item in mItem and schedule a rebind, because executeBindings
     * reads mItem.
     */
    public abstract void setItem(@Nullable jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionSlipListItem Item);

    @Nullable
    public jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionSlipListItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemInspectionSlipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInspectionSlipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemInspectionSlipBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.item_inspection_slip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInspectionSlipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInspectionSlipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached.
        return androidx.databinding.ViewDataBinding.<ItemInspectionSlipBinding>inflateInternal(inflater, jp.co.belvaria.haisoapp.R.layout.item_inspection_slip, null, false, bindingComponent);
    }
    public static ItemInspectionSlipBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemInspectionSlipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The binding that bind returns for this layout id is cast to this type.
        return (ItemInspectionSlipBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, jp.co.belvaria.haisoapp.R.layout.item_inspection_slip);
    }
}

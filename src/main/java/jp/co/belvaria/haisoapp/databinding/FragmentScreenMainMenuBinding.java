/*
 * Declares the binding type for the main menu layout: three view references, a bindable view model
 * field, and static inflate and bind factories. Each factory ends in a ViewDataBinding call with
 * R.layout.fragment_screen_main_menu and casts or returns the result as this type. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * supplies setVm and fills mVm.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import jp.co.belvaria.haisoapp.R;
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuScreenViewModel;

public abstract class FragmentScreenMainMenuBinding extends ViewDataBinding {

    public final Button                buttonLogout;
    public final MaterialCardView      buttonSelectStop;
    public final RecyclerView          list;
    /**
     * Set by the subclass's setVm implementation; getVm returns null until that happens.
     */
    @Bindable
    protected   IMainMenuScreenViewModel mVm;

    public IMainMenuScreenViewModel getVm() {
        return mVm;
    }

    /**
     * localFieldCount is handed to ViewDataBinding to size the observed-field slots. The three
     * views come from the subclass after it maps the inflated layout.
     */
    protected FragmentScreenMainMenuBinding(Object bindingComponent,
                                            View root,
                                            int localFieldCount,
                                            Button buttonLogout,
                                            MaterialCardView buttonSelectStop,
                                            RecyclerView list) {

        super(bindingComponent,
              root,
              localFieldCount);

        this.buttonLogout = buttonLogout;
        this.buttonSelectStop = buttonSelectStop;
        this.list = list;
    }

    public abstract void setVm(@Nullable IMainMenuScreenViewModel vm);

    /**
     * Inflates into viewGroup using the default binding component; attachToRoot decides whether
     * the inflated root is added to viewGroup.
     */
    @NonNull
    public static FragmentScreenMainMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup viewGroup,
                                                        boolean attachToRoot) {
        return inflate(inflater,
                       viewGroup,
                       attachToRoot,
                       DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScreenMainMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup viewGroup,
                                                        boolean attachToRoot,
                                                        @Nullable Object component) {

        return ViewDataBinding.inflateInternal(inflater,
                                               R.layout.fragment_screen_main_menu,
                                               viewGroup,
                                               attachToRoot,
                                               component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy.
     */
    @NonNull
    public static FragmentScreenMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
                       DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScreenMainMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {

        return ViewDataBinding.inflateInternal(inflater,
                                               R.layout.fragment_screen_main_menu,
                                               null,
                                               false,
                                               component);
    }

    @NonNull
    public static FragmentScreenMainMenuBinding bind(@NonNull View view) {
        return bind(view,
                    DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScreenMainMenuBinding bind(@NonNull View view,
                                                     @Nullable Object component) {

        // The base bind looks up the binding for this layout id on an already inflated view, and
        // the result is cast to this type.
        return (FragmentScreenMainMenuBinding) bind(component,
                                                    view,
                                                    R.layout.fragment_screen_main_menu);
    }
}

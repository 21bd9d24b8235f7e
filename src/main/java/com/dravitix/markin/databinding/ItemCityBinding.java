/*
 * Abstract data-binding class for the item_city layout. The inflate overloads build a new
 * item_city view through DataBindingUtil, and the bind overloads wrap a view that was already
 * inflated from it. The subclass constructor passes in text1, and setVm, left to the subclass,
 * stores the view model in mVm for getVm to read back.
 */
package com.dravitix.markin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.R;
import com.dravitix.markin.viewmodel.CityVM;

/**
 * Holds the city name view of the item_city layout and the CityVM it shows.
 */
public abstract class ItemCityBinding extends ViewDataBinding {
    @NonNull
    public final TextView text1;
    /**
     * Protected so the subclass setter can store it; it stays null until setVm is first called.
     */
    @Bindable
    protected CityVM mVm;

    protected ItemCityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView text1) {
        // The local field count tells ViewDataBinding how many observable slots to keep.
        // ItemCityBindingImpl passes 1, for the vm.
        super(_bindingComponent, _root, _localFieldCount);
        this.text1 = text1;
    }

    /**
     * Setting the vm schedules a rebind of the city name. A null vm clears it.
     */
    public abstract void setVm(@Nullable CityVM vm);

    @Nullable
    public CityVM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the component set as DataBindingUtil's default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new row is added to root. With false, root only supplies the
        // layout params.
        return DataBindingUtil.<ItemCityBinding>inflate(inflater, R.layout.item_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable DataBindingComponent bindingComponent) {
        // With no parent, LayoutInflater ignores the layout attributes of the root view, so a
        // caller that adds the row to a container later must give it params there.
        return DataBindingUtil.<ItemCityBinding>inflate(inflater, R.layout.item_city, null, false, bindingComponent);
    }

    public static ItemCityBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component. The overload below does the casting.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCityBinding bind(@NonNull View view,
                                       @Nullable DataBindingComponent bindingComponent) {
        // Only for a view inflated from item_city. A view from another layout fails the cast.
        return (ItemCityBinding) bind(bindingComponent, view, R.layout.item_city);
    }
}

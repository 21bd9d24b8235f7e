/*
 * Declares the views and the FilterVM variable of the filter screen, which the generated
 * ActivityFilterBindingImpl fills from the inflated layout and then binds. Every inflate and bind
 * path passes the activity_filter layout id to DataBindingUtil, and the overloads without a
 * component use the default one. The app's mapper then matches the root tag to that id and builds
 * the Impl.
 */
package com.dravitix.markin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.R;
import com.dravitix.markin.viewmodel.FilterVM;

/**
 * Holds the views of the activity_filter layout, its included toolbar and the FilterVM they show.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
    /**
     * Found by id only, and the binding sets no text or listener on it.
     */
    @NonNull
    public final Spinner city;
    /**
     * Shows vm.address and forwards its clicks to onLocationClick.
     */
    @NonNull
    public final TextView location;
    /**
     * Its clicks go to the vm's onMostViewClick.
     */
    @NonNull
    public final TextView mostView;
    /**
     * Its clicks go to the vm's onSearchClick.
     */
    @NonNull
    public final Button search;
    /**
     * The included toolbar's own binding, which the filter binding invalidates and executes along
     * with itself and hands its lifecycle owner.
     */
    @NonNull
    public final ToolbarCustomLoginBinding toolbar;
    /**
     * Bindable, so assigning it through setVm fires a property change for variable id 30.
     */
    @Bindable
    protected FilterVM mVm;

    /**
     * _localFieldCount is the number of observed fields, and the Impl passes 2, one for the vm and
     * one for the toolbar.
     */
    protected ActivityFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Spinner city, TextView location, TextView mostView, Button search
            , ToolbarCustomLoginBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.city = city;
        this.location = location;
        this.mostView = mostView;
        this.search = search;
        this.toolbar = toolbar;
    }

    /**
     * Setting the vm schedules a rebind of the address. The clicks read the vm when they happen.
     */
    public abstract void setVm(@Nullable FilterVM vm);

    /**
     * Null until setVm is called, and again after setVm(null).
     */
    @Nullable
    public FilterVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFilterBinding>inflate(inflater, R.layout.activity_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        // There is no parent, so the root is returned unattached.
        return DataBindingUtil.<ActivityFilterBinding>inflate(inflater, R.layout.activity_filter, null, false, bindingComponent);
    }

    /**
     * Uses the default component, as the inflate overloads that take none do.
     */
    public static ActivityFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFilterBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        // Only for a view inflated from activity_filter. A view from another layout fails the
        // cast.
        return (ActivityFilterBinding) bind(bindingComponent, view, R.layout.activity_filter);
    }
}

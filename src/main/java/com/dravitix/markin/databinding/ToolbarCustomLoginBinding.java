/*
 * Inflates or attaches the toolbar_custom_login layout and exposes its back button and title as
 * public fields. Each overload without a component passes DataBindingUtil.getDefaultComponent() on
 * to the overload that takes one. The inflate overloads end in DataBindingUtil.inflate with the
 * layout id, which yields ToolbarCustomLoginBindingImpl, while bind maps a view that is already
 * inflated.
 */
package com.dravitix.markin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.R;

/**
 * Holds the back button and the title of the toolbar_custom_login layout, which the login, sign-up
 * and company screens include as their toolbar. It declares no bindable variable.
 */
public abstract class ToolbarCustomLoginBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the mapped views, which is found by R.id.back.
     */
    @NonNull
    public final ImageButton back;
    /**
     * Filled from slot 2, found by R.id.titleTest. FilterActivity sets this title through
     * findViewById rather than through this field.
     */
    @NonNull
    public final TextView titleTest;

    /**
     * _localFieldCount is the number of observed fields. ToolbarCustomLoginBindingImpl passes 0
     * because nothing in this layout is observed.
     */
    protected ToolbarCustomLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageButton back, TextView titleTest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.titleTest = titleTest;
    }

    @NonNull
    public static ToolbarCustomLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarCustomLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies the layout params.
        return DataBindingUtil.<ToolbarCustomLoginBinding>inflate(inflater, R.layout.toolbar_custom_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ToolbarCustomLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarCustomLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the view is left unattached, and the layout params on its root
        // element are not applied.
        return DataBindingUtil.<ToolbarCustomLoginBinding>inflate(inflater, R.layout.toolbar_custom_login, null, false, bindingComponent);
    }

    public static ToolbarCustomLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarCustomLoginBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // Only for a view inflated from toolbar_custom_login. A view from another layout fails the
        // cast.
        return (ToolbarCustomLoginBinding) bind(bindingComponent, view, R.layout.toolbar_custom_login);
    }
}

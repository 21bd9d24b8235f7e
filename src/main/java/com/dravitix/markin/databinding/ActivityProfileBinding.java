/*
 * Gives typed access to the eight views of the activity_profile layout and to the ProfileVM shown
 * in it. Callers get it through an inflate or bind overload, and each overload passes the layout
 * id to DataBindingUtil. DataBindingUtil creates the concrete subclass, which finds the views,
 * hands them to the constructor and implements setVm. The views are final and set once, while mVm
 * changes only through setVm and is read back by getVm.
 */
package com.dravitix.markin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.R;
import com.dravitix.markin.viewmodel.ProfileVM;

/**
 * Holds the views of the activity_profile layout and the ProfileVM they show.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
    /**
     * back, titleTest and code are only looked up by id. No binding expression sets them, so they
     * change from code alone.
     */
    @NonNull
    public final ImageButton back;
    /**
     * Clicking it calls the vm's onChangePassword, and nothing happens while no vm is set.
     */
    @NonNull
    public final TextView changePassword;
    @NonNull
    public final EditText code;
    @NonNull
    public final EditText email;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText phone;
    /**
     * Clicking it hands the live name, email and phone fields to the vm's onChangeClick.
     */
    @NonNull
    public final Button save;
    @NonNull
    public final TextView titleTest;
    /**
     * Bindable, so assigning it through setVm fires a property change for variable id 30.
     */
    @Bindable
    protected ProfileVM mVm;

    /**
     * The views arrive already cast from the slots the subclass mapped from the layout. One
     * observable object, the vm, is watched.
     */
    protected ActivityProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageButton back, TextView changePassword, EditText code, EditText email, EditText name
            , EditText phone, Button save, TextView titleTest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.changePassword = changePassword;
        this.code = code;
        this.email = email;
        this.name = name;
        this.phone = phone;
        this.save = save;
        this.titleTest = titleTest;
    }

    /**
     * Setting the vm schedules a rebind of the user's name, email and phone. A null vm clears them.
     */
    public abstract void setVm(@Nullable ProfileVM vm);

    @Nullable
    public ProfileVM getVm() {
        // Null until setVm receives a vm, and setting null clears the bound texts.
        return mVm;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must attach the returned root view itself.
        return DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, null, false, bindingComponent);
    }

    public static ActivityProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Only for a view inflated from activity_profile. A view from another layout fails the
        // cast.
        return (ActivityProfileBinding) bind(bindingComponent, view, R.layout.activity_profile);
    }
}

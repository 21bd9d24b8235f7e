/*
 * Gives typed access to the two password fields and the reset button of the activity_new_password
 * layout, and to the NewPasswordVM shown in it. An instance comes from an inflate or bind
 * overload. Each overload hands the layout id to DataBindingUtil, which builds the concrete
 * subclass. That subclass finds the views, passes them to the constructor and implements setVm.
 * The view fields are final and set once, and mVm is the only field here that changes after
 * construction.
 */
package com.dravitix.markin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.R;
import com.dravitix.markin.viewmodel.NewPasswordVM;

/**
 * Holds the two password fields and the reset button of activity_new_password, and the
 * NewPasswordVM they show.
 */
public abstract class ActivityNewPasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText confirmPassword;
    @NonNull
    public final EditText password;
    @NonNull
    public final Button reset;
    /**
     * Bindable, so assigning it through setVm fires a property change for variable id 30.
     */
    @Bindable
    protected NewPasswordVM mVm;

    /**
     * The subclass has already found each view in the layout and cast it to its type.
     * _localFieldCount is the number of observable objects it watches, which is one here for the
     * vm.
     */
    protected ActivityNewPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , EditText confirmPassword, EditText password, Button reset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmPassword = confirmPassword;
        this.password = password;
        this.reset = reset;
    }

    /**
     * Setting the vm schedules a rebind. The reset click reads the vm when it happens.
     */
    public abstract void setVm(@Nullable NewPasswordVM vm);

    @Nullable
    public NewPasswordVM getVm() {
        // Null until setVm is given a vm, and null again after setVm(null).
        return mVm;
    }

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app's default DataBindingComponent, which is null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return DataBindingUtil.<ActivityNewPasswordBinding>inflate(inflater, R.layout.activity_new_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must attach the returned root view, for example with
        // setContentView.
        return DataBindingUtil.<ActivityNewPasswordBinding>inflate(inflater, R.layout.activity_new_password, null, false, bindingComponent);
    }

    public static ActivityNewPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewPasswordBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // Only for a view inflated from activity_new_password. A view from another layout fails
        // the cast.
        return (ActivityNewPasswordBinding) bind(bindingComponent, view, R.layout.activity_new_password);
    }
}

/*
 * Gives typed access to the views of the activity_sign_up layout, to the binding of its included
 * toolbar and to the SignUpVM shown in it. An inflate or bind overload passes the layout id to
 * DataBindingUtil, which creates the concrete subclass. That subclass maps the views and the
 * toolbar binding, passes them to the constructor and implements setVm. All views are final and
 * set once, while mVm changes only through setVm and getVm reads it back.
 */
package com.dravitix.markin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.R;
import com.dravitix.markin.viewmodel.SignUpVM;

/**
 * Holds the views of the activity_sign_up layout, its included toolbar and the SignUpVM they show.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
    /**
     * checkbox and code are only looked up by id, and no expression binds them. checkbox is still
     * handed to the vm on the registration click.
     */
    @NonNull
    public final AppCompatCheckBox checkbox;
    @NonNull
    public final EditText code;
    @NonNull
    public final EditText confirmPassword;
    @NonNull
    public final EditText email;
    @NonNull
    public final EditText name;
    /**
     * Clicking next passes the live name, phone, email, password, confirmPassword and checkbox
     * views to the vm's onRegistrationClick.
     */
    @NonNull
    public final Button next;
    @NonNull
    public final EditText password;
    @NonNull
    public final EditText phone;
    /**
     * Clicking terms calls the vm's onTermsClick, and it does nothing while no vm is set.
     */
    @NonNull
    public final TextView terms;
    /**
     * Binding of the included toolbar_custom_login layout. This binding invalidates and rebinds it
     * along with itself, gives it the same lifecycle owner and reports its pending bindings as its
     * own.
     */
    @NonNull
    public final ToolbarCustomLoginBinding toolbar;
    /**
     * Bindable, so assigning it through setVm fires a property change for variable id 30.
     */
    @Bindable
    protected SignUpVM mVm;

    /**
     * Two observable objects are watched: the vm and the toolbar binding.
     */
    protected ActivitySignUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AppCompatCheckBox checkbox, EditText code, EditText confirmPassword, EditText email
            , EditText name, Button next, EditText password, EditText phone, TextView terms
            , ToolbarCustomLoginBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.code = code;
        this.confirmPassword = confirmPassword;
        this.email = email;
        this.name = name;
        this.next = next;
        this.password = password;
        this.phone = phone;
        this.terms = terms;
        this.toolbar = toolbar;
    }

    /**
     * Setting the vm schedules a rebind. The registration and terms clicks read the vm when they
     * happen.
     */
    public abstract void setVm(@Nullable SignUpVM vm);

    @Nullable
    public SignUpVM getVm() {
        // Null until setVm is given a vm, and null again after setVm(null).
        return mVm;
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, R.layout.activity_sign_up, null, false, bindingComponent);
    }

    public static ActivitySignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignUpBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        // Only for a view inflated from activity_sign_up. A view from another layout fails the
        // cast.
        return (ActivitySignUpBinding) bind(bindingComponent, view, R.layout.activity_sign_up);
    }
}

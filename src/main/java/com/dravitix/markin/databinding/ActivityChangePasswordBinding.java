/*
 * Base type for the change-password screen's binding. It holds ten view references as public final
 * fields plus the ChangePasswordVM that the layout reads. A subclass supplies setVm, and getVm
 * returns whatever that subclass stored in mVm. All of the static inflate and bind overloads use
 * the activity_change_password layout and fall back to DataBindingUtil's default component when
 * none is given.
 */
package com.dravitix.markin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.viewmodel.ChangePasswordVM;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final EditText confirmPassword;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constrain;
    /**
     * The include slot is typed as a plain View, not as a nested binding.
     */
    @NonNull
    public final View include;
    @NonNull
    public final EditText newPassword;
    @NonNull
    public final Button next;
    @NonNull
    public final EditText oldPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayout2;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayout3;
    @Bindable
    protected ChangePasswordVM mVm;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and tells it how many observed
     * objects the subclass registers.
     */
    protected ActivityChangePasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , EditText confirmPassword
        , androidx.constraintlayout.widget.ConstraintLayout constrain
        , View include
        , EditText newPassword
        , Button next
        , EditText oldPassword
        , com.google.android.material.textfield.TextInputLayout textInputLayout
        , com.google.android.material.textfield.TextInputLayout textInputLayout2
        , com.google.android.material.textfield.TextInputLayout textInputLayout3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.confirmPassword = confirmPassword;
        this.constrain = constrain;
        this.include = include;
        this.newPassword = newPassword;
        this.next = next;
        this.oldPassword = oldPassword;
        this.textInputLayout = textInputLayout;
        this.textInputLayout2 = textInputLayout2;
        this.textInputLayout3 = textInputLayout3;
    }

    /**
     * Implementations are expected to store vm in mVm and schedule a rebind.
     */
    public abstract void setVm(@Nullable ChangePasswordVM vm);

    @Nullable
    public ChangePasswordVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Uses the default component when the caller passes none.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChangePasswordBinding)DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, com.dravitix.markin.R.layout.activity_change_password, viewGroup, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy.
        return (ActivityChangePasswordBinding)DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, com.dravitix.markin.R.layout.activity_change_password, null, false, bindingComponent);
    }
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that has already been inflated from activity_change_password, instead of
        // inflating a new one.
        return (ActivityChangePasswordBinding)bind(bindingComponent, view, com.dravitix.markin.R.layout.activity_change_password);
    }
}

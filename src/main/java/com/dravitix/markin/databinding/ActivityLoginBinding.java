/*
 * Declares the views and the LoginVM variable of the login screen, which the generated
 * ActivityLoginBindingImpl fills from the inflated layout and then binds. Of the twelve view
 * fields, only phone, password, login and forgetPassword get binding expressions. The others are
 * found by id, except toolbar, which is built from the included layout. Every inflate and bind
 * path passes the activity_login layout id to DataBindingUtil and uses the default component when
 * none is given.
 */
package com.dravitix.markin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.R;
import com.dravitix.markin.viewmodel.LoginVM;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

/**
 * Holds the views of the activity_login layout, its included toolbar and the LoginVM they show.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * facebook, google and twitterLogin are plain Buttons found by id, and this binding sets no
     * listener on any of them.
     */
    @NonNull
    public final Button facebook;
    @NonNull
    public final TextView forgetPassword;
    @NonNull
    public final Button google;
    @NonNull
    public final Button login;
    /**
     * A Facebook SDK button, found by id, which the binding leaves untouched.
     */
    @NonNull
    public final LoginButton loginButton;
    /**
     * Passed to LoginVM.setTouch together with phone on each vm change or full rebind, and handed
     * to the vm by the login click.
     */
    @NonNull
    public final EditText password;
    /**
     * Gets key 1 in its setTouch call, while password gets key 2.
     */
    @NonNull
    public final EditText phone;
    /**
     * Has no binding expression, and the login click hands it to the vm along with phone and
     * password.
     */
    @NonNull
    public final CheckBox rememberMe;
    @NonNull
    public final SignInButton signInButton;
    /**
     * The included toolbar's binding, which is invalidated, executed and given the lifecycle owner
     * together with this one.
     */
    @NonNull
    public final ToolbarCustomLoginBinding toolbar;
    @NonNull
    public final TwitterLoginButton twitter;
    @NonNull
    public final Button twitterLogin;
    /**
     * Bindable, so assigning it through setVm fires a property change for variable id 30.
     */
    @Bindable
    protected LoginVM mVm;

    /**
     * The Impl passes 2 as _localFieldCount, one for the vm and one for the toolbar, and the view
     * arguments follow the field order.
     */
    protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Button facebook, TextView forgetPassword, Button google, Button login
            , LoginButton loginButton, EditText password, EditText phone, CheckBox rememberMe
            , SignInButton signInButton, ToolbarCustomLoginBinding toolbar, TwitterLoginButton twitter
            , Button twitterLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.facebook = facebook;
        this.forgetPassword = forgetPassword;
        this.google = google;
        this.login = login;
        this.loginButton = loginButton;
        this.password = password;
        this.phone = phone;
        this.rememberMe = rememberMe;
        this.signInButton = signInButton;
        this.toolbar = toolbar;
        this.twitter = twitter;
        this.twitterLogin = twitterLogin;
    }

    /**
     * Setting the vm schedules a rebind. The login and forgotten-password clicks read the vm when
     * they happen.
     */
    public abstract void setVm(@Nullable LoginVM vm);

    /**
     * Null until setVm runs, and the Impl ignores clicks made while it is null.
     */
    @Nullable
    public LoginVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        // There is no parent, so the returned root is unattached.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    /**
     * Uses the default component, as the inflate overloads without one do.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
        // Only for a view inflated from activity_login. A view from another layout fails the cast.
        return (ActivityLoginBinding) bind(bindingComponent, view, R.layout.activity_login);
    }
}

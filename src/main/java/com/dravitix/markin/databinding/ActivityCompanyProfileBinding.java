/*
 * Declares the binding type for the activity_company_profile layout. It holds final references to
 * the layout's views and the included toolbar binding, plus the bindable UpdateProfileCompanyVM,
 * and leaves setVm to a concrete subclass. The static inflate methods create the layout through
 * DataBindingUtil and cast the result to this type, while the bind methods attach to a view
 * already inflated from that layout. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() on, so each entry point ends in one of three calls that
 * name the layout resource.
 */
package com.dravitix.markin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.viewmodel.UpdateProfileCompanyVM;

/**
 * Abstract: the view-model handling and rebinding belong to a subclass, while callers work through
 * this type and its public view fields.
 */
public abstract class ActivityCompanyProfileBinding extends ViewDataBinding {

    @NonNull
    public final EditText aboutCompany;
    @NonNull
    public final TextView activated;
    @NonNull
    public final TextView address;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final RadioButton ceoo;
    @NonNull
    public final Spinner city;
    @NonNull
    public final EditText companyName;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView companyphoto1;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView companyphoto2;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView companyphoto3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constrain;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView edit;
    @NonNull
    public final ImageView edit1;
    @NonNull
    public final ImageView edit2;
    @NonNull
    public final ImageView edit3;
    @NonNull
    public final EditText email;
    @NonNull
    public final RadioButton employee;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imageView2;
    @NonNull
    public final Spinner industry;
    @NonNull
    public final Button next;
    @NonNull
    public final EditText phoneNumber;
    @NonNull
    public final TextView points;
    @NonNull
    public final TextView profileStatus;
    @NonNull
    public final RadioGroup radioGroup1;
    @NonNull
    public final TextView rememberMe;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final Spinner section;
    /**
     * The binding of an included layout rather than a plain view; the constructor registers it
     * with setContainedBinding so that it is handled together with this binding.
     */
    @NonNull
    public final ToolbarCustomLoginBinding toolbar;
    @NonNull
    public final View view;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view4;
    @NonNull
    public final TextView views;
    @Bindable
    protected UpdateProfileCompanyVM mVm;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass tracks; the view arguments arrive in alphabetical order and are assigned one to one
     * to the fields of the same name.
     */
    protected ActivityCompanyProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText aboutCompany, TextView activated, TextView address, androidx.cardview.widget.CardView card
        , RadioButton ceoo, Spinner city, EditText companyName
        , com.makeramen.roundedimageview.RoundedImageView companyphoto1, com.makeramen.roundedimageview.RoundedImageView companyphoto2
        , com.makeramen.roundedimageview.RoundedImageView companyphoto3, androidx.constraintlayout.widget.ConstraintLayout constrain
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout, ImageView edit
        , ImageView edit1, ImageView edit2, ImageView edit3, EditText email
        , RadioButton employee, de.hdodenhof.circleimageview.CircleImageView imageView2
        , Spinner industry, Button next, EditText phoneNumber, TextView points, TextView profileStatus
        , RadioGroup radioGroup1, TextView rememberMe, androidx.recyclerview.widget.RecyclerView rv
        , Spinner section, ToolbarCustomLoginBinding toolbar, View view, View view1
        , View view2, View view4, TextView views) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutCompany = aboutCompany;
        this.activated = activated;
        this.address = address;
        this.card = card;
        this.ceoo = ceoo;
        this.city = city;
        this.companyName = companyName;
        this.companyphoto1 = companyphoto1;
        this.companyphoto2 = companyphoto2;
        this.companyphoto3 = companyphoto3;
        this.constrain = constrain;
        this.constraintLayout = constraintLayout;
        this.edit = edit;
        this.edit1 = edit1;
        this.edit2 = edit2;
        this.edit3 = edit3;
        this.email = email;
        this.employee = employee;
        this.imageView2 = imageView2;
        this.industry = industry;
        this.next = next;
        this.phoneNumber = phoneNumber;
        this.points = points;
        this.profileStatus = profileStatus;
        this.radioGroup1 = radioGroup1;
        this.rememberMe = rememberMe;
        this.rv = rv;
        this.section = section;
        this.toolbar = toolbar;
        // Called right after the toolbar field is stored, linking the included binding to this one
        // so that it is treated as part of this binding.
        setContainedBinding(this.toolbar);
        this.view = view;
        this.view1 = view1;
        this.view2 = view2;
        this.view4 = view4;
        this.views = views;
    }

    /**
     * Implemented by the subclass, which stores the view model in mVm and schedules a rebind.
     */
    public abstract void setVm(@Nullable UpdateProfileCompanyVM vm);

    /**
     * Returns null until setVm has been called with a non-null view model.
     */
    @Nullable
    public UpdateProfileCompanyVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate with the default binding component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root; with false, root only
        // supplies layout parameters, and the binding's root view must be added by the caller.
        return (ActivityCompanyProfileBinding)DataBindingUtil.<ActivityCompanyProfileBinding>inflate(inflater, com.dravitix.markin.R.layout.activity_company_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument inflate with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the layout is inflated on its own and
        // the caller must add getRoot() to a view hierarchy.
        return (ActivityCompanyProfileBinding)DataBindingUtil.<ActivityCompanyProfileBinding>inflate(inflater, com.dravitix.markin.R.layout.activity_company_profile, null, false, bindingComponent);
    }
    public static ActivityCompanyProfileBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding.bind builds the binding for a view already inflated from
        // activity_company_profile, and the result is cast to this type.
        return (ActivityCompanyProfileBinding)bind(bindingComponent, view, com.dravitix.markin.R.layout.activity_company_profile);
    }
}

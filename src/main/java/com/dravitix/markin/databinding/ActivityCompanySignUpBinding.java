/*
 * Declares the views of the company sign-up layout as final fields, together with a bindable vm
 * slot and static inflate and bind helpers. The constructor only stores the views it is given and
 * registers the included toolbar as a nested binding. A concrete subclass supplies setVm and the
 * rebinding logic. The overloads without a component fall back to the default binding component,
 * and every variant casts DataBindingUtil's result to this type.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dravitix.markin.R;
import com.dravitix.markin.viewmodel.SignUpCompanyVM;

public abstract class ActivityCompanySignUpBinding extends ViewDataBinding {
  @NonNull
  public final EditText aboutCompany;

  @NonNull
  public final CardView card;

  @NonNull
  public final RadioButton ceoo;

  @NonNull
  public final Spinner city;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final ConstraintLayout constrain;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText email;

  @NonNull
  public final RadioButton employee;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Spinner industry;

  @NonNull
  public final Button next;

  @NonNull
  public final ImageView ph1;

  @NonNull
  public final ImageView ph2;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final ImageView photoThree;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rememberMe;

  @NonNull
  public final Spinner section;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextView textInputLayout4;

  @NonNull
  public final TextInputLayout textInputLayout5;

  @NonNull
  public final ToolbarCustomLoginBinding toolbar;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewcode;

  /**
   * Protected so that a subclass can store the model in setVm, and read back by getVm; it is null
   * until setVm is called.
   */
  @Bindable
  protected SignUpCompanyVM mVm;

  /**
   * _localFieldCount is the number of observable fields that the subclass tracks, and it is passed
   * straight to ViewDataBinding. The views arrive already resolved, so the constructor only
   * assigns them.
   */
  protected ActivityCompanySignUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText aboutCompany, CardView card, RadioButton ceoo, Spinner city, EditText code,
      EditText companyName, ConstraintLayout constrain, ConstraintLayout constraintLayout,
      EditText email, RadioButton employee, ImageView imageView2, Spinner industry, Button next,
      ImageView ph1, ImageView ph2, TextInputEditText phoneNumber, ImageView photoThree,
      RadioGroup radioGroup1, RecyclerView recyclerView, TextView rememberMe, Spinner section,
      TextInputLayout textInputLayout, TextInputLayout textInputLayout2,
      TextInputLayout textInputLayout3, TextView textInputLayout4,
      TextInputLayout textInputLayout5, ToolbarCustomLoginBinding toolbar, View view,
      View view1, View view2, View view3, View viewcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutCompany = aboutCompany;
    this.card = card;
    this.ceoo = ceoo;
    this.city = city;
    this.code = code;
    this.companyName = companyName;
    this.constrain = constrain;
    this.constraintLayout = constraintLayout;
    this.email = email;
    this.employee = employee;
    this.imageView2 = imageView2;
    this.industry = industry;
    this.next = next;
    this.ph1 = ph1;
    this.ph2 = ph2;
    this.phoneNumber = phoneNumber;
    this.photoThree = photoThree;
    this.radioGroup1 = radioGroup1;
    this.recyclerView = recyclerView;
    this.rememberMe = rememberMe;
    this.section = section;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout4 = textInputLayout4;
    this.textInputLayout5 = textInputLayout5;
    this.toolbar = toolbar;
    // Registers the toolbar binding as nested within this one, since its views belong to this
    // layout.
    setContainedBinding(this.toolbar);
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewcode = viewcode;
  }

  /**
   * Left to the concrete subclass, which decides how a new model triggers rebinding.
   */
  public abstract void setVm(@Nullable SignUpCompanyVM Vm);

  @Nullable
  public SignUpCompanyVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCompanySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so no custom binding
    // adapters are supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompanySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated view is added to root. The cast relies on
    // activity_company_sign_up producing this binding type.
    return (ActivityCompanySignUpBinding) DataBindingUtil.inflate(inflater, R.layout.activity_company_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompanySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false inflate the view unattached, so no parent's layout parameters are
    // applied.
    return (ActivityCompanySignUpBinding) DataBindingUtil.inflate(inflater, R.layout.activity_company_sign_up, null, false, component);
  }

  /**
   * Binds to a view that already exists instead of inflating a new one, using the default
   * component.
   */
  public static ActivityCompanySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCompanySignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_company_sign_up layout for the cast to
    // hold.
    return (ActivityCompanySignUpBinding)bind(component, view, R.layout.activity_company_sign_up);
  }
}

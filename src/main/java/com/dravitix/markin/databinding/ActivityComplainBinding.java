/*
 * Declares the binding type for the complaint screen layout: ten view references fixed at
 * construction, a bindable ComplainsVM held in mVm, and static inflate and bind helpers. Every
 * helper ends in DataBindingUtil with the activity_complain layout, using the default
 * DataBindingComponent when none is given. setVm is left to the concrete subclass, which also
 * decides how view model changes reach the views.
 */
package com.dravitix.markin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.dravitix.markin.viewmodel.ComplainsVM;

public abstract class ActivityComplainBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final Spinner city;

  @NonNull
  public final TextView close;

  @NonNull
  public final EditText complain;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final View include2;

  @NonNull
  public final TextView mail;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView send;

  @NonNull
  public final View view1;

  @Bindable
  protected ComplainsVM mVm;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will register;
   * the views are stored exactly as passed.
   */
  protected ActivityComplainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, androidx.cardview.widget.CardView card, Spinner city,
      TextView close, EditText complain, ConstraintLayout constraintLayout2,
      View include2, TextView mail, TextView phone, TextView send,
      View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.city = city;
    this.close = close;
    this.complain = complain;
    this.constraintLayout2 = constraintLayout2;
    this.include2 = include2;
    this.mail = mail;
    this.phone = phone;
    this.send = send;
    this.view1 = view1;
  }

  public abstract void setVm(@Nullable ComplainsVM vm);

  @Nullable
  public ComplainsVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot follows the LayoutInflater rules: when true, the inflated tree is added to
    // root.
    return (ActivityComplainBinding)DataBindingUtil.<ActivityComplainBinding>inflate(inflater, com.dravitix.markin.R.layout.activity_complain, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so no parent supplies layout parameters.
    return (ActivityComplainBinding)DataBindingUtil.<ActivityComplainBinding>inflate(inflater, com.dravitix.markin.R.layout.activity_complain, null, false, bindingComponent);
  }

  public static ActivityComplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityComplainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view of this layout that is already inflated instead of inflating a new one, and
    // casts the result to this type.
    return (ActivityComplainBinding)bind(bindingComponent, view, com.dravitix.markin.R.layout.activity_complain);
  }
}

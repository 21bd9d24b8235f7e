/*
 * Holds typed references to the views of the activity_about_company layout plus the bound
 * AboutCompanyVM. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_about_company, and the overloads without a DataBindingComponent fill in
 * DataBindingUtil's default. The bind overloads wrap a view already inflated from that layout. The
 * class is abstract, so a subclass implements setVm and does the actual binding of the view model
 * to these views.
 */
package com.dravitix.markin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.R;
import com.dravitix.markin.viewmodel.AboutCompanyVM;
import com.makeramen.roundedimageview.RoundedImageView;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class ActivityAboutCompanyBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the references cannot be
   * swapped after the binding is created.
   */
  @NonNull
  public final TextView aboutCompany;
  @NonNull
  public final TextView add;
  @NonNull
  public final ConstraintLayout appBarLayout;
  @NonNull
  public final ImageButton back;
  @NonNull
  public final TextView companyDescription;
  @NonNull
  public final ConstraintLayout constrain;
  @NonNull
  public final TextView description;
  @NonNull
  public final RoundedImageView imageView1;
  @NonNull
  public final LinearLayout linear;
  @NonNull
  public final TextView mail;
  @NonNull
  public final Button next;
  @NonNull
  public final TextView phone;
  @NonNull
  public final RoundedImageView photoOne;
  @NonNull
  public final RoundedImageView photoThree;
  @NonNull
  public final RoundedImageView photoTwo;
  @NonNull
  public final ScrollView scroll;
  @NonNull
  public final ScaleRatingBar simpleRatingBar;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView views;
  /**
   * Starts as null and stays null until a subclass stores a view model through setVm, so getVm can
   * return null.
   */
  @Bindable
  protected AboutCompanyVM mVm;

  /**
   * _localFieldCount is passed straight to ViewDataBinding together with the root view, and each
   * view argument is stored in the field of the same name.
   */
  protected ActivityAboutCompanyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView aboutCompany, TextView add, ConstraintLayout appBarLayout,
      ImageButton back, TextView companyDescription, ConstraintLayout constrain,
      TextView description, RoundedImageView imageView1, LinearLayout linear, TextView mail,
      Button next, TextView phone, RoundedImageView photoOne, RoundedImageView photoThree,
      RoundedImageView photoTwo, ScrollView scroll, ScaleRatingBar simpleRatingBar,
      TextView textView2, TextView titleText, TextView views) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutCompany = aboutCompany;
    this.add = add;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.companyDescription = companyDescription;
    this.constrain = constrain;
    this.description = description;
    this.imageView1 = imageView1;
    this.linear = linear;
    this.mail = mail;
    this.next = next;
    this.phone = phone;
    this.photoOne = photoOne;
    this.photoThree = photoThree;
    this.photoTwo = photoTwo;
    this.scroll = scroll;
    this.simpleRatingBar = simpleRatingBar;
    this.textView2 = textView2;
    this.titleText = titleText;
    this.views = views;
  }

  /**
   * May return null when no view model has been set yet.
   */
  @Nullable
  public AboutCompanyVM getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable AboutCompanyVM vm);

  /**
   * With attachToRoot true the inflated tree is added to root; the default DataBindingComponent is
   * looked up on each call.
   */
  @NonNull
  public static ActivityAboutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAboutCompanyBinding)DataBindingUtil.<ActivityAboutCompanyBinding>inflate(inflater, R.layout.activity_about_company, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAboutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the returned tree has no parent and LayoutInflater does not
   * resolve the XML root's layout_ attributes against one.
   */
  @NonNull
  public static ActivityAboutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAboutCompanyBinding)DataBindingUtil.<ActivityAboutCompanyBinding>inflate(inflater, R.layout.activity_about_company, null, false, bindingComponent);
  }

  /**
   * The view must come from activity_about_company, since the three-argument bind below uses that
   * layout id to choose the binding.
   */
  public static ActivityAboutCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutCompanyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The unqualified bind resolves to ViewDataBinding's static three-argument method, not to this
    // class's two-argument overload, so it does not recurse.
    return (ActivityAboutCompanyBinding)bind(bindingComponent, view, R.layout.activity_about_company);
  }
}

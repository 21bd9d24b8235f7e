/*
 * Finds the binding class for an inflated root view and a layout id by checking the view's root
 * tag against a table that maps each tag to its layout id. getDataBinder builds a binding only
 * when the tag and the id agree, and getLayoutId answers from the table alone. convertBrIdToString
 * turns a BR id back into its field name by reflection, and collectDependencies adds the base
 * adapter library's mapper, which the merged mapper also consults.
 */
package com.dravitix.markin;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.databinding.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each binding layout of the app to its binding class. A binding layout is known by the tag
 * on its root view, "layout/NAME_0", from which the binding reads its views.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /** The root tag of each binding layout, to its layout id. */
  private static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

  static {
    // Sixteen entries, one for each case in getDataBinder. A layout added here also needs its case
    // there, or it passes the tag check and still returns null.
    sKeys.put("layout/activity_about_company_0", R.layout.activity_about_company);
    sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
    sKeys.put("layout/activity_company_profile_0", R.layout.activity_company_profile);
    sKeys.put("layout/activity_company_sign_up_0", R.layout.activity_company_sign_up);
    sKeys.put("layout/activity_complain_0", R.layout.activity_complain);
    sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
    sKeys.put("layout/activity_login_0", R.layout.activity_login);
    sKeys.put("layout/activity_new_password_0", R.layout.activity_new_password);
    sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
    sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
    sKeys.put("layout/item_city_0", R.layout.item_city);
    sKeys.put("layout/item_emergency_0", R.layout.item_emergency);
    sKeys.put("layout/item_home_0", R.layout.item_home);
    sKeys.put("layout/item_message_0", R.layout.item_message);
    sKeys.put("layout/item_search_word_0", R.layout.item_search_word);
    sKeys.put("layout/toolbar_custom_login_0", R.layout.toolbar_custom_login);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any tag that is not a String fails the check below, including null from a view with no tag.
    final Object tag = view.getTag();
    // A layout that is not a binding layout, or a root from another layout, gives no binding.
    if (!(tag instanceof String) || !Integer.valueOf(layoutId).equals(sKeys.get(tag))) {
      return null;
    }
    // For example, tag "layout/item_city_0" with R.layout.item_city builds an ItemCityBindingImpl.
    // The same tag with R.layout.item_home already returned null above, because the table maps
    // that tag to item_city's id.
    switch ((String) tag) {
      case "layout/activity_about_company_0":
        return new ActivityAboutCompanyBindingImpl(component, view);
      case "layout/activity_change_password_0":
        return new ActivityChangePasswordBindingImpl(component, view);
      case "layout/activity_company_profile_0":
        return new ActivityCompanyProfileBindingImpl(component, view);
      case "layout/activity_company_sign_up_0":
        return new ActivityCompanySignUpBindingImpl(component, view);
      case "layout/activity_complain_0":
        return new ActivityComplainBindingImpl(component, view);
      case "layout/activity_filter_0":
        return new ActivityFilterBindingImpl(component, view);
      case "layout/activity_login_0":
        return new ActivityLoginBindingImpl(component, view);
      case "layout/activity_new_password_0":
        return new ActivityNewPasswordBindingImpl(component, view);
      case "layout/activity_profile_0":
        return new ActivityProfileBindingImpl(component, view);
      case "layout/activity_sign_up_0":
        return new ActivitySignUpBindingImpl(component, view);
      case "layout/item_city_0":
        return new ItemCityBindingImpl(component, view);
      case "layout/item_emergency_0":
        return new ItemEmergencyBindingImpl(component, view);
      case "layout/item_home_0":
        return new ItemHomeBindingImpl(component, view);
      case "layout/item_message_0":
        return new ItemMessageBindingImpl(component, view);
      case "layout/item_search_word_0":
        return new ItemSearchWordBindingImpl(component, view);
      case "layout/toolbar_custom_login_0":
        return new ToolbarCustomLoginBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No binding layout of the app has a <merge> root, so none binds several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, which callers get in place of a layout id.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = sKeys.get(tag);
    // The Integer from the table is unboxed here, and the null check first keeps a missing key
    // from throwing.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The names are read from BR's own fields, so they cannot drift from the ids.
    for (Field field : BR.class.getFields()) {
      try {
        // getFields gives BR's public fields, which are all static ints, so getInt(null) reads
        // each value. For example, localId 30 matches the field vm and returns "vm".
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An access failure ends the search with null and does not try the remaining fields.
        return null;
      }
    }
    // An id with no field, such as 38 or -1, gives null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A one-element list holding the base adapter library's mapper, which the merged mapper that
    // holds this one registers as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}

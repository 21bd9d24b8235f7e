/*
 * Fills the two fields of a BaseActivity that already exists, taking a CompanyData and a UserData
 * from two providers. The providers are stored at construction, and each injectMembers call copies
 * one value from each into the activity.
 */
package com.dravitix.markin.view;

import com.dravitix.markin.model.CompanyData;
import com.dravitix.markin.model.UserData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<CompanyData> companyProvider;

  private final Provider<UserData> userProvider;

  public BaseActivity_MembersInjector(
      Provider<CompanyData> companyProvider, Provider<UserData> userProvider) {
    this.companyProvider = companyProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<CompanyData> companyProvider, Provider<UserData> userProvider) {
    return new BaseActivity_MembersInjector(companyProvider, userProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Company is assigned before user, and get is called once on each provider per injection, so
    // whether values are shared depends on each provider's scope.
    injectCompany(instance, companyProvider.get());
    injectUser(instance, userProvider.get());
  }

  /**
   * These static setters let other code assign a single field without a provider; they write the
   * value as given, with no null check.
   */
  public static void injectCompany(BaseActivity instance, CompanyData company) {
    instance.company = company;
  }

  public static void injectUser(BaseActivity instance, UserData user) {
    instance.user = user;
  }
}

/*
 * Builds the injection graph from one required AndroidModule. initialize wraps the
 * application-context, company and user factories in DoubleCheck, so each yields one instance per
 * component. The inject overloads write those instances into activities, view models and adapters
 * through their MembersInjector helpers. The overloads for the application, AboutCompanyVM and
 * FilterVM do nothing.
 */
package com.dravitix.markin.dagger;

import android.app.Application;

import com.dravitix.markin.adapter.FilterResultAdapter;
import com.dravitix.markin.adapter.FilterResultAdapter_MembersInjector;
import com.dravitix.markin.adapter.HomeAdapter;
import com.dravitix.markin.adapter.HomeAdapter_MembersInjector;
import com.dravitix.markin.helper.DravitixApplication;
import com.dravitix.markin.model.CompanyData;
import com.dravitix.markin.model.UserData;
import com.dravitix.markin.view.BaseActivity;
import com.dravitix.markin.view.BaseActivity_MembersInjector;
import com.dravitix.markin.viewmodel.AboutCompanyVM;
import com.dravitix.markin.viewmodel.AdsVM;
import com.dravitix.markin.viewmodel.AdsVM_MembersInjector;
import com.dravitix.markin.viewmodel.FilterVM;
import com.dravitix.markin.viewmodel.ItemMessageVM;
import com.dravitix.markin.viewmodel.ItemMessageVM_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by the company and user factories, so both receive the same memoized Application.
   */
  private Provider<Application> provideApplicationContextProvider;

  private Provider<CompanyData> provideCompanyProvider;

  private Provider<UserData> provideUserProvider;

  /**
   * Only reachable through Builder.build, which guarantees androidModule is set before initialize
   * reads it.
   */
  private DaggerAppComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the context provider must be assigned first, because the next two factories
   * capture the field's current value, and swapping the steps would hand them null.
   */
  private void initialize(Builder builder) {
    // DoubleCheck runs the wrapped factory on the first get and returns that same object on every
    // later get.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideApplicationContextFactory.create(builder.androidModule));

    this.provideCompanyProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideCompanyFactory.create(
                builder.androidModule, provideApplicationContextProvider));

    this.provideUserProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideUserFactory.create(
                builder.androidModule, provideApplicationContextProvider));
  }

  /**
   * Nothing is injected, so this call is a no-op, as are the AboutCompanyVM and FilterVM overloads
   * below.
   */
  @Override
  public void inject(DravitixApplication application) {
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(AdsVM discountVM) {
    injectAdsVM(discountVM);
  }

  @Override
  public void inject(AboutCompanyVM aboutCompanyVM) {
  }

  @Override
  public void inject(ItemMessageVM itemMessageVM) {
    injectItemMessageVM(itemMessageVM);
  }

  @Override
  public void inject(HomeAdapter homeAdapter) {
    injectHomeAdapter(homeAdapter);
  }

  @Override
  public void inject(FilterResultAdapter filterResultAdapter) {
    injectFilterResultAdapter(filterResultAdapter);
  }

  @Override
  public void inject(FilterVM filterVM) {
  }

  /**
   * Company is set before user. Both values come from memoized providers, so every injected
   * activity shares the same CompanyData and UserData objects.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectCompany(
        instance, provideCompanyProvider.get());
    BaseActivity_MembersInjector.injectUser(
        instance, provideUserProvider.get());
    return instance;
  }

  /**
   * Every target that receives the user, here and in the methods below, gets the same cached
   * UserData instance as BaseActivity.
   */
  private AdsVM injectAdsVM(AdsVM instance) {
    AdsVM_MembersInjector.injectUser(instance, provideUserProvider.get());
    return instance;
  }

  private ItemMessageVM injectItemMessageVM(ItemMessageVM instance) {
    ItemMessageVM_MembersInjector.injectUser(instance, provideUserProvider.get());
    return instance;
  }

  private HomeAdapter injectHomeAdapter(HomeAdapter instance) {
    HomeAdapter_MembersInjector.injectUser(instance, provideUserProvider.get());
    return instance;
  }

  private FilterResultAdapter injectFilterResultAdapter(FilterResultAdapter instance) {
    FilterResultAdapter_MembersInjector.injectUser(instance, provideUserProvider.get());
    return instance;
  }

  public static final class Builder {
    private AndroidModule androidModule;

    private Builder() {
    }

    public AppComponent build() {
      if (androidModule == null) {
        throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder androidModule(AndroidModule androidModule) {
      // Rejects null here, so the check in build only catches the case where this setter was never
      // called.
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }
  }
}

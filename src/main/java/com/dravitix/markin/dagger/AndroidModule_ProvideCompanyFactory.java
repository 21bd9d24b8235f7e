/*
 * Supplies CompanyData by calling AndroidModule.provideCompany with the Application taken from
 * appProvider. get, provideInstance and proxyProvideCompany form one chain, and the last one turns
 * a null result into a NullPointerException carrying the @Provides message.
 */
package com.dravitix.markin.dagger;

import android.app.Application;

import com.dravitix.markin.model.CompanyData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideCompanyFactory implements Factory<CompanyData> {
  private final AndroidModule module;

  private final Provider<Application> appProvider;

  public AndroidModule_ProvideCompanyFactory(
      AndroidModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public CompanyData get() {
    return provideInstance(module, appProvider);
  }

  public static CompanyData provideInstance(
      AndroidModule module, Provider<Application> appProvider) {
    // The Application is fetched on every call and nothing is cached here, so each get runs
    // provideCompany again unless a wrapper such as the component's DoubleCheck memoizes it.
    return proxyProvideCompany(module, appProvider.get());
  }

  public static AndroidModule_ProvideCompanyFactory create(
      AndroidModule module, Provider<Application> appProvider) {
    return new AndroidModule_ProvideCompanyFactory(module, appProvider);
  }

  /**
   * Static so that callers holding a module and an Application can produce a value without
   * building a factory, while still getting the null check.
   */
  public static CompanyData proxyProvideCompany(AndroidModule instance, Application app) {
    return Preconditions.checkNotNull(
        instance.provideCompany(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies UserData by calling AndroidModule.provideUser with the Application taken from
 * appProvider. get, provideInstance and proxyProvideUser form one chain, and the last rejects a
 * null result with a NullPointerException that carries the @Provides message.
 */
package com.dravitix.markin.dagger;

import android.app.Application;

import com.dravitix.markin.model.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideUserFactory implements Factory<UserData> {
  private final AndroidModule module;

  private final Provider<Application> appProvider;

  public AndroidModule_ProvideUserFactory(
      AndroidModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public UserData get() {
    return provideInstance(module, appProvider);
  }

  public static UserData provideInstance(
      AndroidModule module, Provider<Application> appProvider) {
    // appProvider is queried on every call and the result is not cached, so repeated gets call
    // provideUser repeatedly unless DoubleCheck wraps this factory, as the component does.
    return proxyProvideUser(module, appProvider.get());
  }

  public static AndroidModule_ProvideUserFactory create(
      AndroidModule module, Provider<Application> appProvider) {
    return new AndroidModule_ProvideUserFactory(module, appProvider);
  }

  /**
   * Static so that the component or tests can call the module method directly with a given
   * Application and still get the non-null check.
   */
  public static UserData proxyProvideUser(AndroidModule instance, Application app) {
    return Preconditions.checkNotNull(
        instance.provideUser(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

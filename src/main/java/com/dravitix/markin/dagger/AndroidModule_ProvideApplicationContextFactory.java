/*
 * Supplies the Application held by an AndroidModule to Dagger. get and provideInstance both end in
 * proxyProvideApplicationContext, which asks the module each time and throws a
 * NullPointerException with a fixed message when the module returns null.
 */
package com.dravitix.markin.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideApplicationContextFactory implements Factory<Application> {
  private final AndroidModule module;

  public AndroidModule_ProvideApplicationContextFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(AndroidModule module) {
    return proxyProvideApplicationContext(module);
  }

  public static AndroidModule_ProvideApplicationContextFactory create(AndroidModule module) {
    // No value is cached, so each get calls the module again.
    return new AndroidModule_ProvideApplicationContextFactory(module);
  }

  public static Application proxyProvideApplicationContext(AndroidModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

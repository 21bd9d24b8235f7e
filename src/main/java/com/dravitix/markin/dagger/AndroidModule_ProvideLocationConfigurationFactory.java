/*
 * Supplies a LocationConfiguration from AndroidModule.provideLocationConfiguration, which takes no
 * dependencies, so the factory holds only the module. get delegates through provideInstance to
 * proxyProvideLocationConfiguration, which rejects a null result with a NullPointerException.
 */
package com.dravitix.markin.dagger;

import com.yayandroid.locationmanager.configuration.LocationConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideLocationConfigurationFactory
    implements Factory<LocationConfiguration> {
  private final AndroidModule module;

  public AndroidModule_ProvideLocationConfigurationFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public LocationConfiguration get() {
    // No caching happens here, so every get builds the configuration anew through the module.
    return provideInstance(module);
  }

  public static LocationConfiguration provideInstance(AndroidModule module) {
    return proxyProvideLocationConfiguration(module);
  }

  public static AndroidModule_ProvideLocationConfigurationFactory create(AndroidModule module) {
    return new AndroidModule_ProvideLocationConfigurationFactory(module);
  }

  public static LocationConfiguration proxyProvideLocationConfiguration(AndroidModule instance) {
    // A module method that returns null fails at this point instead of handing null to the code
    // that asked for it.
    return Preconditions.checkNotNull(
        instance.provideLocationConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

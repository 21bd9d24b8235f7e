/*
 * Sets the user field of an existing AdsVM from a UserData provider held since construction; that
 * field stays unset until injectMembers or injectUser runs.
 */
package com.dravitix.markin.viewmodel;

import com.dravitix.markin.model.UserData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsVM_MembersInjector implements MembersInjector<AdsVM> {
  private final Provider<UserData> userProvider;

  public AdsVM_MembersInjector(Provider<UserData> userProvider) {
    this.userProvider = userProvider;
  }

  public static MembersInjector<AdsVM> create(Provider<UserData> userProvider) {
    return new AdsVM_MembersInjector(userProvider);
  }

  @Override
  public void injectMembers(AdsVM instance) {
    // Each call asks the provider for a value once and overwrites any user already set.
    injectUser(instance, userProvider.get());
  }

  public static void injectUser(AdsVM instance, UserData user) {
    instance.user = user;
  }
}

/*
 * Assigns the shared UserData to a HomeAdapter. injectMembers reads the stored provider once per
 * call and delegates to the static injectUser, which DaggerAppComponent also calls with its own
 * cached user provider.
 */
package com.dravitix.markin.adapter;

import com.dravitix.markin.model.UserData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAdapter_MembersInjector implements MembersInjector<HomeAdapter> {
  private final Provider<UserData> userProvider;

  public HomeAdapter_MembersInjector(Provider<UserData> userProvider) {
    this.userProvider = userProvider;
  }

  public static MembersInjector<HomeAdapter> create(Provider<UserData> userProvider) {
    return new HomeAdapter_MembersInjector(userProvider);
  }

  @Override
  public void injectMembers(HomeAdapter instance) {
    injectUser(instance, userProvider.get());
  }

  public static void injectUser(HomeAdapter instance, UserData user) {
    // The field is written directly, so it needs package access, and a repeated call simply
    // overwrites the previous user.
    instance.user = user;
  }
}

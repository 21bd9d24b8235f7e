/*
 * Assigns the shared UserData to a FilterResultAdapter. injectMembers takes one value from the
 * provider given at construction and passes it to the static injectUser, which the component also
 * calls directly with its own provider's value.
 */
package com.dravitix.markin.adapter;

import com.dravitix.markin.model.UserData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterResultAdapter_MembersInjector
    implements MembersInjector<FilterResultAdapter> {
  private final Provider<UserData> userProvider;

  public FilterResultAdapter_MembersInjector(Provider<UserData> userProvider) {
    this.userProvider = userProvider;
  }

  public static MembersInjector<FilterResultAdapter> create(Provider<UserData> userProvider) {
    return new FilterResultAdapter_MembersInjector(userProvider);
  }

  @Override
  public void injectMembers(FilterResultAdapter instance) {
    injectUser(instance, userProvider.get());
  }

  public static void injectUser(FilterResultAdapter instance, UserData user) {
    // The field is written directly, so it must stay visible from this package, and whatever value
    // is passed, including null, is stored as is.
    instance.user = user;
  }
}

/*
 * Sets the user field of an existing ItemMessageVM to a UserData taken from the provider passed in
 * at construction; the field stays unset until injectMembers or injectUser is called.
 */
package com.dravitix.markin.viewmodel;

import com.dravitix.markin.model.UserData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemMessageVM_MembersInjector implements MembersInjector<ItemMessageVM> {
  private final Provider<UserData> userProvider;

  public ItemMessageVM_MembersInjector(Provider<UserData> userProvider) {
    this.userProvider = userProvider;
  }

  public static MembersInjector<ItemMessageVM> create(Provider<UserData> userProvider) {
    return new ItemMessageVM_MembersInjector(userProvider);
  }

  @Override
  public void injectMembers(ItemMessageVM instance) {
    // Each injection calls get once, so a repeated call replaces the earlier user with whatever
    // the provider returns now.
    injectUser(instance, userProvider.get());
  }

  public static void injectUser(ItemMessageVM instance, UserData user) {
    instance.user = user;
  }
}

/*
 * Supplies UserDataStore, the same store that MainActivityViewModel_Factory requests, by resolving
 * the Context provider at get time and constructing a new store on each call.
 */
package ru.prilatia.quality.mobile.core.data.datastore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserDataStore_Factory implements Factory<UserDataStore> {
  private final Provider<Context> appContextProvider;

  private UserDataStore_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UserDataStore get() {
    return newInstance(appContextProvider.get());
  }

  public static UserDataStore_Factory create(Provider<Context> appContextProvider) {
    return new UserDataStore_Factory(appContextProvider);
  }

  public static UserDataStore newInstance(Context appContext) {
    return new UserDataStore(appContext);
  }
}

/*
 * Builds UserSignatureDataStore from a Context; the factory only stores its provider, so a null
 * provider passed to create fails later in get with a NullPointerException rather than at
 * creation, and every get returns a new store.
 */
package ru.prilatia.quality.mobile.core.data.datastore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSignatureDataStore_Factory implements Factory<UserSignatureDataStore> {
  private final Provider<Context> appContextProvider;

  private UserSignatureDataStore_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UserSignatureDataStore get() {
    return newInstance(appContextProvider.get());
  }

  public static UserSignatureDataStore_Factory create(Provider<Context> appContextProvider) {
    return new UserSignatureDataStore_Factory(appContextProvider);
  }

  public static UserSignatureDataStore newInstance(Context appContext) {
    return new UserSignatureDataStore(appContext);
  }
}

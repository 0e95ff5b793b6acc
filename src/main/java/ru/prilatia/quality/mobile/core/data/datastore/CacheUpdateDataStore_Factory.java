/*
 * Builds CacheUpdateDataStore from a Context provider; the context is resolved only when get is
 * called, and each call constructs a new store, so any sharing depends on how the binding is
 * scoped.
 */
package ru.prilatia.quality.mobile.core.data.datastore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CacheUpdateDataStore_Factory implements Factory<CacheUpdateDataStore> {
  private final Provider<Context> appContextProvider;

  private CacheUpdateDataStore_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CacheUpdateDataStore get() {
    return newInstance(appContextProvider.get());
  }

  public static CacheUpdateDataStore_Factory create(Provider<Context> appContextProvider) {
    return new CacheUpdateDataStore_Factory(appContextProvider);
  }

  public static CacheUpdateDataStore newInstance(Context appContext) {
    return new CacheUpdateDataStore(appContext);
  }
}

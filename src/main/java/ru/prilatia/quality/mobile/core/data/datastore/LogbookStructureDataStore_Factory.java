/*
 * Creates LogbookStructureDataStore instances from a Context; create wraps the provider without
 * resolving it, get resolves the context and builds a fresh store each time, and newInstance lets
 * callers pass a context directly without a provider.
 */
package ru.prilatia.quality.mobile.core.data.datastore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogbookStructureDataStore_Factory implements Factory<LogbookStructureDataStore> {
  private final Provider<Context> appContextProvider;

  private LogbookStructureDataStore_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LogbookStructureDataStore get() {
    return newInstance(appContextProvider.get());
  }

  public static LogbookStructureDataStore_Factory create(Provider<Context> appContextProvider) {
    return new LogbookStructureDataStore_Factory(appContextProvider);
  }

  public static LogbookStructureDataStore newInstance(Context appContext) {
    return new LogbookStructureDataStore(appContext);
  }
}

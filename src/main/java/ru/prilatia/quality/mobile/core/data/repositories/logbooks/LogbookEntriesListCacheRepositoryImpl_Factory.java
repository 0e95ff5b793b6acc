/*
 * Supplies LogbookEntriesListCacheRepositoryImpl objects to Dagger through a stateless factory:
 * get() delegates to newInstance(), which calls the no-argument constructor, so every get() yields
 * a fresh object.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks;

import dagger.internal.Factory;

public final class LogbookEntriesListCacheRepositoryImpl_Factory implements Factory<LogbookEntriesListCacheRepositoryImpl> {
  @Override
  public LogbookEntriesListCacheRepositoryImpl get() {
    return newInstance();
  }

  public static LogbookEntriesListCacheRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogbookEntriesListCacheRepositoryImpl newInstance() {
    return new LogbookEntriesListCacheRepositoryImpl();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first touches InstanceHolder.
     */
    static final LogbookEntriesListCacheRepositoryImpl_Factory INSTANCE = new LogbookEntriesListCacheRepositoryImpl_Factory();
  }
}

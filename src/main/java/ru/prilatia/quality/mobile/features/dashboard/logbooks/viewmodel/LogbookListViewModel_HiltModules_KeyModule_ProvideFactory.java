/*
 * Supplies KeyModule's flag for LogbookListViewModel as a Factory<Boolean>. create always returns
 * one shared instance, held in a nested class so that it is built on first use.
 */
package ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel;

import dagger.internal.Factory;

public final class LogbookListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from provide is autoboxed here.
    return provide();
  }

  public static LogbookListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LogbookListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LogbookListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogbookListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Serves the Boolean map entry from KeyModule: get boxes the true from KeyModule.provide, and
 * create hands out a single shared instance, since the factory holds no state.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.list;

import dagger.internal.Factory;

public final class PendingLogbookEntryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PendingLogbookEntryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PendingLogbookEntryListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class delays building INSTANCE until create first touches it.
   */
  private static final class InstanceHolder {
    static final PendingLogbookEntryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PendingLogbookEntryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

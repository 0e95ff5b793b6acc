/*
 * Supplies the constant true that KeyModule contributes under PendingLogbookEntryViewModel's lazy
 * class key.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook;

import dagger.internal.Factory;

public final class PendingLogbookEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static PendingLogbookEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, giving one shared instance without explicit
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PendingLogbookEntryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PendingLogbookEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PendingLogbookEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

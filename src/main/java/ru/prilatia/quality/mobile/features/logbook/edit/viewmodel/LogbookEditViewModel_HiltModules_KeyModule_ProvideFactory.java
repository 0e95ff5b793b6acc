/*
 * Exposes KeyModule's boolean contribution as a Dagger Factory, with a single shared instance and
 * get delegating to the module's static provide.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel;

import dagger.internal.Factory;

public final class LogbookEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LogbookEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same holder instance on every call, since the factory has no fields and can be
    // shared.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LogbookEditViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created on first access to this nested class, and JVM class initialization
   * ensures exactly one instance is made even under concurrent first calls.
   */
  private static final class InstanceHolder {
    static final LogbookEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogbookEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

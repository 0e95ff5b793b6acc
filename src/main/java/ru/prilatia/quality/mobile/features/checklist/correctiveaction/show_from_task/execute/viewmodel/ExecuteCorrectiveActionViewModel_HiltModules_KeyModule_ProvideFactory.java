/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean that always yields true. One shared,
 * stateless instance serves every caller of create.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel;

import dagger.internal.Factory;

public final class ExecuteCorrectiveActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the single instance from InstanceHolder; the factory keeps no state, so one instance
   * is enough.
   */
  public static ExecuteCorrectiveActionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExecuteCorrectiveActionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on first access to INSTANCE, even with concurrent
   * callers.
   */
  private static final class InstanceHolder {
    static final ExecuteCorrectiveActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExecuteCorrectiveActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

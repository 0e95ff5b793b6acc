/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean that always yields true. A single shared
 * instance is returned by create.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel;

import dagger.internal.Factory;

public final class ShowCorrectiveActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShowCorrectiveActionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The factory has no state, so every caller shares the holder's one instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShowCorrectiveActionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization creates INSTANCE once, on first use.
   */
  private static final class InstanceHolder {
    static final ShowCorrectiveActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShowCorrectiveActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

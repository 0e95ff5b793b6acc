/*
 * Supplies the key module's boolean entry. get and provide both delegate to KeyModule.provide, and
 * create returns one shared instance.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel;

import dagger.internal.Factory;

public final class CorrectiveActionCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CorrectiveActionCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CorrectiveActionCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class loading initializes this holder on first access to INSTANCE, so the single factory is
   * built lazily and thread-safely.
   */
  private static final class InstanceHolder {
    static final CorrectiveActionCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CorrectiveActionCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

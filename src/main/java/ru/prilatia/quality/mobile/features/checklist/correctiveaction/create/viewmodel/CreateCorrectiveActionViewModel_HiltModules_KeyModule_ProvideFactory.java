/*
 * Wraps KeyModule.provide() as a Factory of Boolean, and get() boxes the constant true. The
 * factory keeps no state, so create() always returns the single instance that InstanceHolder
 * builds the first time it is used.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel;

import dagger.internal.Factory;

public final class CreateCorrectiveActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateCorrectiveActionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateCorrectiveActionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CreateCorrectiveActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateCorrectiveActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule.provide() as a Factory of Boolean, and get() boxes the constant true. The
 * factory keeps no state, so create() hands out one shared instance, which InstanceHolder creates
 * only when it is first used.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel;

import dagger.internal.Factory;

public final class CreateCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateCheckViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CreateCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

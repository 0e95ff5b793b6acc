/*
 * Supplies the constant true from KeyModule.provide as a Dagger factory, shared through one lazily
 * created instance.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel;

import dagger.internal.Factory;

public final class AIExpertViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AIExpertViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AIExpertViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building the single instance until create is first called, and class
     * initialization makes that one-time creation thread safe.
     */
    static final AIExpertViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AIExpertViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

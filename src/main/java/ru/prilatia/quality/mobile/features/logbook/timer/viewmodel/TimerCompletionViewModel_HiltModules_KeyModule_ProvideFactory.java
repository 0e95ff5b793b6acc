/*
 * Dagger factory for the boolean bound under TimerCompletionViewModel's key; get() boxes
 * provide(), which returns KeyModule.provide(), the constant true.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel;

import dagger.internal.Factory;

public final class TimerCompletionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TimerCompletionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimerCompletionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Single instance, made on the first call to create() through the holder class.
     */
    static final TimerCompletionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimerCompletionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

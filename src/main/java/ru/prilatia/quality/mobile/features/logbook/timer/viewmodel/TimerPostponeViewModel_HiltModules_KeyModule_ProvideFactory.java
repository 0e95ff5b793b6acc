/*
 * Yields the constant true that KeyModule registers for TimerPostponeViewModel's lazy class key.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel;

import dagger.internal.Factory;

public final class TimerPostponeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive to satisfy Factory<Boolean>.
    return provide();
  }

  public static TimerPostponeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, created when the holder class is first initialised.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimerPostponeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TimerPostponeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimerPostponeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

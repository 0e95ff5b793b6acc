/*
 * Dagger factory for KeyModule's boolean map entry: get() and provide() both delegate to
 * KeyModule.provide(), so each call returns true. create() hands out a single shared instance.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel;

import dagger.internal.Factory;

public final class MainViewModelV2_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainViewModelV2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainViewModelV2_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialised, which happens on the first create() call,
     * and JVM class initialisation runs only once.
     */
    static final MainViewModelV2_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModelV2_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule.provide() as a Factory of Boolean, and get() boxes the constant true. The
 * factory keeps no state, so create() returns one shared instance, which InstanceHolder builds the
 * first time it is used.
 */
package ru.prilatia.quality.mobile.features.camerax.camera.viewmodel;

import dagger.internal.Factory;

public final class CameraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CameraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CameraViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CameraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies KeyModule's true map value to Dagger. create() returns one shared instance, built when
 * InstanceHolder is first loaded, and get() and provide() both delegate to KeyModule.provide().
 */
package ru.prilatia.quality.mobile.features.signature.viewmodel;

import dagger.internal.Factory;

public final class SignatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignatureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignatureViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SignatureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignatureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

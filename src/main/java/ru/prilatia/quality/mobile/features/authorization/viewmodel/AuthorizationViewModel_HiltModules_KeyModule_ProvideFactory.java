/*
 * Singleton Dagger factory for the KeyModule entry: get and the static provide both delegate to
 * KeyModule.provide, so the Boolean returned is always true.
 */
package ru.prilatia.quality.mobile.features.authorization.viewmodel;

import dagger.internal.Factory;

public final class AuthorizationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthorizationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthorizationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is created when create first touches this holder, relying on class
   * initialization.
   */
  private static final class InstanceHolder {
    static final AuthorizationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthorizationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

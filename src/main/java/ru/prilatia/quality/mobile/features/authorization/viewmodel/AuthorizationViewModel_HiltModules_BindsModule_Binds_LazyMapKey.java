/*
 * Stores the AuthorizationViewModel class name that keys BindsModule.binds in the lazily keyed
 * map.
 */
package ru.prilatia.quality.mobile.features.authorization.viewmodel;

public final class AuthorizationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AuthorizationViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.authorization.viewmodel.AuthorizationViewModel";
}

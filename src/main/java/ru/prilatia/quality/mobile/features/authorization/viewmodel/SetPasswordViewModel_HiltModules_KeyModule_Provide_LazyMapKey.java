/*
 * Stores the SetPasswordViewModel class name that keys KeyModule.provide in the lazily keyed map.
 */
package ru.prilatia.quality.mobile.features.authorization.viewmodel;

public final class SetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SetPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.authorization.viewmodel.SetPasswordViewModel";
}

/*
 * Supplies the same class-name key string for the boolean key-module map entry.
 */
package ru.prilatia.quality.mobile.app.viewmodel;

public final class MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.app.viewmodel.MainActivityViewModel";
}

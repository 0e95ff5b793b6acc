/*
 * Holds, as a string, the class name used as the KeyModule lazy key, plus a static field typed as
 * that class.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.MainViewModel";

  static MainViewModel keepFieldType;
}

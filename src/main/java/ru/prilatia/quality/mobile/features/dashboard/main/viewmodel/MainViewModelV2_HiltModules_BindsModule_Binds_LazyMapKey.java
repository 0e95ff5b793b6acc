/*
 * Holds the class name used as the lazy map key for BindsModule.binds; keepFieldType is never
 * assigned here.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel;

public final class MainViewModelV2_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.MainViewModelV2";

  static MainViewModelV2 keepFieldType;
}

/*
 * Holds the view model's fully qualified name, used as the binding's lazy map key.
 */
package ru.prilatia.quality.mobile.app.viewmodel;

public final class MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.app.viewmodel.MainActivityViewModel";

  static MainActivityViewModel keepFieldType;
}

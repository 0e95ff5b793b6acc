/*
 * Keeps the ScannerViewModel name string for the KeyModule entry, matching the BindsModule key.
 */
package ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel;

public final class ScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ScannerViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.ScannerViewModel";
}

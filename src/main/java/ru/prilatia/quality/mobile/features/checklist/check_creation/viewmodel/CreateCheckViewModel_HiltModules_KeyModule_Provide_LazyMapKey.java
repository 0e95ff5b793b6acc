/*
 * Keeps the CreateCheckViewModel name string for the KeyModule entry, so that it matches the key
 * of the BindsModule entry.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel;

public final class CreateCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CreateCheckViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.CreateCheckViewModel";
}

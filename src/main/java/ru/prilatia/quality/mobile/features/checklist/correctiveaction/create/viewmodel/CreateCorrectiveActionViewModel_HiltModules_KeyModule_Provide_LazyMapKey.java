/*
 * Keeps the CreateCorrectiveActionViewModel name string for the KeyModule entry, so it matches the
 * BindsModule key.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel;

public final class CreateCorrectiveActionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CreateCorrectiveActionViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.CreateCorrectiveActionViewModel";
}

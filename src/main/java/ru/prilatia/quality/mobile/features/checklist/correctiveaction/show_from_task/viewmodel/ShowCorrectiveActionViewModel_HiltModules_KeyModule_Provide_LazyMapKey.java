/*
 * Stores KeyModule's lazy class key as a string for name-based matching; keepFieldType references
 * the view model type.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel;

public final class ShowCorrectiveActionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShowCorrectiveActionViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.ShowCorrectiveActionViewModel";
}

/*
 * Holds the lazy class key of KeyModule's map entry as a string; keepFieldType keeps the view
 * model type referenced.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel;

public final class ExecuteCorrectiveActionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ExecuteCorrectiveActionViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.ExecuteCorrectiveActionViewModel";
}

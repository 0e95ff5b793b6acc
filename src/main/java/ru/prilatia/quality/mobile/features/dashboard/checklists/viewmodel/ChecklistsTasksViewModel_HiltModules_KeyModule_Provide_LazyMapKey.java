package ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel;

/**
 * Holds the class name used as the lazy map key for {@link ChecklistsTasksViewModel}.
 */
public final class ChecklistsTasksViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChecklistsTasksViewModel keepFieldType;

  /**
   * Must equal ChecklistsTasksViewModel's fully qualified name; moving or renaming the class
   * requires updating this string.
   */
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.ChecklistsTasksViewModel";
}

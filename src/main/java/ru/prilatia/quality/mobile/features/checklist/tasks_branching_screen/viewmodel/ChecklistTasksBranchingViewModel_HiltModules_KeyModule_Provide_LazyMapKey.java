/*
 * Holds the fully qualified class-name string that keys KeyModule's map entry for
 * ChecklistTasksBranchingViewModel, matching the class named in its LazyClassKey.
 */
package ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel;

public final class ChecklistTasksBranchingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChecklistTasksBranchingViewModel keepFieldType;

  public static String lazyClassKeyName =
      "ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.ChecklistTasksBranchingViewModel";
}

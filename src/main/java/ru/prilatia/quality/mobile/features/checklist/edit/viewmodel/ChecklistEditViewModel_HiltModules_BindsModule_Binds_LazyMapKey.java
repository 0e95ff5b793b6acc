/*
 * Holds the fully qualified class-name string that keys BindsModule's map entry for
 * ChecklistEditViewModel.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel;

public final class ChecklistEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChecklistEditViewModel keepFieldType;

  public static String lazyClassKeyName =
      "ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.ChecklistEditViewModel";
}

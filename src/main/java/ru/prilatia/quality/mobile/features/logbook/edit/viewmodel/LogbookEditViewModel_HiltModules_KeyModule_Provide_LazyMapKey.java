package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel;

/**
 * A utility class to access the lazy key from {@link LogbookEditViewModel}.
 */
public final class LogbookEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LogbookEditViewModel keepFieldType = null;

  /**
   * Must equal LogbookEditViewModel's fully qualified name, or the key lookup misses.
   */
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.LogbookEditViewModel";
}

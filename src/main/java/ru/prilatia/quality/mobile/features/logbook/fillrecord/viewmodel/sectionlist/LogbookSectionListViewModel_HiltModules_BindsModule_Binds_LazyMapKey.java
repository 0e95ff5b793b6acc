package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist;

/**
 * Holds the class key name of the view model; the typed field keeps the view model class
 * referenced so that the name stays valid after shrinking.
 */
public final class LogbookSectionListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must match the view model's fully qualified name exactly. Moving or renaming the class
   * breaks the lookup.
   */
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist.LogbookSectionListViewModel";

  static LogbookSectionListViewModel keepFieldType;
}

package ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook;

// Holds the class name used as the lazy map key; the field keeps the type referenced.
public final class PendingLogbookEntryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PendingLogbookEntryViewModel keepFieldType;

  /**
   * Must equal PendingLogbookEntryViewModel's fully qualified name; moving or renaming the class
   * needs this string changed too.
   */
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.PendingLogbookEntryViewModel";
}

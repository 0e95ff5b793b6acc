/*
 * Holds, as a string, the class name that serves as the lazy key of the BindsModule entry, and
 * keeps a static field typed as that class.
 */
package ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel;

public final class LogbookListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.LogbookListViewModel";

  static LogbookListViewModel keepFieldType;
}

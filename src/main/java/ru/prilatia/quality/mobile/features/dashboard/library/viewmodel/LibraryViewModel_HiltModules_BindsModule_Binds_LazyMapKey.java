package ru.prilatia.quality.mobile.features.dashboard.library.viewmodel;

/**
 * Holds the class name used as the lazy map key for {@link LibraryViewModel}.
 */
public final class LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LibraryViewModel keepFieldType;

  /**
   * Must equal LibraryViewModel's fully qualified name; moving or renaming the class requires
   * updating it.
   */
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.LibraryViewModel";
}

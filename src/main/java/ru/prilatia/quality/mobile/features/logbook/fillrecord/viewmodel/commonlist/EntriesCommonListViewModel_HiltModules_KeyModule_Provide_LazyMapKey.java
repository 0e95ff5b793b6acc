package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist;

/**
 * A registry of @{@link dagger.multibindings.LazyClassKey} keys
 */
public final class EntriesCommonListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A key created from the value of @{@link dagger.multibindings.LazyClassKey} of
   * {@link EntriesCommonListViewModel}
   */
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.EntriesCommonListViewModel";

  /**
   * The type of value for @{@link dagger.multibindings.LazyClassKey} of
   * {@link EntriesCommonListViewModel}
   */
  static EntriesCommonListViewModel keepFieldType;
}

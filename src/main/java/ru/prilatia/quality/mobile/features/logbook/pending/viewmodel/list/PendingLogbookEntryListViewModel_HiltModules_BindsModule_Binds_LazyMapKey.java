package ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.list;

/**
 * A registry of @{@link dagger.multibindings.LazyClassKey} keys
 */
public final class PendingLogbookEntryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A key created from the value of @{@link dagger.multibindings.LazyClassKey} of
   * {@link PendingLogbookEntryListViewModel}
   */
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.list.PendingLogbookEntryListViewModel";

  /**
   * The type of value for @{@link dagger.multibindings.LazyClassKey} of
   * {@link PendingLogbookEntryListViewModel}
   */
  static PendingLogbookEntryListViewModel keepFieldType;
}

package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel;

/**
 * Holds the class key name of the view model; the typed field keeps the view model class
 * referenced so that the name stays valid after shrinking.
 */
public final class TimerCompletionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must match the view model's fully qualified name exactly. Moving the class breaks the
   * lookup.
   */
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.TimerCompletionViewModel";

  static TimerCompletionViewModel keepFieldType;
}

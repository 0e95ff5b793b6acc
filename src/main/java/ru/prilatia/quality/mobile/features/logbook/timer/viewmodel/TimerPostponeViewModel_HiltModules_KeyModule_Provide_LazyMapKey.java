package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel;

// Holds the class name used as the lazy map key; the field keeps the type referenced.
public final class TimerPostponeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TimerPostponeViewModel keepFieldType;

  /**
   * Must match TimerPostponeViewModel's fully qualified name, identical to the binds key string.
   */
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.TimerPostponeViewModel";
}

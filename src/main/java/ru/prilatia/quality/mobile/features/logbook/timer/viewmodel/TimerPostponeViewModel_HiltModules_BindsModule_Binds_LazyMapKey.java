package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel;

// Holds the class name used as the lazy map key; the field keeps the type referenced.
public final class TimerPostponeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TimerPostponeViewModel keepFieldType;

  /**
   * Must match TimerPostponeViewModel's fully qualified name and change whenever the class moves
   * or is renamed.
   */
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.TimerPostponeViewModel";
}

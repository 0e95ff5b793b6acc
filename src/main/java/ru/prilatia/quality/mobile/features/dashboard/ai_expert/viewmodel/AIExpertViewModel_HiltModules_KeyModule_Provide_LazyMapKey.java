package ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel;

/**
 * Holds the class name used as the lazy map key for {@link AIExpertViewModel}.
 */
public final class AIExpertViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AIExpertViewModel keepFieldType;

  /**
   * Must equal AIExpertViewModel's fully qualified name; moving or renaming the class requires
   * updating it.
   */
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.AIExpertViewModel";
}

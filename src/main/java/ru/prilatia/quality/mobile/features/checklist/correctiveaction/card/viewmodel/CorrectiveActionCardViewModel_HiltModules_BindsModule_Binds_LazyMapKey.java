/*
 * Holds the class name used as the binding's lazy map key, plus a static field keeping the view
 * model type referenced.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel;

public final class CorrectiveActionCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CorrectiveActionCardViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.CorrectiveActionCardViewModel";
}

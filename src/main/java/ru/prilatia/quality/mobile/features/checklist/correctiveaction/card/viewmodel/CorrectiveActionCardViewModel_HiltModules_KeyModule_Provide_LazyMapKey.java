/*
 * Mirrors the binds key holder for the key module, with the same class name string and a static
 * field of the view model type.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel;

public final class CorrectiveActionCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CorrectiveActionCardViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.CorrectiveActionCardViewModel";
}

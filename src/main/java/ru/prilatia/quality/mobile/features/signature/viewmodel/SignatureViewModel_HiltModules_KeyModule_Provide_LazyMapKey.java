/*
 * Gives SignatureViewModel's full class name as the string map key for KeyModule's entry.
 */
package ru.prilatia.quality.mobile.features.signature.viewmodel;

public final class SignatureViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SignatureViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.signature.viewmodel.SignatureViewModel";
}

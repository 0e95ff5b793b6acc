/*
 * Gives SignatureViewModel's full class name as the string map key for BindsModule's binding.
 */
package ru.prilatia.quality.mobile.features.signature.viewmodel;

public final class SignatureViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SignatureViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.signature.viewmodel.SignatureViewModel";
}

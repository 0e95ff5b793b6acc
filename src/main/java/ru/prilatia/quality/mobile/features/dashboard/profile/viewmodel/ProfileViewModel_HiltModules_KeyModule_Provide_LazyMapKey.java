/*
 * Holds ProfileViewModel's fully qualified name, the string form its lazy class key takes for the
 * KeyModule marker.
 */
package ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel;

public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.ProfileViewModel";

  static ProfileViewModel keepFieldType;
}

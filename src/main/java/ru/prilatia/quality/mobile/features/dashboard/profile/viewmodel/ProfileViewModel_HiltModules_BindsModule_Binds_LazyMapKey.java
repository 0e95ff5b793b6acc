/*
 * Holds ProfileViewModel's fully qualified name, the string form its lazy class key takes for the
 * BindsModule binding.
 */
package ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel;

public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.ProfileViewModel";

  static ProfileViewModel keepFieldType;
}

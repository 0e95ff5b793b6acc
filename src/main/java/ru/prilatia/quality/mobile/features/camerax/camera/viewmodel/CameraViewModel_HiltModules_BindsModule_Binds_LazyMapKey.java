/*
 * Keeps CameraViewModel's fully qualified name as a string for the lazy class key of the
 * BindsModule map entry.
 */
package ru.prilatia.quality.mobile.features.camerax.camera.viewmodel;

public final class CameraViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CameraViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.CameraViewModel";
}

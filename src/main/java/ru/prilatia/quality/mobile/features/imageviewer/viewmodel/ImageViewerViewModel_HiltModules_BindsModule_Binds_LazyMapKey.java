/*
 * Holds ImageViewerViewModel's fully qualified name, the string form its lazy class key takes for
 * the BindsModule binding.
 */
package ru.prilatia.quality.mobile.features.imageviewer.viewmodel;

public final class ImageViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.imageviewer.viewmodel.ImageViewerViewModel";

  static ImageViewerViewModel keepFieldType;
}

/*
 * Holds ImageViewerViewModel's fully qualified name, the string form its lazy class key takes for
 * the KeyModule marker.
 */
package ru.prilatia.quality.mobile.features.imageviewer.viewmodel;

public final class ImageViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.imageviewer.viewmodel.ImageViewerViewModel";

  static ImageViewerViewModel keepFieldType;
}

/*
 * Exposes ImageViewerViewModel's KeyModule marker as a Dagger Factory of Boolean. get boxes the
 * value returned by KeyModule.provide, which is always true.
 */
package ru.prilatia.quality.mobile.features.imageviewer.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImageViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImageViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // No state is held, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImageViewerViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built when this holder class is first loaded, on the first create call, and every
  // later call returns that same object.
  private static final class InstanceHolder {
    static final ImageViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

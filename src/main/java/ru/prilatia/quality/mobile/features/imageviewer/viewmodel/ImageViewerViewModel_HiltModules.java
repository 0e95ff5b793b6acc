/*
 * Holds two Dagger modules for ImageViewerViewModel under one lazy class key. BindsModule puts the
 * view model into the ViewModel map, and KeyModule adds a true marker under the same key.
 */
package ru.prilatia.quality.mobile.features.imageviewer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImageViewerViewModel_HiltModules {
  private ImageViewerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        ImageViewerViewModel.class
    )
    public abstract ViewModel binds(ImageViewerViewModel hiltViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ImageViewerViewModel.class
    )
    public static boolean provide() {
      // Only the presence of the entry matters; the key carries the information.
      return true;
    }
  }
}

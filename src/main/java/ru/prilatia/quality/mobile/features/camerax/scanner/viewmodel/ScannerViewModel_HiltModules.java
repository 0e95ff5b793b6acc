/*
 * Registers ScannerViewModel in two Dagger maps, each keyed lazily by the ScannerViewModel class.
 * BindsModule maps that key to the ScannerViewModel binding, typed as ViewModel. KeyModule maps
 * the same key to true.
 */
package ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScannerViewModel_HiltModules {
  private ScannerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; Dagger reuses the ScannerViewModel binding under this key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ScannerViewModel.class)
    public abstract ViewModel binds(ScannerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScannerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

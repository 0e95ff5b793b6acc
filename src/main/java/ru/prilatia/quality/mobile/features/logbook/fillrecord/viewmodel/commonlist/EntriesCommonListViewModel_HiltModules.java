/*
 * Registers EntriesCommonListViewModel in two Dagger map multibindings keyed by the same class
 * through LazyClassKey. KeyModule puts a constant true into a Boolean map, and BindsModule puts
 * the view model itself into a ViewModel map.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EntriesCommonListViewModel_HiltModules {
  private EntriesCommonListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EntriesCommonListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EntriesCommonListViewModel.class)
    public abstract ViewModel binds(EntriesCommonListViewModel vm);
  }
}

/*
 * Registers PendingLogbookEntryViewModel in two maps keyed lazily by its class. BindsModule maps
 * the class to the view model itself, typed as ViewModel. KeyModule maps the same class to true.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PendingLogbookEntryViewModel_HiltModules {
  private PendingLogbookEntryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PendingLogbookEntryViewModel.class)
    public abstract ViewModel binds(PendingLogbookEntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the key's presence in the map carries information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PendingLogbookEntryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Adds PendingLogbookEntryListViewModel to two Dagger map multibindings under one LazyClassKey.
 * KeyModule contributes a constant true to a Boolean map, and BindsModule contributes the view
 * model to a ViewModel map. Both modules have private constructors, so they are never instantiated
 * and serve only through their static or abstract bindings.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PendingLogbookEntryListViewModel_HiltModules {
  private PendingLogbookEntryListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PendingLogbookEntryListViewModel.class)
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
    @LazyClassKey(PendingLogbookEntryListViewModel.class)
    public abstract ViewModel binds(PendingLogbookEntryListViewModel vm);
  }
}

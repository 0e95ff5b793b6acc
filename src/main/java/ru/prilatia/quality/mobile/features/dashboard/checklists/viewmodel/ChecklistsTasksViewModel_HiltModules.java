/*
 * Adds ChecklistsTasksViewModel to two Dagger map multibindings keyed by its lazy class key.
 * BindsModule binds the ViewModel itself as a ViewModel value, and KeyModule adds a boolean entry
 * under the same key.
 */
package ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChecklistsTasksViewModel_HiltModules {
  private ChecklistsTasksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChecklistsTasksViewModel.class)
    public abstract ViewModel binds(ChecklistsTasksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChecklistsTasksViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

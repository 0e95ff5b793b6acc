/*
 * Declares two Dagger modules keyed by ChecklistTasksBranchingViewModel's lazy class key.
 * BindsModule maps the key to the view model, exposed as a ViewModel. KeyModule maps the same key
 * to the boolean true, so both maps carry an entry for this view model.
 */
package ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChecklistTasksBranchingViewModel_HiltModules {
  private ChecklistTasksBranchingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChecklistTasksBranchingViewModel.class)
    public abstract ViewModel binds(ChecklistTasksBranchingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChecklistTasksBranchingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

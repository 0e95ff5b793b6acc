/*
 * Declares two Dagger modules, both keyed by ExecuteCorrectiveActionViewModel's class through
 * LazyClassKey. BindsModule puts the view model into a map of ViewModel bindings. KeyModule puts
 * true into a map of booleans under the same key.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExecuteCorrectiveActionViewModel_HiltModules {
  private ExecuteCorrectiveActionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds no construction logic; it exposes the view model's existing binding as a ViewModel map
     * entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ExecuteCorrectiveActionViewModel.class)
    public abstract ViewModel binds(ExecuteCorrectiveActionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExecuteCorrectiveActionViewModel.class)
    public static boolean provide() {
      // The value is always true; the entry's key carries the information, not the value.
      return true;
    }
  }
}

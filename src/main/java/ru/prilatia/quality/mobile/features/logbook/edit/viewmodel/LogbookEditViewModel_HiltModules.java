/*
 * Two Dagger modules register LogbookEditViewModel in class-keyed maps: BindsModule puts the view
 * model itself into a map of ViewModel, and KeyModule puts the value true under the same class key
 * to mark that a binding exists.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A utility class to help access the information associated with {@link LogbookEditViewModel}.
 */
public final class LogbookEditViewModel_HiltModules {
  private LogbookEditViewModel_HiltModules() {
  }

  /**
   * Abstract, so it declares bindings only and holds no provider code.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel entry keyed by its class, so a map lookup by
     * that class yields an instance built through its injectable constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LogbookEditViewModel.class)
    public abstract ViewModel binds(LogbookEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the value carries no data, and only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LogbookEditViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

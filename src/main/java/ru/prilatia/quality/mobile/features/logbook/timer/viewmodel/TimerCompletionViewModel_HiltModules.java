/*
 * Registers TimerCompletionViewModel in Dagger's ViewModel maps under a lazy class key:
 * BindsModule binds the view model instance to that key, and KeyModule binds the constant true to
 * the same key.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TimerCompletionViewModel_HiltModules {
  /**
   * The private constructor blocks instances; the class only groups the two nested modules.
   */
  private TimerCompletionViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TimerCompletionViewModel.class)
    public abstract ViewModel binds(TimerCompletionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TimerCompletionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

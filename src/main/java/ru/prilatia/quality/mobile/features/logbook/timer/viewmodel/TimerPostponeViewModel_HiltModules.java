/*
 * Adds TimerPostponeViewModel to two maps keyed lazily by its class. One entry binds the class to
 * its instance as a ViewModel; the other maps the class to true.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TimerPostponeViewModel_HiltModules {
  private TimerPostponeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * With no body, the bound instance is passed through unchanged as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TimerPostponeViewModel.class)
    public abstract ViewModel binds(TimerPostponeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TimerPostponeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

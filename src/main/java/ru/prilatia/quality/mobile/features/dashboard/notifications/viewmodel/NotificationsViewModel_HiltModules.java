/*
 * Registers NotificationsViewModel in two Dagger maps keyed lazily by its class. BindsModule maps
 * the key to the view model itself, and KeyModule maps the same key to a flag.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationsViewModel.class)
    public abstract ViewModel binds(NotificationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationsViewModel.class)
    public static boolean provide() {
      // The boolean only marks presence; the entry's key is what matters.
      return true;
    }
  }
}

/*
 * Holds two Dagger modules that register ProfileViewModel under a lazy class key. One adds it to
 * the map of ViewModel bindings, and the other adds a true marker under the same key.
 */
package ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        ProfileViewModel.class
    )
    public abstract ViewModel binds(ProfileViewModel hiltViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ProfileViewModel.class
    )
    public static boolean provide() {
      // The value only marks that an entry exists; the key carries the information.
      return true;
    }
  }
}

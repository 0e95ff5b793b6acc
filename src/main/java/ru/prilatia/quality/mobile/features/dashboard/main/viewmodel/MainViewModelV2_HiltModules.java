/*
 * Declares two Dagger modules that register MainViewModelV2 in Hilt's view-model maps under the
 * same lazy class key. BindsModule maps the key to the view model as a ViewModel, and KeyModule
 * maps it to a boolean.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainViewModelV2_HiltModules {
  private MainViewModelV2_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        MainViewModelV2.class
    )
    public abstract ViewModel binds(MainViewModelV2 mainViewModelV2);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        MainViewModelV2.class
    )
    public static boolean provide() {
      // The value is the constant true, so the entry carries information only through its key.
      return true;
    }
  }
}

/*
 * Two Dagger modules that register AuthorizationViewModel in multibound maps keyed lazily by its
 * class name: BindsModule maps it to the ViewModel type, and KeyModule maps the same key to true.
 */
package ru.prilatia.quality.mobile.features.authorization.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthorizationViewModel_HiltModules {
  private AuthorizationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AuthorizationViewModel.class)
    public abstract ViewModel binds(AuthorizationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthorizationViewModel.class)
    public static boolean provide() {
      // Constant true, so the entry only marks the key as present.
      return true;
    }
  }
}

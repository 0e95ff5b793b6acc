/*
 * Declares two Dagger modules for SignatureViewModel. BindsModule puts the view model into the
 * multibound ViewModel map under its class key. KeyModule puts true into a Boolean map under the
 * same key.
 */
package ru.prilatia.quality.mobile.features.signature.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SignatureViewModel_HiltModules {
  private SignatureViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SignatureViewModel.class)
    public abstract ViewModel binds(SignatureViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SignatureViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

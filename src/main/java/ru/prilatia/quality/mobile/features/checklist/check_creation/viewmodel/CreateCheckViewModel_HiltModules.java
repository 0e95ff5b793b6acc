/*
 * Registers CreateCheckViewModel in two Dagger maps under the same lazy class key. BindsModule
 * maps that key to the CreateCheckViewModel binding, typed as ViewModel. KeyModule maps the same
 * key to true.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateCheckViewModel_HiltModules {
  private CreateCheckViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; Dagger reuses the CreateCheckViewModel binding for this map entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreateCheckViewModel.class)
    public abstract ViewModel binds(CreateCheckViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateCheckViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

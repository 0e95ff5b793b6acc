/*
 * Registers CreateCorrectiveActionViewModel in two Dagger maps under the same lazy class key.
 * BindsModule maps that key to the view model's binding, typed as ViewModel. KeyModule maps the
 * same key to true.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateCorrectiveActionViewModel_HiltModules {
  private CreateCorrectiveActionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; Dagger reuses the CreateCorrectiveActionViewModel binding for this map entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreateCorrectiveActionViewModel.class)
    public abstract ViewModel binds(CreateCorrectiveActionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateCorrectiveActionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

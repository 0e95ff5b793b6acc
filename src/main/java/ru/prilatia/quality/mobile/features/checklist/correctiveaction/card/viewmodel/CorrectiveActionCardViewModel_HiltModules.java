/*
 * Registers CorrectiveActionCardViewModel in two class-keyed multibinding maps: BindsModule maps
 * the key to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CorrectiveActionCardViewModel_HiltModules {
  private CorrectiveActionCardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CorrectiveActionCardViewModel.class)
    public abstract ViewModel binds(CorrectiveActionCardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true only marks the class as present in the key map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CorrectiveActionCardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers AIExpertViewModel in two Dagger map multibindings under the same lazy class key, one
 * mapping it to the ViewModel instance and one to a flag.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AIExpertViewModel_HiltModules {
  private AIExpertViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AIExpertViewModel.class)
    public abstract ViewModel binds(AIExpertViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AIExpertViewModel.class)
    public static boolean provide() {
      // Always true, so the entry marks the class as present rather than carrying a setting.
      return true;
    }
  }
}

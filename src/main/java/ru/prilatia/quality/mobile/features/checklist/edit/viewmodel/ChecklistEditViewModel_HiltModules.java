/*
 * Declares two Dagger modules that register ChecklistEditViewModel under the same lazy class key.
 * BindsModule maps that key to the view model, exposed as a ViewModel. KeyModule maps the same key
 * to the boolean true.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChecklistEditViewModel_HiltModules {
  private ChecklistEditViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChecklistEditViewModel.class)
    public abstract ViewModel binds(ChecklistEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChecklistEditViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers LogbookSectionListViewModel in Dagger's ViewModel maps under a lazy class key:
 * BindsModule maps the key to the view model instance, and KeyModule maps the same key to true.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LogbookSectionListViewModel_HiltModules {
  private LogbookSectionListViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LogbookSectionListViewModel.class)
    public abstract ViewModel binds(LogbookSectionListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true for this key and needs no dependencies.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LogbookSectionListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

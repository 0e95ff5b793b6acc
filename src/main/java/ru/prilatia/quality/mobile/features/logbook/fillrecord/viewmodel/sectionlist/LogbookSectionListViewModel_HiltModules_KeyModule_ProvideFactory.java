/*
 * Dagger factory for the boolean bound under LogbookSectionListViewModel's key: get() boxes the
 * result of provide(), which forwards to KeyModule.provide() and so yields true.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist;

import dagger.internal.Factory;

public final class LogbookSectionListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared factory, created lazily by the holder class.
   */
  public static LogbookSectionListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LogbookSectionListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LogbookSectionListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogbookSectionListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

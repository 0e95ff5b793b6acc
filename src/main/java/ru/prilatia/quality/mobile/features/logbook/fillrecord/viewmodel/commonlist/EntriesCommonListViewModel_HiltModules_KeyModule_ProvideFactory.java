/*
 * Supplies the Boolean map entry of KeyModule: get boxes the constant true returned by
 * KeyModule.provide, and create always returns one shared instance.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist;

import dagger.internal.Factory;

public final class EntriesCommonListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EntriesCommonListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EntriesCommonListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE once, on the first create call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final EntriesCommonListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EntriesCommonListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

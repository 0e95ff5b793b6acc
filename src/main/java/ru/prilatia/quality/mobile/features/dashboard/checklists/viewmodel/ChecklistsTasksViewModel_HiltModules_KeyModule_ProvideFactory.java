/*
 * Exposes KeyModule.provide, which always returns true, as a Dagger factory whose get boxes the
 * value to Boolean.
 */
package ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel;

import dagger.internal.Factory;

public final class ChecklistsTasksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChecklistsTasksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on each call; it is built on first access to InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChecklistsTasksViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChecklistsTasksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChecklistsTasksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule's boolean map value for ChecklistTasksBranchingViewModel through Dagger's
 * Factory interface. Both get() and provide() delegate to KeyModule.provide(), which always
 * returns true.
 */
package ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel;

import dagger.internal.Factory;

public final class ChecklistTasksBranchingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChecklistTasksBranchingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance that the holder class creates on first access. The factory has
    // no fields, so sharing it has no effect on results.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChecklistTasksBranchingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChecklistTasksBranchingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChecklistTasksBranchingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule's boolean map value for ChecklistEditViewModel through Dagger's Factory
 * interface. Both get() and the static provide() delegate to KeyModule.provide(), which always
 * returns true.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel;

import dagger.internal.Factory;

public final class ChecklistEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChecklistEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, which the holder class creates on first access. The factory has
    // no fields, so a single instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChecklistEditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChecklistEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChecklistEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

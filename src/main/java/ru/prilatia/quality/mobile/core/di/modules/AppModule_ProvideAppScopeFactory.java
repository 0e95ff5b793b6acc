/*
 * Dagger factory that obtains the app-wide coroutine scope from AppModule.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvideAppScopeFactory implements Factory<CoroutineScope> {
  private final AppModule module;

  private AppModule_ProvideAppScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // The module is called on every get(), so each call returns a new scope; this factory keeps
    // none.
    return provideAppScope(module);
  }

  public static AppModule_ProvideAppScopeFactory create(AppModule module) {
    return new AppModule_ProvideAppScopeFactory(module);
  }

  public static CoroutineScope provideAppScope(AppModule instance) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppScope());
  }
}

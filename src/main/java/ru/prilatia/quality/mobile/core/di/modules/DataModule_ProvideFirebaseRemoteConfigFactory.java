/*
 * Dagger factory that hands out FirebaseRemoteConfig by calling DataModule.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class DataModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final DataModule module;

  private DataModule_ProvideFirebaseRemoteConfigFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // Each get() goes back to the module, which asks Firebase for its instance for the default
    // app.
    return provideFirebaseRemoteConfig(module);
  }

  public static DataModule_ProvideFirebaseRemoteConfigFactory create(DataModule module) {
    return new DataModule_ProvideFirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(DataModule instance) {
    // Throws if the module yields null instead of an instance.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfig());
  }
}

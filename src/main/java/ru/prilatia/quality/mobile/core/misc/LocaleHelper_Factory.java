/*
 * Dagger factory for LocaleHelper that keeps one provider per constructor argument, a
 * UserDataStore and a QcheckBuildConfig. create stores the two providers, get resolves both and
 * hands them to newInstance, and newInstance calls the constructor, so each get returns a fresh
 * LocaleHelper.
 */
package ru.prilatia.quality.mobile.core.misc;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfig;
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore;

public final class LocaleHelper_Factory implements Factory<LocaleHelper> {
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<QcheckBuildConfig> qcheckBuildConfigProvider;

  private LocaleHelper_Factory(Provider<UserDataStore> userDataStoreProvider,
      Provider<QcheckBuildConfig> qcheckBuildConfigProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.qcheckBuildConfigProvider = qcheckBuildConfigProvider;
  }

  @Override
  public LocaleHelper get() {
    // Both providers are resolved on every call, in constructor-argument order, before the helper
    // is built.
    return newInstance(userDataStoreProvider.get(), qcheckBuildConfigProvider.get());
  }

  public static LocaleHelper_Factory create(Provider<UserDataStore> userDataStoreProvider,
      Provider<QcheckBuildConfig> qcheckBuildConfigProvider) {
    return new LocaleHelper_Factory(userDataStoreProvider, qcheckBuildConfigProvider);
  }

  public static LocaleHelper newInstance(UserDataStore userDataStore,
      QcheckBuildConfig qcheckBuildConfig) {
    return new LocaleHelper(userDataStore, qcheckBuildConfig);
  }
}

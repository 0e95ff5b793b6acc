/*
 * Builds MainActivityViewModel instances for Dagger by holding one provider per constructor
 * dependency and resolving all eleven only when a view model is requested. Callers obtain the
 * factory through create, then call get for each instance; newInstance is the direct path when the
 * dependencies are already at hand. The factory keeps no state besides the providers, so it caches
 * nothing between calls.
 */
package ru.prilatia.quality.mobile.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfig;
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore;
import ru.prilatia.quality.mobile.core.data.usecase.ResetAllUseCase;
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase;
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository;
import ru.prilatia.quality.mobile.core.domain.config.RemoteConfigRepository;
import ru.prilatia.quality.mobile.core.domain.employees.EmployeeRepository;
import ru.prilatia.quality.mobile.core.domain.feature_flag.FeatureFlagRepository;
import ru.prilatia.quality.mobile.core.domain.subscriptions.SubscriptionsRepository;
import ru.prilatia.quality.mobile.core.misc.LocaleHelper;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Providers are stored, not resolved, so no dependency is built until get runs; a null provider
   * surfaces only then, as a NullPointerException.
   */
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  private final Provider<AnalyticsUseCase> analyticsUseCaseProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  private final Provider<ChecklistRepository> checklistRepositoryProvider;

  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<QcheckBuildConfig> qcheckBuildConfigProvider;

  private final Provider<ResetAllUseCase> resetAllUseCaseProvider;

  /**
   * Private so that instances come only from create; it does no validation and just keeps each
   * provider.
   */
  private MainActivityViewModel_Factory(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<QcheckBuildConfig> qcheckBuildConfigProvider,
      Provider<ResetAllUseCase> resetAllUseCaseProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.qcheckBuildConfigProvider = qcheckBuildConfigProvider;
    this.resetAllUseCaseProvider = resetAllUseCaseProvider;
  }

  /**
   * Calls every provider once per request, in constructor parameter order, and passes the results
   * to newInstance; whether repeated calls share a dependency depends on how that provider is
   * scoped, but the view model itself is always a new object.
   */
  @Override
  public MainActivityViewModel get() {
    return newInstance(remoteConfigRepositoryProvider.get(), userRepositoryProvider.get(), userDataStoreProvider.get(), localeHelperProvider.get(), analyticsUseCaseProvider.get(), employeeRepositoryProvider.get(), checklistRepositoryProvider.get(), featureFlagRepositoryProvider.get(), subscriptionsRepositoryProvider.get(), qcheckBuildConfigProvider.get(), resetAllUseCaseProvider.get());
  }

  /**
   * Static entry point for the binding graph; it returns a new factory per call and wraps the
   * given providers without resolving them, unlike the shared holder instance used by the
   * dependency-free QcheckBuildConfigImpl_Factory.
   */
  public static MainActivityViewModel_Factory create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<QcheckBuildConfig> qcheckBuildConfigProvider,
      Provider<ResetAllUseCase> resetAllUseCaseProvider) {
    return new MainActivityViewModel_Factory(remoteConfigRepositoryProvider, userRepositoryProvider, userDataStoreProvider, localeHelperProvider, analyticsUseCaseProvider, employeeRepositoryProvider, checklistRepositoryProvider, featureFlagRepositoryProvider, subscriptionsRepositoryProvider, qcheckBuildConfigProvider, resetAllUseCaseProvider);
  }

  /**
   * Skips the providers and calls the constructor directly; the argument order here must match
   * MainActivityViewModel's constructor, and because all eleven parameters have distinct types, a
   * reordering fails to compile rather than silently mixing up dependencies.
   */
  public static MainActivityViewModel newInstance(RemoteConfigRepository remoteConfigRepository,
      UserRepository userRepository, UserDataStore userDataStore, LocaleHelper localeHelper,
      AnalyticsUseCase analyticsUseCase, EmployeeRepository employeeRepository,
      ChecklistRepository checklistRepository, FeatureFlagRepository featureFlagRepository,
      SubscriptionsRepository subscriptionsRepository, QcheckBuildConfig qcheckBuildConfig,
      ResetAllUseCase resetAllUseCase) {
    return new MainActivityViewModel(remoteConfigRepository, userRepository, userDataStore, localeHelper, analyticsUseCase, employeeRepository, checklistRepository, featureFlagRepository, subscriptionsRepository, qcheckBuildConfig, resetAllUseCase);
  }
}

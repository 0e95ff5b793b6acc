/*
 * Builds ProfileViewModel instances for Dagger. create wraps five dependency providers. Each get
 * call asks every provider for a value and passes the five values, in a fixed order, to
 * newInstance, which calls the ProfileViewModel constructor. The providers are final fields that
 * are never replaced, so one factory can be asked for view models any number of times.
 */
package ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfig;
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;
import ru.prilatia.quality.mobile.core.domain.authorization.usecase.LogoutUseCase;
import ru.prilatia.quality.mobile.core.misc.LocaleHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  // Each provider field feeds exactly one constructor argument, and the field order matches the
  // argument order in get and newInstance.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  private final Provider<QcheckBuildConfig> qcheckBuildConfigProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private ProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<LocaleHelper> localeHelperProvider,
      Provider<QcheckBuildConfig> qcheckBuildConfigProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.qcheckBuildConfigProvider = qcheckBuildConfigProvider;
    this.appScopeProvider = appScopeProvider;
  }

  // Java evaluates arguments left to right, so the providers are queried in field order. A new
  // ProfileViewModel is constructed on every call, but whether the dependencies are shared between
  // view models depends on the providers.
  @Override
  public ProfileViewModel get() {
    return newInstance(userRepositoryProvider.get(), logoutUseCaseProvider.get(), localeHelperProvider.get(), qcheckBuildConfigProvider.get(), appScopeProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<LocaleHelper> localeHelperProvider,
      Provider<QcheckBuildConfig> qcheckBuildConfigProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new ProfileViewModel_Factory(userRepositoryProvider, logoutUseCaseProvider, localeHelperProvider, qcheckBuildConfigProvider, appScopeProvider);
  }

  // Skips the providers when the caller already holds all five dependencies.
  public static ProfileViewModel newInstance(UserRepository userRepository,
      LogoutUseCase logoutUseCase, LocaleHelper localeHelper, QcheckBuildConfig qcheckBuildConfig,
      CoroutineScope appScope) {
    return new ProfileViewModel(userRepository, logoutUseCase, localeHelper, qcheckBuildConfig, appScope);
  }
}

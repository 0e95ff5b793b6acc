/*
 * Dagger factory that assembles AuthorizationViewModel from four dependencies: a UserRepository, a
 * LoginUseCase, a LocaleHelper and a QcheckBuildConfig. The static create method captures a
 * provider for each, get pulls one value from every provider and forwards them to newInstance, and
 * newInstance invokes the view model constructor. The factory keeps no state beyond the four
 * providers, so one instance can serve repeated get calls, each producing a new view model.
 */
package ru.prilatia.quality.mobile.features.authorization.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfig;
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;
import ru.prilatia.quality.mobile.core.domain.authorization.usecase.LoginUseCase;
import ru.prilatia.quality.mobile.core.misc.LocaleHelper;

public final class AuthorizationViewModel_Factory implements Factory<AuthorizationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  private final Provider<QcheckBuildConfig> qcheckBuildConfigProvider;

  /**
   * Private, so instances come from create, which takes the providers in the same order as the
   * view model constructor.
   */
  private AuthorizationViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<LocaleHelper> localeHelperProvider,
      Provider<QcheckBuildConfig> qcheckBuildConfigProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.qcheckBuildConfigProvider = qcheckBuildConfigProvider;
  }

  @Override
  public AuthorizationViewModel get() {
    // Argument order must match the AuthorizationViewModel constructor: repository, login use
    // case, locale helper, build config.
    return newInstance(userRepositoryProvider.get(), loginUseCaseProvider.get(), localeHelperProvider.get(), qcheckBuildConfigProvider.get());
  }

  public static AuthorizationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<LocaleHelper> localeHelperProvider,
      Provider<QcheckBuildConfig> qcheckBuildConfigProvider) {
    return new AuthorizationViewModel_Factory(userRepositoryProvider, loginUseCaseProvider, localeHelperProvider, qcheckBuildConfigProvider);
  }

  public static AuthorizationViewModel newInstance(UserRepository userRepository,
      LoginUseCase loginUseCase, LocaleHelper localeHelper, QcheckBuildConfig qcheckBuildConfig) {
    return new AuthorizationViewModel(userRepository, loginUseCase, localeHelper, qcheckBuildConfig);
  }
}

/*
 * Dagger factory for SetPasswordViewModel, wired from a UserRepository, a LoginUseCase and a
 * SavedStateHandle. create keeps one provider per argument; each get resolves all three and passes
 * them through newInstance to the constructor, producing a new view model every time. The
 * SavedStateHandle provider is queried on each call, so each view model receives whatever handle
 * that provider returns at that moment.
 */
package ru.prilatia.quality.mobile.features.authorization.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;
import ru.prilatia.quality.mobile.core.domain.authorization.usecase.LoginUseCase;

public final class SetPasswordViewModel_Factory implements Factory<SetPasswordViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SetPasswordViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SetPasswordViewModel get() {
    // Argument order matches the SetPasswordViewModel constructor: repository, login use case,
    // saved-state handle.
    return newInstance(userRepositoryProvider.get(), loginUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static SetPasswordViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SetPasswordViewModel_Factory(userRepositoryProvider, loginUseCaseProvider, savedStateHandleProvider);
  }

  public static SetPasswordViewModel newInstance(UserRepository userRepository,
      LoginUseCase loginUseCase, SavedStateHandle savedStateHandle) {
    return new SetPasswordViewModel(userRepository, loginUseCase, savedStateHandle);
  }
}

/*
 * Builds WebViewViewModel instances for Dagger from six providers. create() stores them, and each
 * get() pulls one value from every provider and passes them to newInstance in constructor order.
 * newInstance calls the constructor and can be used directly when the six dependencies are already
 * at hand.
 */
package ru.prilatia.quality.mobile.features.webview.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore;
import ru.prilatia.quality.mobile.core.data.mappers.localization.LanguageMapper;
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;
import ru.prilatia.quality.mobile.core.domain.device.GetDeviceInfoUseCase;
import ru.prilatia.quality.mobile.core.misc.LocaleHelper;

public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<GetDeviceInfoUseCase> getDeviceInfoUseCaseProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  private final Provider<LanguageMapper> languageMapperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create(), and each argument is stored unchanged in the
   * field of the same name.
   */
  private WebViewViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<GetDeviceInfoUseCase> getDeviceInfoUseCaseProvider,
      Provider<LocaleHelper> localeHelperProvider, Provider<LanguageMapper> languageMapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.getDeviceInfoUseCaseProvider = getDeviceInfoUseCaseProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.languageMapperProvider = languageMapperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WebViewViewModel get() {
    // Provider values are fetched on every call, in the listed order, and a new view model is
    // built each time. Nothing is cached here, so whether dependencies are shared depends on the
    // providers themselves.
    return newInstance(userRepositoryProvider.get(), userDataStoreProvider.get(), getDeviceInfoUseCaseProvider.get(), localeHelperProvider.get(), languageMapperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Each call returns a new factory wrapping the given providers.
   */
  public static WebViewViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<GetDeviceInfoUseCase> getDeviceInfoUseCaseProvider,
      Provider<LocaleHelper> localeHelperProvider, Provider<LanguageMapper> languageMapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WebViewViewModel_Factory(userRepositoryProvider, userDataStoreProvider, getDeviceInfoUseCaseProvider, localeHelperProvider, languageMapperProvider, savedStateHandleProvider);
  }

  /**
   * Argument order must match the WebViewViewModel constructor: user repository, user data store,
   * device info use case, locale helper, language mapper, then saved state handle.
   */
  public static WebViewViewModel newInstance(UserRepository userRepository,
      UserDataStore userDataStore, GetDeviceInfoUseCase getDeviceInfoUseCase,
      LocaleHelper localeHelper, LanguageMapper languageMapper,
      SavedStateHandle savedStateHandle) {
    return new WebViewViewModel(userRepository, userDataStore, getDeviceInfoUseCase, localeHelper, languageMapper, savedStateHandle);
  }
}

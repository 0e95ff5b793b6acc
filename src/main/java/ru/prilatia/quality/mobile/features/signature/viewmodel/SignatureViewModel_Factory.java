/*
 * Builds SignatureViewModel instances for Dagger. create() wraps two providers, and each get()
 * pulls a PhotosCacheRepository and a SavedStateHandle from them and passes both to newInstance.
 * newInstance calls the constructor and can also be called directly with objects already at hand.
 */
package ru.prilatia.quality.mobile.features.signature.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository;

public final class SignatureViewModel_Factory implements Factory<SignatureViewModel> {
  private final Provider<PhotosCacheRepository> cacheRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SignatureViewModel_Factory(Provider<PhotosCacheRepository> cacheRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SignatureViewModel get() {
    // Provider values are fetched anew on every get() call, and a new view model is constructed
    // each time, because the factory keeps no instance of its own.
    return newInstance(cacheRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SignatureViewModel_Factory create(
      Provider<PhotosCacheRepository> cacheRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SignatureViewModel_Factory(cacheRepositoryProvider, savedStateHandleProvider);
  }

  public static SignatureViewModel newInstance(PhotosCacheRepository cacheRepository,
      SavedStateHandle savedStateHandle) {
    return new SignatureViewModel(cacheRepository, savedStateHandle);
  }
}

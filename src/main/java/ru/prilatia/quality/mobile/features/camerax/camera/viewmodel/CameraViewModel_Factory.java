/*
 * Builds CameraViewModel instances for Dagger. create() stores three providers, and each get()
 * takes one value from each provider and passes them to newInstance(), which calls the
 * CameraViewModel constructor. The providers live in final fields that only the private
 * constructor sets, so create() is the only way to obtain a factory.
 */
package ru.prilatia.quality.mobile.features.camerax.camera.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.BitmapToJpgByteArrayUseCase;

public final class CameraViewModel_Factory implements Factory<CameraViewModel> {
  private final Provider<PhotosCacheRepository> cachePhotosCacheRepositoryProvider;

  private final Provider<BitmapToJpgByteArrayUseCase> bitmapToJpgByteArrayUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private CameraViewModel_Factory(
      Provider<PhotosCacheRepository> cachePhotosCacheRepositoryProvider,
      Provider<BitmapToJpgByteArrayUseCase> bitmapToJpgByteArrayUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.cachePhotosCacheRepositoryProvider = cachePhotosCacheRepositoryProvider;
    this.bitmapToJpgByteArrayUseCaseProvider = bitmapToJpgByteArrayUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CameraViewModel get() {
    // Java evaluates arguments left to right, so the photos cache is requested first, then the
    // JPEG use case, then the SavedStateHandle. Every call constructs a new CameraViewModel.
    return newInstance(cachePhotosCacheRepositoryProvider.get(), bitmapToJpgByteArrayUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static CameraViewModel_Factory create(
      Provider<PhotosCacheRepository> cachePhotosCacheRepositoryProvider,
      Provider<BitmapToJpgByteArrayUseCase> bitmapToJpgByteArrayUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CameraViewModel_Factory(cachePhotosCacheRepositoryProvider, bitmapToJpgByteArrayUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model directly, without
   * going through the providers.
   */
  public static CameraViewModel newInstance(PhotosCacheRepository cachePhotosCacheRepository,
      BitmapToJpgByteArrayUseCase bitmapToJpgByteArrayUseCase, SavedStateHandle savedStateHandle) {
    return new CameraViewModel(cachePhotosCacheRepository, bitmapToJpgByteArrayUseCase, savedStateHandle);
  }
}

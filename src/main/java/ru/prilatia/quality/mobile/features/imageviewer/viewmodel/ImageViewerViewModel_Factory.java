/*
 * Builds ImageViewerViewModel instances for Dagger. create wraps four providers, including one for
 * the SavedStateHandle, which is supplied the same way as the repository and use cases. Each get
 * call asks all four providers for a value and passes the values, in a fixed order, to
 * newInstance, which calls the ImageViewerViewModel constructor. The providers are final, so one
 * factory serves any number of get calls.
 */
package ru.prilatia.quality.mobile.features.imageviewer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.camerax.SavePhotoToCacheUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.DeleteImageUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImageViewerViewModel_Factory implements Factory<ImageViewerViewModel> {
  // Each provider field feeds exactly one constructor argument, in the same order as in get and
  // newInstance.
  private final Provider<PhotosCacheRepository> photosCacheRepositoryProvider;

  private final Provider<SavePhotoToCacheUseCase> savePhotoToCacheUseCaseProvider;

  private final Provider<DeleteImageUseCase> deleteImageUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ImageViewerViewModel_Factory(Provider<PhotosCacheRepository> photosCacheRepositoryProvider,
      Provider<SavePhotoToCacheUseCase> savePhotoToCacheUseCaseProvider,
      Provider<DeleteImageUseCase> deleteImageUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.photosCacheRepositoryProvider = photosCacheRepositoryProvider;
    this.savePhotoToCacheUseCaseProvider = savePhotoToCacheUseCaseProvider;
    this.deleteImageUseCaseProvider = deleteImageUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  // Java evaluates arguments left to right, so the providers are queried in field order. Every
  // call constructs a new ImageViewerViewModel, while sharing of the dependencies depends on the
  // providers.
  @Override
  public ImageViewerViewModel get() {
    return newInstance(photosCacheRepositoryProvider.get(), savePhotoToCacheUseCaseProvider.get(), deleteImageUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static ImageViewerViewModel_Factory create(
      Provider<PhotosCacheRepository> photosCacheRepositoryProvider,
      Provider<SavePhotoToCacheUseCase> savePhotoToCacheUseCaseProvider,
      Provider<DeleteImageUseCase> deleteImageUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ImageViewerViewModel_Factory(photosCacheRepositoryProvider, savePhotoToCacheUseCaseProvider, deleteImageUseCaseProvider, savedStateHandleProvider);
  }

  // Skips the providers when the caller already holds all four dependencies.
  public static ImageViewerViewModel newInstance(PhotosCacheRepository photosCacheRepository,
      SavePhotoToCacheUseCase savePhotoToCacheUseCase, DeleteImageUseCase deleteImageUseCase,
      SavedStateHandle savedStateHandle) {
    return new ImageViewerViewModel(photosCacheRepository, savePhotoToCacheUseCase, deleteImageUseCase, savedStateHandle);
  }
}

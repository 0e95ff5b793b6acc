/*
 * Builds ExecuteCorrectiveActionViewModel objects for Dagger. The factory holds one Provider per
 * constructor dependency. Each get call pulls a value from every provider and passes them, in
 * constructor order, to newInstance. The constructor is private, so create is the only way to
 * obtain a factory. newInstance lets a caller that already holds the five dependencies build the
 * view model directly, without providers.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase;

/**
 * Implements Dagger's Factory contract, so the graph requests the view model through get like any
 * other binding.
 */
public final class ExecuteCorrectiveActionViewModel_Factory implements Factory<ExecuteCorrectiveActionViewModel> {
  private final Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider;

  private final Provider<GetByteArrayFromScaledBitmapUseCase> getByteArrayFromScaledBitmapUseCaseProvider;

  private final Provider<ChecklistRepository> checklistRepositoryProvider;

  private final Provider<SendNewImageUseCase> sendNewImageProvider;

  /**
   * get reads this provider at the same moment as the other four, so the handle it returns then is
   * the one handed to the new view model.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ExecuteCorrectiveActionViewModel_Factory(
      Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider,
      Provider<GetByteArrayFromScaledBitmapUseCase> getByteArrayFromScaledBitmapUseCaseProvider,
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<SendNewImageUseCase> sendNewImageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.fieldPhotosCacheRepositoryProvider = fieldPhotosCacheRepositoryProvider;
    this.getByteArrayFromScaledBitmapUseCaseProvider = getByteArrayFromScaledBitmapUseCaseProvider;
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.sendNewImageProvider = sendNewImageProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ExecuteCorrectiveActionViewModel get() {
    // Every call resolves all five providers again and constructs a new view model; nothing is
    // cached here, so two get calls return two distinct objects.
    return newInstance(fieldPhotosCacheRepositoryProvider.get(), getByteArrayFromScaledBitmapUseCaseProvider.get(), checklistRepositoryProvider.get(), sendNewImageProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get runs.
   */
  public static ExecuteCorrectiveActionViewModel_Factory create(
      Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider,
      Provider<GetByteArrayFromScaledBitmapUseCase> getByteArrayFromScaledBitmapUseCaseProvider,
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<SendNewImageUseCase> sendNewImageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ExecuteCorrectiveActionViewModel_Factory(fieldPhotosCacheRepositoryProvider, getByteArrayFromScaledBitmapUseCaseProvider, checklistRepositoryProvider, sendNewImageProvider, savedStateHandleProvider);
  }

  /**
   * The argument order must match the view model constructor: photos cache, bitmap-to-bytes use
   * case, checklist repository, image-sending use case, then saved state.
   */
  public static ExecuteCorrectiveActionViewModel newInstance(
      PhotosCacheRepository fieldPhotosCacheRepository,
      GetByteArrayFromScaledBitmapUseCase getByteArrayFromScaledBitmapUseCase,
      ChecklistRepository checklistRepository, SendNewImageUseCase sendNewImage,
      SavedStateHandle savedStateHandle) {
    return new ExecuteCorrectiveActionViewModel(fieldPhotosCacheRepository, getByteArrayFromScaledBitmapUseCase, checklistRepository, sendNewImage, savedStateHandle);
  }
}

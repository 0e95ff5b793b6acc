/*
 * Builds CreateCorrectiveActionViewModel instances for Dagger from seven providers: the checklist
 * and employee repositories, a photos cache, a scaled-bitmap byte-array use case, an image-sending
 * use case, a corrective-action data cache and the SavedStateHandle. create() is the only way to
 * get a factory, and it stores the providers in final fields. Each get() draws one value from
 * every provider and passes all seven, in constructor order, to newInstance(), which calls the
 * view model's constructor.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository;
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.CorrectiveActionDataCacheRepository;
import ru.prilatia.quality.mobile.core.domain.employees.EmployeeRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase;

public final class CreateCorrectiveActionViewModel_Factory implements Factory<CreateCorrectiveActionViewModel> {
  private final Provider<ChecklistRepository> checklistRepositoryProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  /**
   * Supplies the PhotosCacheRepository that reaches the view model as fieldPhotosCacheRepository.
   */
  private final Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider;

  private final Provider<GetByteArrayFromScaledBitmapUseCase> getByteArrayFromScaledBitmapUseCaseProvider;

  /**
   * Supplies the SendNewImageUseCase that the view model receives as sendNewImage.
   */
  private final Provider<SendNewImageUseCase> sendNewImageProvider;

  /**
   * Supplies the corrective-action data cache. It is kept separate from the photos cache and is
   * passed sixth.
   */
  private final Provider<CorrectiveActionDataCacheRepository> correctiveActionDataCacheRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers unchanged and calls none of them here. A null provider would only surface
   * when get() dereferences it.
   */
  private CreateCorrectiveActionViewModel_Factory(
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider,
      Provider<GetByteArrayFromScaledBitmapUseCase> getByteArrayFromScaledBitmapUseCaseProvider,
      Provider<SendNewImageUseCase> sendNewImageProvider,
      Provider<CorrectiveActionDataCacheRepository> correctiveActionDataCacheRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.fieldPhotosCacheRepositoryProvider = fieldPhotosCacheRepositoryProvider;
    this.getByteArrayFromScaledBitmapUseCaseProvider = getByteArrayFromScaledBitmapUseCaseProvider;
    this.sendNewImageProvider = sendNewImageProvider;
    this.correctiveActionDataCacheRepositoryProvider = correctiveActionDataCacheRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreateCorrectiveActionViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in field order, from
    // the checklist repository through to the SavedStateHandle. If any provider throws, the values
    // already fetched are dropped and no view model is built. A successful call always constructs
    // a new view model.
    return newInstance(checklistRepositoryProvider.get(), employeeRepositoryProvider.get(), fieldPhotosCacheRepositoryProvider.get(), getByteArrayFromScaledBitmapUseCaseProvider.get(), sendNewImageProvider.get(), correctiveActionDataCacheRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Provider is invariant in its type parameter, so passing two of these seven providers in
   * swapped positions fails to compile instead of mixing up dependencies.
   */
  public static CreateCorrectiveActionViewModel_Factory create(
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider,
      Provider<GetByteArrayFromScaledBitmapUseCase> getByteArrayFromScaledBitmapUseCaseProvider,
      Provider<SendNewImageUseCase> sendNewImageProvider,
      Provider<CorrectiveActionDataCacheRepository> correctiveActionDataCacheRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreateCorrectiveActionViewModel_Factory(checklistRepositoryProvider, employeeRepositoryProvider, fieldPhotosCacheRepositoryProvider, getByteArrayFromScaledBitmapUseCaseProvider, sendNewImageProvider, correctiveActionDataCacheRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds all seven dependencies build the view model directly. The
   * parameters follow the same order as the view model's constructor.
   */
  public static CreateCorrectiveActionViewModel newInstance(ChecklistRepository checklistRepository,
      EmployeeRepository employeeRepository, PhotosCacheRepository fieldPhotosCacheRepository,
      GetByteArrayFromScaledBitmapUseCase getByteArrayFromScaledBitmapUseCase,
      SendNewImageUseCase sendNewImage,
      CorrectiveActionDataCacheRepository correctiveActionDataCacheRepository,
      SavedStateHandle savedStateHandle) {
    return new CreateCorrectiveActionViewModel(checklistRepository, employeeRepository, fieldPhotosCacheRepository, getByteArrayFromScaledBitmapUseCase, sendNewImage, correctiveActionDataCacheRepository, savedStateHandle);
  }
}

/*
 * Supplies CorrectiveActionCardViewModel instances to the Dagger graph. create stores seven
 * providers, one per constructor argument. get asks each provider for a value and hands them to
 * newInstance, which calls the view model constructor with the same argument order. The
 * SavedStateHandle comes through a provider like the other dependencies, so each get call receives
 * whatever handle that provider returns at that moment.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore;
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository;
import ru.prilatia.quality.mobile.core.domain.employees.EmployeeRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase;

public final class CorrectiveActionCardViewModel_Factory implements Factory<CorrectiveActionCardViewModel> {
  /**
   * Each provider field is set once in the constructor and read only in get, so the factory never
   * holds a built dependency itself.
   */
  private final Provider<ChecklistRepository> checklistRepositoryProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<PhotosCacheRepository> photosCacheRepositoryProvider;

  private final Provider<GetByteArrayFromScaledBitmapUseCase> getByteArrayFromScaledBitmapUseCaseProvider;

  private final Provider<SendNewImageUseCase> sendNewImageProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create.
   */
  private CorrectiveActionCardViewModel_Factory(
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<PhotosCacheRepository> photosCacheRepositoryProvider,
      Provider<GetByteArrayFromScaledBitmapUseCase> getByteArrayFromScaledBitmapUseCaseProvider,
      Provider<SendNewImageUseCase> sendNewImageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.photosCacheRepositoryProvider = photosCacheRepositoryProvider;
    this.getByteArrayFromScaledBitmapUseCaseProvider = getByteArrayFromScaledBitmapUseCaseProvider;
    this.sendNewImageProvider = sendNewImageProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CorrectiveActionCardViewModel get() {
    // Providers are queried left to right, repositories first and SavedStateHandle last. Each call
    // yields a new view model, and an exception thrown by any provider propagates out of get
    // before the constructor runs.
    return newInstance(checklistRepositoryProvider.get(), employeeRepositoryProvider.get(), userDataStoreProvider.get(), photosCacheRepositoryProvider.get(), getByteArrayFromScaledBitmapUseCaseProvider.get(), sendNewImageProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Wraps the given providers without calling them, so no dependency is created until get runs.
   */
  public static CorrectiveActionCardViewModel_Factory create(
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<PhotosCacheRepository> photosCacheRepositoryProvider,
      Provider<GetByteArrayFromScaledBitmapUseCase> getByteArrayFromScaledBitmapUseCaseProvider,
      Provider<SendNewImageUseCase> sendNewImageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CorrectiveActionCardViewModel_Factory(checklistRepositoryProvider, employeeRepositoryProvider, userDataStoreProvider, photosCacheRepositoryProvider, getByteArrayFromScaledBitmapUseCaseProvider, sendNewImageProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model directly, without any
   * providers. The parameter order mirrors the constructor's.
   */
  public static CorrectiveActionCardViewModel newInstance(
      ChecklistRepository checklistRepository, EmployeeRepository employeeRepository,
      UserDataStore userDataStore, PhotosCacheRepository photosCacheRepository,
      GetByteArrayFromScaledBitmapUseCase getByteArrayFromScaledBitmapUseCase,
      SendNewImageUseCase sendNewImage, SavedStateHandle savedStateHandle) {
    return new CorrectiveActionCardViewModel(checklistRepository, employeeRepository, userDataStore, photosCacheRepository, getByteArrayFromScaledBitmapUseCase, sendNewImage, savedStateHandle);
  }
}

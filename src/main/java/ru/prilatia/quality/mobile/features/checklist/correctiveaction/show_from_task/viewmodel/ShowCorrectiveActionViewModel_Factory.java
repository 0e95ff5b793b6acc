/*
 * Builds ShowCorrectiveActionViewModel objects for Dagger from four providers: user data store,
 * checklist repository, photos cache repository and saved state handle. get resolves each provider
 * and passes the values to newInstance. create wraps the providers, because the constructor is
 * private.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore;
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository;

public final class ShowCorrectiveActionViewModel_Factory implements Factory<ShowCorrectiveActionViewModel> {
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<ChecklistRepository> checklistRepositoryProvider;

  private final Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ShowCorrectiveActionViewModel_Factory(Provider<UserDataStore> userDataStoreProvider,
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.fieldPhotosCacheRepositoryProvider = fieldPhotosCacheRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ShowCorrectiveActionViewModel get() {
    // Resolves all four providers on every call and returns a new view model; the factory itself
    // caches nothing.
    return newInstance(userDataStoreProvider.get(), checklistRepositoryProvider.get(), fieldPhotosCacheRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Stores the providers without calling them; resolution waits until get.
   */
  public static ShowCorrectiveActionViewModel_Factory create(
      Provider<UserDataStore> userDataStoreProvider,
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ShowCorrectiveActionViewModel_Factory(userDataStoreProvider, checklistRepositoryProvider, fieldPhotosCacheRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * The argument order must follow the view model constructor: user data store, checklist
   * repository, photos cache, saved state.
   */
  public static ShowCorrectiveActionViewModel newInstance(UserDataStore userDataStore,
      ChecklistRepository checklistRepository, PhotosCacheRepository fieldPhotosCacheRepository,
      SavedStateHandle savedStateHandle) {
    return new ShowCorrectiveActionViewModel(userDataStore, checklistRepository, fieldPhotosCacheRepository, savedStateHandle);
  }
}

/*
 * Builds PendingLogbookEntryViewModel instances from six dependency providers. create only stores
 * the providers and resolves none of them. Each get call asks every provider for a value and
 * passes the results to newInstance, which calls the view model constructor directly. Because
 * newInstance always uses new, every get returns a fresh view model. Whether the dependencies
 * themselves are shared between view models depends on how each provider is scoped.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.RestoreLogbookFormStateUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.pending.HandleImageFilesForSharingUseCase;

public final class PendingLogbookEntryViewModel_Factory implements Factory<PendingLogbookEntryViewModel> {
  /**
   * None of these provider fields is read until get runs, so no dependency is created until a view
   * model is requested.
   */
  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private final Provider<RestoreLogbookFormStateUseCase> restoreLogbookFormStateProvider;

  private final Provider<HandleImageFilesForSharingUseCase> handleImageFilesForSharingProvider;

  private final Provider<AnalyticsUseCase> analyticsUseCaseProvider;

  private final Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only through create; the providers are kept exactly as passed in.
   */
  private PendingLogbookEntryViewModel_Factory(
      Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<RestoreLogbookFormStateUseCase> restoreLogbookFormStateProvider,
      Provider<HandleImageFilesForSharingUseCase> handleImageFilesForSharingProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider,
      Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.logbookRepositoryProvider = logbookRepositoryProvider;
    this.restoreLogbookFormStateProvider = restoreLogbookFormStateProvider;
    this.handleImageFilesForSharingProvider = handleImageFilesForSharingProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.fieldPhotosCacheRepositoryProvider = fieldPhotosCacheRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PendingLogbookEntryViewModel get() {
    // Java evaluates the arguments left to right, so dependencies are obtained in constructor
    // parameter order. If a provider throws, construction stops before the view model exists and
    // the earlier resolved values are discarded.
    return newInstance(logbookRepositoryProvider.get(), restoreLogbookFormStateProvider.get(), handleImageFilesForSharingProvider.get(), analyticsUseCaseProvider.get(), fieldPhotosCacheRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory on every call; it does not reuse a shared instance the way the
   * dependency-free key factory does.
   */
  public static PendingLogbookEntryViewModel_Factory create(
      Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<RestoreLogbookFormStateUseCase> restoreLogbookFormStateProvider,
      Provider<HandleImageFilesForSharingUseCase> handleImageFilesForSharingProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider,
      Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PendingLogbookEntryViewModel_Factory(logbookRepositoryProvider, restoreLogbookFormStateProvider, handleImageFilesForSharingProvider, analyticsUseCaseProvider, fieldPhotosCacheRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets code that already holds resolved dependencies build the view model without providers.
   * Arguments must stay in the constructor's parameter order.
   */
  public static PendingLogbookEntryViewModel newInstance(LogbookRepository logbookRepository,
      RestoreLogbookFormStateUseCase restoreLogbookFormState,
      HandleImageFilesForSharingUseCase handleImageFilesForSharing,
      AnalyticsUseCase analyticsUseCase, PhotosCacheRepository fieldPhotosCacheRepository,
      SavedStateHandle savedStateHandle) {
    return new PendingLogbookEntryViewModel(logbookRepository, restoreLogbookFormState, handleImageFilesForSharing, analyticsUseCase, fieldPhotosCacheRepository, savedStateHandle);
  }
}

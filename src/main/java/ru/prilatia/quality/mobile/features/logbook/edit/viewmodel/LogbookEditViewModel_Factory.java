/*
 * Builds LogbookEditViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving them only when an instance is requested. The static create method wires
 * the fifteen providers into a factory without touching them; each later call to get pulls a value
 * from every provider and hands the results to newInstance, which calls the view model constructor
 * directly. Code that already holds the dependencies can call newInstance on its own and skip the
 * providers entirely.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase;
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook.LogbookStructureCacheRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.CreateLogbookFormUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.SendLogbookFormsUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.DeleteLogbookEntryDraftUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.GetLogbookEntryBlanksByStatusUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.PrefillLogbookEntryFieldsUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.RestoreLogbookFormStateUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.SaveLogbookFormStateUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase;

/**
 * Each call to get builds a separate view model; the factory keeps no built instance and no state
 * besides the providers passed in at creation.
 */
public final class LogbookEditViewModel_Factory implements Factory<LogbookEditViewModel> {
  /**
   * One final Provider field per constructor parameter, stored in the same order as the view model
   * constructor takes them; none is resolved until get runs.
   */
  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private final Provider<CreateLogbookFormUseCase> createLogbookFormProvider;

  private final Provider<SaveLogbookFormStateUseCase> saveLogbookFormStateProvider;

  private final Provider<RestoreLogbookFormStateUseCase> restoreLogbookFormStateProvider;

  private final Provider<PrefillLogbookEntryFieldsUseCase> prefillLogbookEntryFieldsUseCaseProvider;

  private final Provider<GetLogbookEntryBlanksByStatusUseCase> getLogbookEntryBlanksProvider;

  private final Provider<DeleteLogbookEntryDraftUseCase> deleteLogbookEntryDraftProvider;

  private final Provider<SendNewImageUseCase> sendNewImageProvider;

  private final Provider<GetByteArrayFromScaledBitmapUseCase> getByteArrayFromScaledBitmapUseCaseProvider;

  private final Provider<SendLogbookFormsUseCase> sendLogbookFormsProvider;

  private final Provider<LogbookStructureCacheRepository> logbookStructureCacheRepositoryProvider;

  private final Provider<AnalyticsUseCase> analyticsUseCaseProvider;

  private final Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so create is the only way to obtain a factory; the providers are only stored here, so
   * building the factory never resolves any dependency.
   */
  private LogbookEditViewModel_Factory(Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<CreateLogbookFormUseCase> createLogbookFormProvider,
      Provider<SaveLogbookFormStateUseCase> saveLogbookFormStateProvider,
      Provider<RestoreLogbookFormStateUseCase> restoreLogbookFormStateProvider,
      Provider<PrefillLogbookEntryFieldsUseCase> prefillLogbookEntryFieldsUseCaseProvider,
      Provider<GetLogbookEntryBlanksByStatusUseCase> getLogbookEntryBlanksProvider,
      Provider<DeleteLogbookEntryDraftUseCase> deleteLogbookEntryDraftProvider,
      Provider<SendNewImageUseCase> sendNewImageProvider,
      Provider<GetByteArrayFromScaledBitmapUseCase> getByteArrayFromScaledBitmapUseCaseProvider,
      Provider<SendLogbookFormsUseCase> sendLogbookFormsProvider,
      Provider<LogbookStructureCacheRepository> logbookStructureCacheRepositoryProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider,
      Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.logbookRepositoryProvider = logbookRepositoryProvider;
    this.createLogbookFormProvider = createLogbookFormProvider;
    this.saveLogbookFormStateProvider = saveLogbookFormStateProvider;
    this.restoreLogbookFormStateProvider = restoreLogbookFormStateProvider;
    this.prefillLogbookEntryFieldsUseCaseProvider = prefillLogbookEntryFieldsUseCaseProvider;
    this.getLogbookEntryBlanksProvider = getLogbookEntryBlanksProvider;
    this.deleteLogbookEntryDraftProvider = deleteLogbookEntryDraftProvider;
    this.sendNewImageProvider = sendNewImageProvider;
    this.getByteArrayFromScaledBitmapUseCaseProvider = getByteArrayFromScaledBitmapUseCaseProvider;
    this.sendLogbookFormsProvider = sendLogbookFormsProvider;
    this.logbookStructureCacheRepositoryProvider = logbookStructureCacheRepositoryProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.fieldPhotosCacheRepositoryProvider = fieldPhotosCacheRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LogbookEditViewModel get() {
    // Resolves every provider once per call, left to right in constructor order; whether a
    // dependency is fresh or shared across calls depends on how that provider was bound, not on
    // this method. If any provider throws, no view model is built.
    return newInstance(logbookRepositoryProvider.get(), createLogbookFormProvider.get(), saveLogbookFormStateProvider.get(), restoreLogbookFormStateProvider.get(), prefillLogbookEntryFieldsUseCaseProvider.get(), getLogbookEntryBlanksProvider.get(), deleteLogbookEntryDraftProvider.get(), sendNewImageProvider.get(), getByteArrayFromScaledBitmapUseCaseProvider.get(), sendLogbookFormsProvider.get(), logbookStructureCacheRepositoryProvider.get(), analyticsUseCaseProvider.get(), fieldPhotosCacheRepositoryProvider.get(), userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point used when wiring the graph; it takes providers rather than values so that
   * resolving them is deferred until a view model is actually needed.
   */
  public static LogbookEditViewModel_Factory create(
      Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<CreateLogbookFormUseCase> createLogbookFormProvider,
      Provider<SaveLogbookFormStateUseCase> saveLogbookFormStateProvider,
      Provider<RestoreLogbookFormStateUseCase> restoreLogbookFormStateProvider,
      Provider<PrefillLogbookEntryFieldsUseCase> prefillLogbookEntryFieldsUseCaseProvider,
      Provider<GetLogbookEntryBlanksByStatusUseCase> getLogbookEntryBlanksProvider,
      Provider<DeleteLogbookEntryDraftUseCase> deleteLogbookEntryDraftProvider,
      Provider<SendNewImageUseCase> sendNewImageProvider,
      Provider<GetByteArrayFromScaledBitmapUseCase> getByteArrayFromScaledBitmapUseCaseProvider,
      Provider<SendLogbookFormsUseCase> sendLogbookFormsProvider,
      Provider<LogbookStructureCacheRepository> logbookStructureCacheRepositoryProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider,
      Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Passes the providers straight through in the order the private constructor expects.
    return new LogbookEditViewModel_Factory(logbookRepositoryProvider, createLogbookFormProvider, saveLogbookFormStateProvider, restoreLogbookFormStateProvider, prefillLogbookEntryFieldsUseCaseProvider, getLogbookEntryBlanksProvider, deleteLogbookEntryDraftProvider, sendNewImageProvider, getByteArrayFromScaledBitmapUseCaseProvider, sendLogbookFormsProvider, logbookStructureCacheRepositoryProvider, analyticsUseCaseProvider, fieldPhotosCacheRepositoryProvider, userRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Plain constructor call without any providers, for callers that already hold resolved
   * dependencies; get routes through here so both paths build the view model the same way.
   */
  public static LogbookEditViewModel newInstance(LogbookRepository logbookRepository,
      CreateLogbookFormUseCase createLogbookForm,
      SaveLogbookFormStateUseCase saveLogbookFormState,
      RestoreLogbookFormStateUseCase restoreLogbookFormState,
      PrefillLogbookEntryFieldsUseCase prefillLogbookEntryFieldsUseCase,
      GetLogbookEntryBlanksByStatusUseCase getLogbookEntryBlanks,
      DeleteLogbookEntryDraftUseCase deleteLogbookEntryDraft, SendNewImageUseCase sendNewImage,
      GetByteArrayFromScaledBitmapUseCase getByteArrayFromScaledBitmapUseCase,
      SendLogbookFormsUseCase sendLogbookForms,
      LogbookStructureCacheRepository logbookStructureCacheRepository,
      AnalyticsUseCase analyticsUseCase, PhotosCacheRepository fieldPhotosCacheRepository,
      UserRepository userRepository, SavedStateHandle savedStateHandle) {
    // All fifteen parameter types are distinct, so a mismatch with the view model constructor's
    // parameter order fails to compile instead of silently swapping dependencies.
    return new LogbookEditViewModel(logbookRepository, createLogbookForm, saveLogbookFormState, restoreLogbookFormState, prefillLogbookEntryFieldsUseCase, getLogbookEntryBlanks, deleteLogbookEntryDraft, sendNewImage, getByteArrayFromScaledBitmapUseCase, sendLogbookForms, logbookStructureCacheRepository, analyticsUseCase, fieldPhotosCacheRepository, userRepository, savedStateHandle);
  }
}

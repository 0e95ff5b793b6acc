/*
 * Builds ChecklistEditViewModel instances for Dagger. The private constructor stores ten Provider
 * handles, and create() is the only way to obtain a factory from outside. Each get() call pulls
 * one value from every provider and passes them to newInstance, which calls the view model
 * constructor, so every call returns a new view model. The argument order must match the view
 * model constructor's parameter order exactly, and it must be the same in the constructor,
 * create(), get() and newInstance.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository;
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase;
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository;
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.ChecklistTemplateStructureCacheRepository;
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.CorrectiveActionDataCacheRepository;
import ru.prilatia.quality.mobile.core.domain.checklists.usecase.CreateChecklistFormUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase;

public final class ChecklistEditViewModel_Factory implements Factory<ChecklistEditViewModel> {
  /**
   * Each field holds a provider rather than a resolved dependency, so nothing is looked up until
   * get() runs, and the lookup repeats on every call.
   */
  private final Provider<ChecklistRepository> checklistRepositoryProvider;

  private final Provider<CreateChecklistFormUseCase> createChecklistFormUseCaseProvider;

  private final Provider<CorrectiveActionDataCacheRepository> correctiveActionDataCacheRepositoryProvider;

  private final Provider<GetByteArrayFromScaledBitmapUseCase> getByteArrayFromScaledBitmapUseCaseProvider;

  /**
   * The field name differs from the PhotosCacheRepository type name. It is passed fifth, into
   * newInstance's fieldPhotosCacheRepository parameter.
   */
  private final Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider;

  private final Provider<ChecklistTemplateStructureCacheRepository> templateCacheRepositoryProvider;

  private final Provider<AnalyticsUseCase> analyticsUseCaseProvider;

  private final Provider<SendNewImageUseCase> sendNewImageProvider;

  /**
   * Supplies the androidx SavedStateHandle, which is passed ninth to the view model constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * The constructor is private so that outside code can only obtain a factory through create(). It
   * stores the providers without calling any of them, so building a factory never builds a
   * dependency.
   */
  private ChecklistEditViewModel_Factory(Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<CreateChecklistFormUseCase> createChecklistFormUseCaseProvider,
      Provider<CorrectiveActionDataCacheRepository> correctiveActionDataCacheRepositoryProvider,
      Provider<GetByteArrayFromScaledBitmapUseCase> getByteArrayFromScaledBitmapUseCaseProvider,
      Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider,
      Provider<ChecklistTemplateStructureCacheRepository> templateCacheRepositoryProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider,
      Provider<SendNewImageUseCase> sendNewImageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.createChecklistFormUseCaseProvider = createChecklistFormUseCaseProvider;
    this.correctiveActionDataCacheRepositoryProvider = correctiveActionDataCacheRepositoryProvider;
    this.getByteArrayFromScaledBitmapUseCaseProvider = getByteArrayFromScaledBitmapUseCaseProvider;
    this.fieldPhotosCacheRepositoryProvider = fieldPhotosCacheRepositoryProvider;
    this.templateCacheRepositoryProvider = templateCacheRepositoryProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.sendNewImageProvider = sendNewImageProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public ChecklistEditViewModel get() {
    // Calls get() once on each provider, in constructor order, then delegates to newInstance. If
    // any provider throws, the exception propagates and no view model is built.
    return newInstance(checklistRepositoryProvider.get(), createChecklistFormUseCaseProvider.get(), correctiveActionDataCacheRepositoryProvider.get(), getByteArrayFromScaledBitmapUseCaseProvider.get(), fieldPhotosCacheRepositoryProvider.get(), templateCacheRepositoryProvider.get(), analyticsUseCaseProvider.get(), sendNewImageProvider.get(), savedStateHandleProvider.get(), analyticsRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the ten providers in a new factory. It does no null checks, so a
   * null provider only fails later, when get() dereferences it.
   */
  public static ChecklistEditViewModel_Factory create(
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<CreateChecklistFormUseCase> createChecklistFormUseCaseProvider,
      Provider<CorrectiveActionDataCacheRepository> correctiveActionDataCacheRepositoryProvider,
      Provider<GetByteArrayFromScaledBitmapUseCase> getByteArrayFromScaledBitmapUseCaseProvider,
      Provider<PhotosCacheRepository> fieldPhotosCacheRepositoryProvider,
      Provider<ChecklistTemplateStructureCacheRepository> templateCacheRepositoryProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider,
      Provider<SendNewImageUseCase> sendNewImageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new ChecklistEditViewModel_Factory(checklistRepositoryProvider, createChecklistFormUseCaseProvider, correctiveActionDataCacheRepositoryProvider, getByteArrayFromScaledBitmapUseCaseProvider, fieldPhotosCacheRepositoryProvider, templateCacheRepositoryProvider, analyticsUseCaseProvider, sendNewImageProvider, savedStateHandleProvider, analyticsRepositoryProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, without going
   * through providers. get() routes through here, so the constructor call exists in one place.
   */
  public static ChecklistEditViewModel newInstance(ChecklistRepository checklistRepository,
      CreateChecklistFormUseCase createChecklistFormUseCase,
      CorrectiveActionDataCacheRepository correctiveActionDataCacheRepository,
      GetByteArrayFromScaledBitmapUseCase getByteArrayFromScaledBitmapUseCase,
      PhotosCacheRepository fieldPhotosCacheRepository,
      ChecklistTemplateStructureCacheRepository templateCacheRepository,
      AnalyticsUseCase analyticsUseCase, SendNewImageUseCase sendNewImage,
      SavedStateHandle savedStateHandle, AnalyticsRepository analyticsRepository) {
    return new ChecklistEditViewModel(checklistRepository, createChecklistFormUseCase, correctiveActionDataCacheRepository, getByteArrayFromScaledBitmapUseCase, fieldPhotosCacheRepository, templateCacheRepository, analyticsUseCase, sendNewImage, savedStateHandle, analyticsRepository);
  }
}

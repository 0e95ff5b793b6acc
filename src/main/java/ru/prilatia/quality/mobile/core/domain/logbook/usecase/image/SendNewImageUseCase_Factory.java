/*
 * Supplies SendNewImageUseCase instances for Dagger, combining three dependencies: a
 * LogbookRepository, a ChecklistRepository and an AnalyticsUseCase. create stores one provider for
 * each, and every get resolves them in that order and forwards the results through newInstance to
 * the constructor, so a new use case is made per call.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.image;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase;
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendNewImageUseCase_Factory implements Factory<SendNewImageUseCase> {
  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private final Provider<ChecklistRepository> checklistRepositoryProvider;

  // Unlike the other two fields, this one provides a use case rather than a repository.
  private final Provider<AnalyticsUseCase> analyticsUseCaseProvider;

  private SendNewImageUseCase_Factory(Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider) {
    this.logbookRepositoryProvider = logbookRepositoryProvider;
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
  }

  @Override
  public SendNewImageUseCase get() {
    return newInstance(logbookRepositoryProvider.get(), checklistRepositoryProvider.get(), analyticsUseCaseProvider.get());
  }

  public static SendNewImageUseCase_Factory create(
      Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider) {
    return new SendNewImageUseCase_Factory(logbookRepositoryProvider, checklistRepositoryProvider, analyticsUseCaseProvider);
  }

  // Argument order here, logbook then checklist then analytics, matches the constructor; callers
  // building the use case by hand pass the three dependencies directly and bypass the providers.
  public static SendNewImageUseCase newInstance(LogbookRepository logbookRepository,
      ChecklistRepository checklistRepository, AnalyticsUseCase analyticsUseCase) {
    return new SendNewImageUseCase(logbookRepository, checklistRepository, analyticsUseCase);
  }
}

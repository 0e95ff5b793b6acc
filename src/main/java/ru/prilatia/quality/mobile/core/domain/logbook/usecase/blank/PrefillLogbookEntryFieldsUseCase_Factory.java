/*
 * Supplies PrefillLogbookEntryFieldsUseCase instances for Dagger from three providers: one for
 * another use case, CreateLogbookFormUseCase, one for LogbookRepository and one for the stage
 * structure cache repository. create keeps the three providers, and each get resolves them in
 * field order and passes the results to newInstance, which calls the constructor in that same
 * order.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntryStageStructureCacheRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.CreateLogbookFormUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrefillLogbookEntryFieldsUseCase_Factory implements Factory<PrefillLogbookEntryFieldsUseCase> {
  // Holds a provider of another use case rather than a repository, so building this use case first
  // obtains a CreateLogbookFormUseCase from it.
  private final Provider<CreateLogbookFormUseCase> createLogbookFormUseCaseProvider;

  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private final Provider<LogbookEntryStageStructureCacheRepository> cacheRepositoryProvider;

  private PrefillLogbookEntryFieldsUseCase_Factory(
      Provider<CreateLogbookFormUseCase> createLogbookFormUseCaseProvider,
      Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<LogbookEntryStageStructureCacheRepository> cacheRepositoryProvider) {
    this.createLogbookFormUseCaseProvider = createLogbookFormUseCaseProvider;
    this.logbookRepositoryProvider = logbookRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public PrefillLogbookEntryFieldsUseCase get() {
    // If any provider throws here, the remaining ones are not asked, no use case is returned and
    // the exception reaches the caller.
    return newInstance(createLogbookFormUseCaseProvider.get(), logbookRepositoryProvider.get(), cacheRepositoryProvider.get());
  }

  public static PrefillLogbookEntryFieldsUseCase_Factory create(
      Provider<CreateLogbookFormUseCase> createLogbookFormUseCaseProvider,
      Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<LogbookEntryStageStructureCacheRepository> cacheRepositoryProvider) {
    return new PrefillLogbookEntryFieldsUseCase_Factory(createLogbookFormUseCaseProvider, logbookRepositoryProvider, cacheRepositoryProvider);
  }

  public static PrefillLogbookEntryFieldsUseCase newInstance(
      CreateLogbookFormUseCase createLogbookFormUseCase, LogbookRepository logbookRepository,
      LogbookEntryStageStructureCacheRepository cacheRepository) {
    return new PrefillLogbookEntryFieldsUseCase(createLogbookFormUseCase, logbookRepository, cacheRepository);
  }
}

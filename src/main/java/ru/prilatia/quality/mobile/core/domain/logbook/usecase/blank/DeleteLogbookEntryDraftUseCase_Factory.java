/*
 * Supplies DeleteLogbookEntryDraftUseCase instances to Dagger: create wraps a LogbookRepository
 * provider once, and each get call asks that provider for a repository and passes it to
 * newInstance, which calls the use case constructor.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteLogbookEntryDraftUseCase_Factory implements Factory<DeleteLogbookEntryDraftUseCase> {
  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private DeleteLogbookEntryDraftUseCase_Factory(Provider<LogbookRepository> logbookRepositoryProvider) {
    this.logbookRepositoryProvider = logbookRepositoryProvider;
  }

  @Override
  public DeleteLogbookEntryDraftUseCase get() {
    // A new use case is built on every call; whether the repository inside it is shared depends
    // only on the provider given to create.
    return newInstance(logbookRepositoryProvider.get());
  }

  public static DeleteLogbookEntryDraftUseCase_Factory create(
      Provider<LogbookRepository> logbookRepositoryProvider) {
    return new DeleteLogbookEntryDraftUseCase_Factory(logbookRepositoryProvider);
  }

  public static DeleteLogbookEntryDraftUseCase newInstance(LogbookRepository logbookRepository) {
    return new DeleteLogbookEntryDraftUseCase(logbookRepository);
  }
}

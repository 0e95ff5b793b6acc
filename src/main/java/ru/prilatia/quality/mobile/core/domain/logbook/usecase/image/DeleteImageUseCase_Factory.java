/*
 * Supplies DeleteImageUseCase instances for Dagger: create keeps a LogbookRepository provider, and
 * each get asks it for a repository and hands that to newInstance, which calls the use case
 * constructor.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.image;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteImageUseCase_Factory implements Factory<DeleteImageUseCase> {
  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private DeleteImageUseCase_Factory(Provider<LogbookRepository> logbookRepositoryProvider) {
    this.logbookRepositoryProvider = logbookRepositoryProvider;
  }

  @Override
  public DeleteImageUseCase get() {
    // A new use case per call; whether the repository is shared depends on the provider.
    return newInstance(logbookRepositoryProvider.get());
  }

  public static DeleteImageUseCase_Factory create(
      Provider<LogbookRepository> logbookRepositoryProvider) {
    return new DeleteImageUseCase_Factory(logbookRepositoryProvider);
  }

  public static DeleteImageUseCase newInstance(LogbookRepository logbookRepository) {
    return new DeleteImageUseCase(logbookRepository);
  }
}

/*
 * Builds LogbookListViewModel instances for dependency injection. It keeps a provider of
 * LogbookRepository, and on each get it asks that provider for a repository and passes it to the
 * constructor.
 */
package ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository;

public final class LogbookListViewModel_Factory implements Factory<LogbookListViewModel> {
  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private LogbookListViewModel_Factory(Provider<LogbookRepository> logbookRepositoryProvider) {
    this.logbookRepositoryProvider = logbookRepositoryProvider;
  }

  @Override
  public LogbookListViewModel get() {
    // Every call makes a new view model. Whether the repository instance is shared depends on how
    // its provider is scoped.
    return newInstance(logbookRepositoryProvider.get());
  }

  public static LogbookListViewModel_Factory create(
      Provider<LogbookRepository> logbookRepositoryProvider) {
    return new LogbookListViewModel_Factory(logbookRepositoryProvider);
  }

  public static LogbookListViewModel newInstance(LogbookRepository logbookRepository) {
    return new LogbookListViewModel(logbookRepository);
  }
}

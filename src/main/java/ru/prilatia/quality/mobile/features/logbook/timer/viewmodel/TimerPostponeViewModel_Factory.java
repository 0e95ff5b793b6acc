/*
 * Builds TimerPostponeViewModel instances from four providers: the logbook repository, the two
 * structure cache repositories and the saved state handle. create stores the providers unresolved.
 * Each get resolves all four and passes them to newInstance, so every call yields a new view
 * model.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntryStageStructureCacheRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook.LogbookStructureCacheRepository;

public final class TimerPostponeViewModel_Factory implements Factory<TimerPostponeViewModel> {
  /**
   * Read only inside get, so dependencies are created lazily, once per requested view model.
   */
  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private final Provider<LogbookStructureCacheRepository> logbookStructureCacheRepositoryProvider;

  private final Provider<LogbookEntryStageStructureCacheRepository> logbookEntryStageStructureCacheRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so construction goes through create; the providers are stored as given.
   */
  private TimerPostponeViewModel_Factory(Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<LogbookStructureCacheRepository> logbookStructureCacheRepositoryProvider,
      Provider<LogbookEntryStageStructureCacheRepository> logbookEntryStageStructureCacheRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.logbookRepositoryProvider = logbookRepositoryProvider;
    this.logbookStructureCacheRepositoryProvider = logbookStructureCacheRepositoryProvider;
    this.logbookEntryStageStructureCacheRepositoryProvider = logbookEntryStageStructureCacheRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TimerPostponeViewModel get() {
    // Arguments are evaluated left to right in constructor order. If a provider throws, no view
    // model is built.
    return newInstance(logbookRepositoryProvider.get(), logbookStructureCacheRepositoryProvider.get(), logbookEntryStageStructureCacheRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Each call returns a new factory wrapping the given providers.
   */
  public static TimerPostponeViewModel_Factory create(
      Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<LogbookStructureCacheRepository> logbookStructureCacheRepositoryProvider,
      Provider<LogbookEntryStageStructureCacheRepository> logbookEntryStageStructureCacheRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TimerPostponeViewModel_Factory(logbookRepositoryProvider, logbookStructureCacheRepositoryProvider, logbookEntryStageStructureCacheRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies. Their order must match the
   * constructor's parameters.
   */
  public static TimerPostponeViewModel newInstance(LogbookRepository logbookRepository,
      LogbookStructureCacheRepository logbookStructureCacheRepository,
      LogbookEntryStageStructureCacheRepository logbookEntryStageStructureCacheRepository,
      SavedStateHandle savedStateHandle) {
    return new TimerPostponeViewModel(logbookRepository, logbookStructureCacheRepository, logbookEntryStageStructureCacheRepository, savedStateHandle);
  }
}

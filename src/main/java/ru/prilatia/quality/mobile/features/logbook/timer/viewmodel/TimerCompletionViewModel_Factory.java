/*
 * Builds TimerCompletionViewModel objects for Dagger from four providers: the logbook repository,
 * the stage-structure cache repository, the user data store and the saved state handle. create()
 * stores the providers in a new factory. get() reads each provider once per call, in that order,
 * and hands the values to newInstance(). newInstance() invokes the constructor with the same
 * argument order. The factory keeps no state between get() calls beyond the stored providers.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntryStageStructureCacheRepository;

public final class TimerCompletionViewModel_Factory implements Factory<TimerCompletionViewModel> {
  /**
   * Each provider field is final and set only in the constructor; the class holds nothing else.
   */
  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private final Provider<LogbookEntryStageStructureCacheRepository> logbookEntryStageStructureCacheRepositoryProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private TimerCompletionViewModel_Factory(
      Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<LogbookEntryStageStructureCacheRepository> logbookEntryStageStructureCacheRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.logbookRepositoryProvider = logbookRepositoryProvider;
    this.logbookEntryStageStructureCacheRepositoryProvider = logbookEntryStageStructureCacheRepositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TimerCompletionViewModel get() {
    // Providers are evaluated left to right, as Java argument order requires, so a provider that
    // throws stops the later ones from being read.
    return newInstance(logbookRepositoryProvider.get(), logbookEntryStageStructureCacheRepositoryProvider.get(), userDataStoreProvider.get(), savedStateHandleProvider.get());
  }

  public static TimerCompletionViewModel_Factory create(
      Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<LogbookEntryStageStructureCacheRepository> logbookEntryStageStructureCacheRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TimerCompletionViewModel_Factory(logbookRepositoryProvider, logbookEntryStageStructureCacheRepositoryProvider, userDataStoreProvider, savedStateHandleProvider);
  }

  public static TimerCompletionViewModel newInstance(LogbookRepository logbookRepository,
      LogbookEntryStageStructureCacheRepository logbookEntryStageStructureCacheRepository,
      UserDataStore userDataStore, SavedStateHandle savedStateHandle) {
    // newInstance() can also be called directly with ready dependencies, skipping the providers.
    return new TimerCompletionViewModel(logbookRepository, logbookEntryStageStructureCacheRepository, userDataStore, savedStateHandle);
  }
}

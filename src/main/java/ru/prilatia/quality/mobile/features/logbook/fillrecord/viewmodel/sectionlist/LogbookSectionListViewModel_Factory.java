/*
 * Builds LogbookSectionListViewModel objects for Dagger from two providers, one for the saved
 * state handle and one for the entries cache repository. create() stores the providers in a new
 * factory. Each get() reads both providers and passes their values to newInstance(), which calls
 * the constructor in the same argument order.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntriesCacheRepository;

public final class LogbookSectionListViewModel_Factory implements Factory<LogbookSectionListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LogbookEntriesCacheRepository> logbookEntriesCacheRepositoryProvider;

  private LogbookSectionListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogbookEntriesCacheRepository> logbookEntriesCacheRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.logbookEntriesCacheRepositoryProvider = logbookEntriesCacheRepositoryProvider;
  }

  @Override
  public LogbookSectionListViewModel get() {
    // Both providers are read on every call rather than once at construction, so how long each
    // dependency lives is decided by its provider, not here.
    return newInstance(savedStateHandleProvider.get(), logbookEntriesCacheRepositoryProvider.get());
  }

  public static LogbookSectionListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogbookEntriesCacheRepository> logbookEntriesCacheRepositoryProvider) {
    // The providers are stored as given, so a null provider only fails at the first get().
    return new LogbookSectionListViewModel_Factory(savedStateHandleProvider, logbookEntriesCacheRepositoryProvider);
  }

  public static LogbookSectionListViewModel newInstance(SavedStateHandle savedStateHandle,
      LogbookEntriesCacheRepository logbookEntriesCacheRepository) {
    return new LogbookSectionListViewModel(savedStateHandle, logbookEntriesCacheRepository);
  }
}

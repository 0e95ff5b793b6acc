/*
 * Builds an EntriesCommonListViewModel from five dependencies that are held as providers. create
 * stores the providers. get asks each provider for a value at call time and hands the values to
 * newInstance, which calls the constructor in a fixed order: logbook repository, entry stage
 * cache, structure cache, user data store, saved state handle. Each get call constructs a new view
 * model, so dependencies are resolved per call, not once when the factory is created.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntryStageStructureCacheRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook.LogbookStructureCacheRepository;

public final class EntriesCommonListViewModel_Factory implements Factory<EntriesCommonListViewModel> {
  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private final Provider<LogbookEntryStageStructureCacheRepository> entryCacheRepositoryProvider;

  private final Provider<LogbookStructureCacheRepository> structureCacheRepositoryProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so factories come only through create; the constructor only stores the providers and
   * resolves nothing yet.
   */
  private EntriesCommonListViewModel_Factory(Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<LogbookEntryStageStructureCacheRepository> entryCacheRepositoryProvider,
      Provider<LogbookStructureCacheRepository> structureCacheRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.logbookRepositoryProvider = logbookRepositoryProvider;
    this.entryCacheRepositoryProvider = entryCacheRepositoryProvider;
    this.structureCacheRepositoryProvider = structureCacheRepositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EntriesCommonListViewModel get() {
    // Calls every provider's get in argument order before construction; if a provider throws, the
    // call ends before any view model exists.
    return newInstance(logbookRepositoryProvider.get(), entryCacheRepositoryProvider.get(), structureCacheRepositoryProvider.get(), userDataStoreProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a fresh factory on each call; the factory keeps no view model, only the five
   * providers.
   */
  public static EntriesCommonListViewModel_Factory create(
      Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<LogbookEntryStageStructureCacheRepository> entryCacheRepositoryProvider,
      Provider<LogbookStructureCacheRepository> structureCacheRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EntriesCommonListViewModel_Factory(logbookRepositoryProvider, entryCacheRepositoryProvider, structureCacheRepositoryProvider, userDataStoreProvider, savedStateHandleProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold the five values; it
   * adds nothing beyond the constructor call.
   */
  public static EntriesCommonListViewModel newInstance(LogbookRepository logbookRepository,
      LogbookEntryStageStructureCacheRepository entryCacheRepository,
      LogbookStructureCacheRepository structureCacheRepository, UserDataStore userDataStore,
      SavedStateHandle savedStateHandle) {
    return new EntriesCommonListViewModel(logbookRepository, entryCacheRepository, structureCacheRepository, userDataStore, savedStateHandle);
  }
}

/*
 * Builds NotificationsViewModel instances for dependency injection from four dependencies. create
 * stores a provider for each. get resolves them and passes them to newInstance, which calls the
 * constructor, so each get yields a new view model.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook.LogbookStructureCacheRepository;
import ru.prilatia.quality.mobile.core.domain.notifications.NotificationsRepository;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private final Provider<LogbookStructureCacheRepository> logbookStructureCacheRepositoryProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  /**
   * Private, so instances come only from create. It stores the providers without resolving them.
   */
  private NotificationsViewModel_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<LogbookStructureCacheRepository> logbookStructureCacheRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.logbookRepositoryProvider = logbookRepositoryProvider;
    this.logbookStructureCacheRepositoryProvider = logbookStructureCacheRepositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // All four providers are resolved on every call, in constructor order. An exception from any
    // of them stops construction, and nothing is returned.
    return newInstance(notificationsRepositoryProvider.get(), logbookRepositoryProvider.get(), logbookStructureCacheRepositoryProvider.get(), userDataStoreProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static NotificationsViewModel_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<LogbookStructureCacheRepository> logbookStructureCacheRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    return new NotificationsViewModel_Factory(notificationsRepositoryProvider, logbookRepositoryProvider, logbookStructureCacheRepositoryProvider, userDataStoreProvider);
  }

  /**
   * Constructs the view model directly from ready instances. get takes the same path after it
   * resolves its providers.
   */
  public static NotificationsViewModel newInstance(
      NotificationsRepository notificationsRepository, LogbookRepository logbookRepository,
      LogbookStructureCacheRepository logbookStructureCacheRepository,
      UserDataStore userDataStore) {
    return new NotificationsViewModel(notificationsRepository, logbookRepository, logbookStructureCacheRepository, userDataStore);
  }
}

/*
 * Builds MainViewModel instances for dependency injection. create stores one provider for each of
 * the six constructor dependencies. Every get resolves all six and passes them to newInstance,
 * which invokes the constructor, so each call yields a new view model.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook.LogbookStructureCacheRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.ListenLogbookEntryBlanksByStatusUseCase;
import ru.prilatia.quality.mobile.core.domain.notifications.NotificationsRepository;
import ru.prilatia.quality.mobile.core.domain.tasks.TaskRepository;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private final Provider<ListenLogbookEntryBlanksByStatusUseCase> listenLogbookEntryBlanksProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<LogbookStructureCacheRepository> logbookStructureCacheRepositoryProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  /**
   * Private, so instances come only through create. It just keeps the providers and resolves none
   * of them.
   */
  private MainViewModel_Factory(Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<ListenLogbookEntryBlanksByStatusUseCase> listenLogbookEntryBlanksProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<LogbookStructureCacheRepository> logbookStructureCacheRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    this.logbookRepositoryProvider = logbookRepositoryProvider;
    this.listenLogbookEntryBlanksProvider = listenLogbookEntryBlanksProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.logbookStructureCacheRepositoryProvider = logbookStructureCacheRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are queried left to right, in constructor order. An exception from any of them
    // propagates, and no view model is made. Each get resolves all six again, so unscoped
    // dependencies are new for each view model, while scoped ones are shared.
    return newInstance(logbookRepositoryProvider.get(), listenLogbookEntryBlanksProvider.get(), taskRepositoryProvider.get(), logbookStructureCacheRepositoryProvider.get(), notificationsRepositoryProvider.get(), userDataStoreProvider.get());
  }

  /**
   * Entry point for the injection graph. It wraps the six providers without calling them, so
   * dependencies are resolved only when get runs.
   */
  public static MainViewModel_Factory create(Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<ListenLogbookEntryBlanksByStatusUseCase> listenLogbookEntryBlanksProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<LogbookStructureCacheRepository> logbookStructureCacheRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    return new MainViewModel_Factory(logbookRepositoryProvider, listenLogbookEntryBlanksProvider, taskRepositoryProvider, logbookStructureCacheRepositoryProvider, notificationsRepositoryProvider, userDataStoreProvider);
  }

  /**
   * Direct construction path that takes ready instances instead of providers. get also routes
   * through here, so both paths build the view model the same way.
   */
  public static MainViewModel newInstance(LogbookRepository logbookRepository,
      ListenLogbookEntryBlanksByStatusUseCase listenLogbookEntryBlanks,
      TaskRepository taskRepository,
      LogbookStructureCacheRepository logbookStructureCacheRepository,
      NotificationsRepository notificationsRepository, UserDataStore userDataStore) {
    return new MainViewModel(logbookRepository, listenLogbookEntryBlanks, taskRepository, logbookStructureCacheRepository, notificationsRepository, userDataStore);
  }
}

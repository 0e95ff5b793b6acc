/*
 * Builds MainViewModelV2 instances for Dagger by holding one Provider per constructor dependency
 * and resolving all five each time get() runs. create() is the only way to obtain a factory, since
 * the constructor is private. newInstance() takes already-resolved values and calls the
 * constructor, and get() routes through it, so both paths construct the view model the same way.
 * Each provider is matched to a constructor parameter by position, so the argument order in
 * create(), get() and newInstance() must stay aligned.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntryStageStructureCacheRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.ListenLogbookEntryBlanksByStatusUseCase;
import ru.prilatia.quality.mobile.core.domain.notifications.NotificationsRepository;
import ru.prilatia.quality.mobile.core.domain.tasks.TaskRepository;

public final class MainViewModelV2_Factory implements Factory<MainViewModelV2> {
  /**
   * Set once in the constructor and never reassigned; get() reads this and the four fields below
   * on every call.
   */
  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private final Provider<ListenLogbookEntryBlanksByStatusUseCase> listenLogbookEntryBlanksProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<LogbookEntryStageStructureCacheRepository> logbookEntryStageStructureCacheRepositoryProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  /**
   * Private so that callers go through create(); it only stores the providers and resolves nothing
   * yet.
   */
  private MainViewModelV2_Factory(Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<ListenLogbookEntryBlanksByStatusUseCase> listenLogbookEntryBlanksProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<LogbookEntryStageStructureCacheRepository> logbookEntryStageStructureCacheRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.logbookRepositoryProvider = logbookRepositoryProvider;
    this.listenLogbookEntryBlanksProvider = listenLogbookEntryBlanksProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.logbookEntryStageStructureCacheRepositoryProvider = logbookEntryStageStructureCacheRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public MainViewModelV2 get() {
    // The providers are resolved in declaration order on each call, so whether a dependency is
    // shared or freshly made is up to that provider, not this factory.
    return newInstance(logbookRepositoryProvider.get(), listenLogbookEntryBlanksProvider.get(), taskRepositoryProvider.get(), logbookEntryStageStructureCacheRepositoryProvider.get(), notificationsRepositoryProvider.get());
  }

  public static MainViewModelV2_Factory create(
      Provider<LogbookRepository> logbookRepositoryProvider,
      Provider<ListenLogbookEntryBlanksByStatusUseCase> listenLogbookEntryBlanksProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<LogbookEntryStageStructureCacheRepository> logbookEntryStageStructureCacheRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new MainViewModelV2_Factory(logbookRepositoryProvider, listenLogbookEntryBlanksProvider, taskRepositoryProvider, logbookEntryStageStructureCacheRepositoryProvider, notificationsRepositoryProvider);
  }

  /**
   * Lets code that already holds the five dependencies build the view model without providers; no
   * argument is checked here before the constructor runs.
   */
  public static MainViewModelV2 newInstance(LogbookRepository logbookRepository,
      ListenLogbookEntryBlanksByStatusUseCase listenLogbookEntryBlanks,
      TaskRepository taskRepository,
      LogbookEntryStageStructureCacheRepository logbookEntryStageStructureCacheRepository,
      NotificationsRepository notificationsRepository) {
    return new MainViewModelV2(logbookRepository, listenLogbookEntryBlanks, taskRepository, logbookEntryStageStructureCacheRepository, notificationsRepository);
  }
}

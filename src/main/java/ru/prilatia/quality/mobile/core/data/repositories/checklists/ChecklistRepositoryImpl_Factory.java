/*
 * Assembles a ChecklistRepositoryImpl from twelve dependencies supplied through Dagger Provider
 * objects: a database, several network APIs, mappers, the user repository, an error parser and
 * analytics. create stores the providers, and every get() call requests one value from each and
 * passes them to newInstance, which invokes the constructor. Unlike the user repository factory,
 * every dependency here is resolved eagerly, including UserRepository, so all of them exist before
 * the constructor runs. Arguments are matched by position, so the order in get, newInstance and
 * the constructor call must stay identical.
 */
package ru.prilatia.quality.mobile.core.data.repositories.checklists;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore;
import ru.prilatia.quality.mobile.core.data.mappers.checklists.ChecklistMapper;
import ru.prilatia.quality.mobile.core.data.mappers.checklists.ChecklistNetworkMapper;
import ru.prilatia.quality.mobile.core.data.mappers.main_tasks.MainTasksMapper;
import ru.prilatia.quality.mobile.core.data.network.ErrorParser;
import ru.prilatia.quality.mobile.core.data.network.api.ChecklistApi;
import ru.prilatia.quality.mobile.core.data.network.api.FilesApi;
import ru.prilatia.quality.mobile.core.data.network.api.FormulaCalculationApi;
import ru.prilatia.quality.mobile.core.data.network.api.TaskApi;
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase;
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository;
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;

public final class ChecklistRepositoryImpl_Factory implements Factory<ChecklistRepositoryImpl> {
  /**
   * Held for the factory's lifetime and queried on each get(). The provider, not this class,
   * decides whether each call yields a shared or a new database object.
   */
  private final Provider<QCheckDatabase> qCheckDatabaseProvider;

  /**
   * This provider is resolved with get() on every construction rather than wrapped in a Lazy, so a
   * UserRepository is obtained before the ChecklistRepositoryImpl constructor is entered.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<ChecklistApi> checklistApiProvider;

  private final Provider<TaskApi> taskApiProvider;

  private final Provider<ChecklistNetworkMapper> checklistNetworkMapperProvider;

  private final Provider<ChecklistMapper> checklistMapperProvider;

  private final Provider<MainTasksMapper> mainTasksMapperProvider;

  private final Provider<FormulaCalculationApi> formulaCalculationApiProvider;

  private final Provider<FilesApi> filesApiProvider;

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Private, so instances come only from create. The twelve providers are stored as given, with no
   * null checks, and are not queried until get().
   */
  private ChecklistRepositoryImpl_Factory(Provider<QCheckDatabase> qCheckDatabaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider, Provider<ChecklistApi> checklistApiProvider,
      Provider<TaskApi> taskApiProvider,
      Provider<ChecklistNetworkMapper> checklistNetworkMapperProvider,
      Provider<ChecklistMapper> checklistMapperProvider,
      Provider<MainTasksMapper> mainTasksMapperProvider,
      Provider<FormulaCalculationApi> formulaCalculationApiProvider,
      Provider<FilesApi> filesApiProvider, Provider<ErrorParser> errorParserProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.qCheckDatabaseProvider = qCheckDatabaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.checklistApiProvider = checklistApiProvider;
    this.taskApiProvider = taskApiProvider;
    this.checklistNetworkMapperProvider = checklistNetworkMapperProvider;
    this.checklistMapperProvider = checklistMapperProvider;
    this.mainTasksMapperProvider = mainTasksMapperProvider;
    this.formulaCalculationApiProvider = formulaCalculationApiProvider;
    this.filesApiProvider = filesApiProvider;
    this.errorParserProvider = errorParserProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public ChecklistRepositoryImpl get() {
    // Providers are queried left to right in parameter order, one call each per get(). If any of
    // them throws, no repository is built, and values already obtained from earlier providers are
    // simply dropped. Each get() builds a new ChecklistRepositoryImpl; this factory itself keeps
    // no instance.
    return newInstance(qCheckDatabaseProvider.get(), userRepositoryProvider.get(), userDataStoreProvider.get(), checklistApiProvider.get(), taskApiProvider.get(), checklistNetworkMapperProvider.get(), checklistMapperProvider.get(), mainTasksMapperProvider.get(), formulaCalculationApiProvider.get(), filesApiProvider.get(), errorParserProvider.get(), analyticsRepositoryProvider.get());
  }

  /**
   * Allocates a new factory on every call; factories built from the same providers each query
   * those providers separately.
   */
  public static ChecklistRepositoryImpl_Factory create(
      Provider<QCheckDatabase> qCheckDatabaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider, Provider<ChecklistApi> checklistApiProvider,
      Provider<TaskApi> taskApiProvider,
      Provider<ChecklistNetworkMapper> checklistNetworkMapperProvider,
      Provider<ChecklistMapper> checklistMapperProvider,
      Provider<MainTasksMapper> mainTasksMapperProvider,
      Provider<FormulaCalculationApi> formulaCalculationApiProvider,
      Provider<FilesApi> filesApiProvider, Provider<ErrorParser> errorParserProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new ChecklistRepositoryImpl_Factory(qCheckDatabaseProvider, userRepositoryProvider, userDataStoreProvider, checklistApiProvider, taskApiProvider, checklistNetworkMapperProvider, checklistMapperProvider, mainTasksMapperProvider, formulaCalculationApiProvider, filesApiProvider, errorParserProvider, analyticsRepositoryProvider);
  }

  /**
   * Constructs the repository directly from already-resolved values, without touching any
   * provider.
   */
  public static ChecklistRepositoryImpl newInstance(QCheckDatabase qCheckDatabase,
      UserRepository userRepository, UserDataStore userDataStore, ChecklistApi checklistApi,
      TaskApi taskApi, ChecklistNetworkMapper checklistNetworkMapper,
      ChecklistMapper checklistMapper, MainTasksMapper mainTasksMapper,
      FormulaCalculationApi formulaCalculationApi, FilesApi filesApi, ErrorParser errorParser,
      AnalyticsRepository analyticsRepository) {
    // Passes the twelve values unchanged, in the same positional order as the parameters above.
    return new ChecklistRepositoryImpl(qCheckDatabase, userRepository, userDataStore, checklistApi, taskApi, checklistNetworkMapper, checklistMapper, mainTasksMapper, formulaCalculationApi, filesApi, errorParser, analyticsRepository);
  }
}

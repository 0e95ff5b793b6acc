/*
 * Fills the setter-injected dependencies of an already created QCheckMessagingService: its user
 * repository, user data store and notifications repository. create captures one provider per
 * dependency. injectMembers resolves each provider and hands the result to the matching static
 * inject method, which calls the service's setter.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.service;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore;
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;
import ru.prilatia.quality.mobile.core.domain.notifications.NotificationsRepository;

public final class QCheckMessagingService_MembersInjector implements MembersInjector<QCheckMessagingService> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private QCheckMessagingService_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public void injectMembers(QCheckMessagingService instance) {
    // Setters run in a fixed order: user repository, then user data store, then notifications
    // repository. If a provider throws, the later setters are never called, and the service is
    // left partly injected.
    injectSetUserRepository(instance, userRepositoryProvider.get());
    injectSetUserDataStore(instance, userDataStoreProvider.get());
    injectSetNotificationsRepository(instance, notificationsRepositoryProvider.get());
  }

  /**
   * Returns the injector through its MembersInjector interface. Providers are resolved only when
   * injectMembers runs, not here.
   */
  public static MembersInjector<QCheckMessagingService> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new QCheckMessagingService_MembersInjector(userRepositoryProvider, userDataStoreProvider, notificationsRepositoryProvider);
  }

  /**
   * Static, so a single dependency can be set without an injector instance. Each of the three
   * inject methods only forwards its argument to one setter.
   */
  public static void injectSetUserRepository(QCheckMessagingService instance,
      UserRepository setUserRepository) {
    instance.setUserRepository(setUserRepository);
  }

  public static void injectSetUserDataStore(QCheckMessagingService instance,
      UserDataStore setUserDataStore) {
    instance.setUserDataStore(setUserDataStore);
  }

  public static void injectSetNotificationsRepository(QCheckMessagingService instance,
      NotificationsRepository setNotificationsRepository) {
    instance.setNotificationsRepository(setNotificationsRepository);
  }
}

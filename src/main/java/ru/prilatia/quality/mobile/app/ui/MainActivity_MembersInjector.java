/*
 * Dagger members injector for MainActivity. create wraps a provider of UserRepository, and
 * injectMembers asks that provider for an instance on each call. The instance is stored in the
 * activity's userRepository field through the static injectUserRepository, which can also be
 * called directly with an instance already at hand.
 */
package ru.prilatia.quality.mobile.app.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;

/**
 * Assigns the activity's injected field.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private MainActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new MainActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(MainActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}

/*
 * Sets the application object's three injected fields from providers, resolving each value only
 * when injection runs.
 */
package ru.prilatia.quality.mobile.app;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.RefreshLogbookStructuresUseCase;

public final class QualityCheckApplication_MembersInjector implements MembersInjector<QualityCheckApplication> {
  /**
   * Providers are kept instead of values, so nothing is resolved until injectMembers is called.
   */
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RefreshLogbookStructuresUseCase> refreshLogbookStructuresUseCaseProvider;

  private QualityCheckApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RefreshLogbookStructuresUseCase> refreshLogbookStructuresUseCaseProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.refreshLogbookStructuresUseCaseProvider = refreshLogbookStructuresUseCaseProvider;
  }

  @Override
  public void injectMembers(QualityCheckApplication instance) {
    // Fields are set in a fixed order, and each call asks its provider again, so a second call may
    // hand out new instances for unscoped bindings.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectRefreshLogbookStructuresUseCase(instance, refreshLogbookStructuresUseCaseProvider.get());
  }

  /**
   * The only way to build the injector, since the constructor is private; it keeps the three
   * providers as given.
   */
  public static MembersInjector<QualityCheckApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RefreshLogbookStructuresUseCase> refreshLogbookStructuresUseCaseProvider) {
    return new QualityCheckApplication_MembersInjector(workerFactoryProvider, userRepositoryProvider, refreshLogbookStructuresUseCaseProvider);
  }

  /**
   * The static setters write the fields directly, so those fields on QualityCheckApplication must
   * stay non-private; they can be called without an injector instance.
   */
  public static void injectWorkerFactory(QualityCheckApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectUserRepository(QualityCheckApplication instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectRefreshLogbookStructuresUseCase(QualityCheckApplication instance,
      RefreshLogbookStructuresUseCase refreshLogbookStructuresUseCase) {
    instance.refreshLogbookStructuresUseCase = refreshLogbookStructuresUseCase;
  }
}

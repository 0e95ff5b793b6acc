/*
 * Creates ListenLogbookEntryBlanksByStatusUseCase instances for Dagger with the same two-provider
 * shape as the other blank use case factories: create stores a UserRepository provider and a
 * LogbookRepository provider, and get resolves both and forwards them through newInstance to the
 * constructor.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListenLogbookEntryBlanksByStatusUseCase_Factory implements Factory<ListenLogbookEntryBlanksByStatusUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private ListenLogbookEntryBlanksByStatusUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogbookRepository> logbookRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.logbookRepositoryProvider = logbookRepositoryProvider;
  }

  @Override
  public ListenLogbookEntryBlanksByStatusUseCase get() {
    // Nothing is cached here, so two get calls return two separate use case objects even when the
    // providers hand back the same repositories.
    return newInstance(userRepositoryProvider.get(), logbookRepositoryProvider.get());
  }

  public static ListenLogbookEntryBlanksByStatusUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogbookRepository> logbookRepositoryProvider) {
    return new ListenLogbookEntryBlanksByStatusUseCase_Factory(userRepositoryProvider, logbookRepositoryProvider);
  }

  // Static and provider-free: it takes ready repositories, letting code that already holds them
  // build the use case directly.
  public static ListenLogbookEntryBlanksByStatusUseCase newInstance(UserRepository userRepository,
      LogbookRepository logbookRepository) {
    return new ListenLogbookEntryBlanksByStatusUseCase(userRepository, logbookRepository);
  }
}

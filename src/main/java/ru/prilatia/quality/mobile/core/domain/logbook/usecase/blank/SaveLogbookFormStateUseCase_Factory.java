/*
 * Creates SaveLogbookFormStateUseCase instances for Dagger from a UserRepository provider and a
 * LogbookRepository provider held since create. get resolves both, user repository first, and
 * newInstance passes them to the constructor in that order.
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
public final class SaveLogbookFormStateUseCase_Factory implements Factory<SaveLogbookFormStateUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private SaveLogbookFormStateUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogbookRepository> logbookRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.logbookRepositoryProvider = logbookRepositoryProvider;
  }

  @Override
  public SaveLogbookFormStateUseCase get() {
    // No caching happens here: two get calls yield two separate use case objects, even if the
    // providers return the same repositories.
    return newInstance(userRepositoryProvider.get(), logbookRepositoryProvider.get());
  }

  public static SaveLogbookFormStateUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogbookRepository> logbookRepositoryProvider) {
    return new SaveLogbookFormStateUseCase_Factory(userRepositoryProvider, logbookRepositoryProvider);
  }

  // Lets code with both repositories at hand build the use case without going through the
  // providers.
  public static SaveLogbookFormStateUseCase newInstance(UserRepository userRepository,
      LogbookRepository logbookRepository) {
    return new SaveLogbookFormStateUseCase(userRepository, logbookRepository);
  }
}

/*
 * Builds GetLogbookEntryBlanksByStatusUseCase objects for Dagger from two providers, one for
 * UserRepository and one for LogbookRepository, held from create onward. Each get call pulls one
 * value from each provider and hands both to newInstance, which passes them to the use case
 * constructor in the same order.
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
public final class GetLogbookEntryBlanksByStatusUseCase_Factory implements Factory<GetLogbookEntryBlanksByStatusUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LogbookRepository> logbookRepositoryProvider;

  private GetLogbookEntryBlanksByStatusUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogbookRepository> logbookRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.logbookRepositoryProvider = logbookRepositoryProvider;
  }

  @Override
  public GetLogbookEntryBlanksByStatusUseCase get() {
    // The user repository provider is asked first, then the logbook one, so any work those
    // providers do happens in that order.
    return newInstance(userRepositoryProvider.get(), logbookRepositoryProvider.get());
  }

  public static GetLogbookEntryBlanksByStatusUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogbookRepository> logbookRepositoryProvider) {
    return new GetLogbookEntryBlanksByStatusUseCase_Factory(userRepositoryProvider, logbookRepositoryProvider);
  }

  // Static and provider-free, so code that already holds both repositories can build the use case
  // without a factory.
  public static GetLogbookEntryBlanksByStatusUseCase newInstance(UserRepository userRepository,
      LogbookRepository logbookRepository) {
    return new GetLogbookEntryBlanksByStatusUseCase(userRepository, logbookRepository);
  }
}

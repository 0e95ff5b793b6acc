/*
 * Builds RefreshLogbooksWorker objects by combining two arguments known only at run time, the
 * Context and WorkerParameters, with a use case and a user repository taken from Dagger providers.
 * Because get needs those run-time arguments, the class does not implement Factory, and the
 * assisted factory implementation calls it instead.
 */
package ru.prilatia.quality.mobile.features.logbook.common.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.RefreshLogbookStructuresUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RefreshLogbooksWorker_Factory {
  private final Provider<RefreshLogbookStructuresUseCase> refreshLogbookStructuresUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private RefreshLogbooksWorker_Factory(
      Provider<RefreshLogbookStructuresUseCase> refreshLogbookStructuresUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.refreshLogbookStructuresUseCaseProvider = refreshLogbookStructuresUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  // Context and params pass straight through. The two providers are queried on each call, and a
  // new worker is constructed every time.
  public RefreshLogbooksWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, refreshLogbookStructuresUseCaseProvider.get(), userRepositoryProvider.get());
  }

  public static RefreshLogbooksWorker_Factory create(
      Provider<RefreshLogbookStructuresUseCase> refreshLogbookStructuresUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RefreshLogbooksWorker_Factory(refreshLogbookStructuresUseCaseProvider, userRepositoryProvider);
  }

  // The constructor takes the context and params first, then the two injected dependencies.
  public static RefreshLogbooksWorker newInstance(Context appContext, WorkerParameters params,
      RefreshLogbookStructuresUseCase refreshLogbookStructuresUseCase,
      UserRepository userRepository) {
    return new RefreshLogbooksWorker(appContext, params, refreshLogbookStructuresUseCase, userRepository);
  }
}

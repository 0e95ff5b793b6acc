/*
 * Dagger factory that builds HandleImageFilesForSharingUseCase from a Context provider: create
 * wraps the provider, and each get call asks it for a Context and passes that to newInstance, so
 * every get returns a new use case.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.pending;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HandleImageFilesForSharingUseCase_Factory implements Factory<HandleImageFilesForSharingUseCase> {
  private final Provider<Context> contextProvider;

  private HandleImageFilesForSharingUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HandleImageFilesForSharingUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static HandleImageFilesForSharingUseCase_Factory create(Provider<Context> contextProvider) {
    return new HandleImageFilesForSharingUseCase_Factory(contextProvider);
  }

  /**
   * Builds the use case directly from a Context the caller already holds, without going through
   * the provider.
   */
  public static HandleImageFilesForSharingUseCase newInstance(Context context) {
    return new HandleImageFilesForSharingUseCase(context);
  }
}

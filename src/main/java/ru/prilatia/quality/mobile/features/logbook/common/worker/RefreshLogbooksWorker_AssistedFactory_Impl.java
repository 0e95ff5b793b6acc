/*
 * Implements the worker's assisted factory by forwarding each create call to a
 * RefreshLogbooksWorker_Factory. That factory adds the injected use case and repository to the
 * caller's context and parameters. The two static methods each wrap a new implementation in an
 * InstanceFactory and differ only in which Provider interface they return.
 */
package ru.prilatia.quality.mobile.features.logbook.common.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RefreshLogbooksWorker_AssistedFactory_Impl implements RefreshLogbooksWorker_AssistedFactory {
  private final RefreshLogbooksWorker_Factory delegateFactory;

  RefreshLogbooksWorker_AssistedFactory_Impl(RefreshLogbooksWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RefreshLogbooksWorker create(Context appContext, WorkerParameters params) {
    // Only the run-time arguments come from the caller; the delegate supplies the rest.
    return delegateFactory.get(appContext, params);
  }

  public static Provider<RefreshLogbooksWorker_AssistedFactory> create(
      RefreshLogbooksWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RefreshLogbooksWorker_AssistedFactory_Impl(delegateFactory));
  }

  // Every call builds a separate implementation, but the returned provider then hands back that
  // one instance on each get.
  public static dagger.internal.Provider<RefreshLogbooksWorker_AssistedFactory> createFactoryProvider(
      RefreshLogbooksWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RefreshLogbooksWorker_AssistedFactory_Impl(delegateFactory));
  }
}

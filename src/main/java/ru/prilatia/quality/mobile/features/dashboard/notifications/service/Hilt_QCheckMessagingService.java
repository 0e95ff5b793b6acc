/*
 * componentManager creates one ServiceComponentManager per service using double-checked locking,
 * and generatedComponent reads the component from it. inject casts that component to the service's
 * injector. Subclasses may override createComponentManager or inject.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of QCheckMessagingService: creates the service component lazily and injects the
 * service once, before its onCreate runs.
 */
public abstract class Hilt_QCheckMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * volatile makes the manager written inside the lock visible to threads that read it without
   * taking the lock.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that a second call, for example from a subclass, does not inject again.
   */
  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a reentrant call made during injection returns at once.
      injected = true;
      ((QCheckMessagingService_GeneratedInjector) this.generatedComponent()).injectQCheckMessagingService(UnsafeCasts.<QCheckMessagingService>unsafeCast(this));
    }
  }
}

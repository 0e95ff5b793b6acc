/*
 * Dagger factory that builds QCheckDatabase through DataModule, using the context it is given.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase;

public final class DataModule_ProvideDatabaseFactory implements Factory<QCheckDatabase> {
  private final DataModule module;

  /**
   * The context is fetched from its provider only when get() runs, not at construction.
   */
  private final Provider<Context> contextProvider;

  private DataModule_ProvideDatabaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public QCheckDatabase get() {
    // Each get() builds a fresh database through the module; this factory caches nothing.
    return provideDatabase(module, contextProvider.get());
  }

  public static DataModule_ProvideDatabaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static QCheckDatabase provideDatabase(DataModule instance, Context context) {
    // A null database from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}

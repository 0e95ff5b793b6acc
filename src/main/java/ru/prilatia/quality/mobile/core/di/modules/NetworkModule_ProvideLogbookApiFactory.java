/*
 * Provides LogbooksApi by passing a Retrofit from retrofitProvider to
 * NetworkModule.provideLogbookApi. get() resolves the Retrofit on every call, and the static
 * provideLogbookApi throws if the module hands back null.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;
import ru.prilatia.quality.mobile.core.data.network.api.LogbooksApi;

public final class NetworkModule_ProvideLogbookApiFactory implements Factory<LogbooksApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideLogbookApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogbooksApi get() {
    // Every call resolves the provider and calls the module again, so scoping is left to whatever
    // wraps this factory.
    return provideLogbookApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideLogbookApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLogbookApiFactory(module, retrofitProvider);
  }

  public static LogbooksApi provideLogbookApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogbookApi(retrofit));
  }
}

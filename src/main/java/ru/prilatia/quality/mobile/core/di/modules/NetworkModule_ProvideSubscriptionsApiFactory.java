/*
 * Supplies a SubscriptionsApi to the Dagger graph. On each get call it asks retrofitProvider for a
 * Retrofit and passes it to NetworkModule.provideSubscriptionsApi. Nothing is cached here, so
 * repeated calls reach the module again. create is the only way to build an instance, because the
 * constructor is private.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;
import ru.prilatia.quality.mobile.core.data.network.api.SubscriptionsApi;

public final class NetworkModule_ProvideSubscriptionsApiFactory implements Factory<SubscriptionsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideSubscriptionsApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionsApi get() {
    return provideSubscriptionsApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSubscriptionsApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSubscriptionsApiFactory(module, retrofitProvider);
  }

  public static SubscriptionsApi provideSubscriptionsApi(NetworkModule instance, Retrofit retrofit) {
    // A null from the module throws at this point, so callers never get a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsApi(retrofit));
  }
}

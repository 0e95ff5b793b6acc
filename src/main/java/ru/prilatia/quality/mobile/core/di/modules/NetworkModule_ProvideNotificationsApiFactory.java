/*
 * Provides NotificationsApi by handing a Retrofit from retrofitProvider to
 * NetworkModule.provideNotificationsApi. create() stores the module and provider; get() resolves
 * the Retrofit per call, and the static method rejects a null result from the module through
 * checkNotNullFromProvides.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;
import ru.prilatia.quality.mobile.core.data.network.api.NotificationsApi;

public final class NetworkModule_ProvideNotificationsApiFactory implements Factory<NotificationsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideNotificationsApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsApi get() {
    // Resolving Retrofit here may in turn build the OkHttpClient and converter behind it.
    return provideNotificationsApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideNotificationsApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNotificationsApiFactory(module, retrofitProvider);
  }

  public static NotificationsApi provideNotificationsApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsApi(retrofit));
  }
}

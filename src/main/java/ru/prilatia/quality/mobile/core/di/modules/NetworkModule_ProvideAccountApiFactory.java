/*
 * Provides AccountApi by passing a Retrofit from retrofitProvider to
 * NetworkModule.provideAccountApi; create() stores the module and provider, get() resolves the
 * Retrofit on each call, and the static provideAccountApi throws if the module returns null.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;
import ru.prilatia.quality.mobile.core.data.network.api.AccountApi;

public final class NetworkModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAccountApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    return provideAccountApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAccountApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAccountApiFactory(module, retrofitProvider);
  }

  /**
   * Static so that code which already holds a Retrofit can get the API without building a factory
   * or a provider.
   */
  public static AccountApi provideAccountApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountApi(retrofit));
  }
}

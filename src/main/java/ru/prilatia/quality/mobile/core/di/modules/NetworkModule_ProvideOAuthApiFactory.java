/*
 * Provides OAuthApi by passing a Retrofit from retrofitProvider to NetworkModule.provideOAuthApi;
 * get() resolves the Retrofit on each call and the static provideOAuthApi throws if the module
 * returns null.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;
import ru.prilatia.quality.mobile.core.data.network.api.OAuthApi;

public final class NetworkModule_ProvideOAuthApiFactory implements Factory<OAuthApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideOAuthApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthApi get() {
    return provideOAuthApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideOAuthApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideOAuthApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory by any caller that already has the module and a Retrofit.
   */
  public static OAuthApi provideOAuthApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthApi(retrofit));
  }
}

/*
 * Provides PushApi by passing a Retrofit from retrofitProvider to NetworkModule.providePushApi;
 * get() resolves the Retrofit on each call, and the static method throws if the module returns
 * null.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;
import ru.prilatia.quality.mobile.core.data.network.api.PushApi;

public final class NetworkModule_ProvidePushApiFactory implements Factory<PushApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePushApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushApi get() {
    return providePushApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePushApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePushApiFactory(module, retrofitProvider);
  }

  public static PushApi providePushApi(NetworkModule instance, Retrofit retrofit) {
    // The null check turns a null module result into an exception at injection time rather than
    // later at the call site.
    return Preconditions.checkNotNullFromProvides(instance.providePushApi(retrofit));
  }
}

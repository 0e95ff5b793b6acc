/*
 * Provides SignatureApi by handing a Retrofit from retrofitProvider to
 * NetworkModule.provideSignatureApi. get() resolves the Retrofit per call, and the static
 * provideSignatureApi throws through checkNotNullFromProvides if the module returns null.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;
import ru.prilatia.quality.mobile.core.data.network.api.SignatureApi;

public final class NetworkModule_ProvideSignatureApiFactory implements Factory<SignatureApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideSignatureApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignatureApi get() {
    // Nothing is cached here; each call creates a new proxy through the module unless the binding
    // is scoped where this factory is used.
    return provideSignatureApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSignatureApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSignatureApiFactory(module, retrofitProvider);
  }

  public static SignatureApi provideSignatureApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSignatureApi(retrofit));
  }
}

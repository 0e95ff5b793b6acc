/*
 * Provides DocumentsApi from NetworkModule.provideDocumentsApi: get() resolves a Retrofit from
 * retrofitProvider and calls the static provideDocumentsApi, which invokes the module method and
 * throws through checkNotNullFromProvides when the module returns null.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;
import ru.prilatia.quality.mobile.core.data.network.api.DocumentsApi;

public final class NetworkModule_ProvideDocumentsApiFactory implements Factory<DocumentsApi> {
  private final NetworkModule module;

  /**
   * Resolved lazily in get(), so building this factory does not yet build Retrofit or its
   * OkHttpClient.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideDocumentsApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocumentsApi get() {
    return provideDocumentsApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDocumentsApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDocumentsApiFactory(module, retrofitProvider);
  }

  public static DocumentsApi provideDocumentsApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentsApi(retrofit));
  }
}

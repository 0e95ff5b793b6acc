/*
 * Provides FilesApi by handing a Retrofit from retrofitProvider to NetworkModule.provideFilesApi;
 * get() resolves the Retrofit on each call, and the static provideFilesApi throws if the module
 * returns null.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;
import ru.prilatia.quality.mobile.core.data.network.api.FilesApi;

public final class NetworkModule_ProvideFilesApiFactory implements Factory<FilesApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideFilesApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilesApi get() {
    // Nothing is kept between calls; each get() goes back to the provider and the module.
    return provideFilesApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideFilesApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFilesApiFactory(module, retrofitProvider);
  }

  public static FilesApi provideFilesApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilesApi(retrofit));
  }
}

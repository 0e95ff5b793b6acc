/*
 * Provides Retrofit by resolving an OkHttpClient and a GsonConverterFactory and passing both to
 * NetworkModule.provideRetrofit. create() stores the two providers; each get() resolves both, and
 * the static provideRetrofit calls the module and throws if it returns null.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Resolving the client pulls in its whole interceptor chain, and resolving the converter
    // factory pulls in a Gson, so this one call can build most of the network stack.
    return provideRetrofit(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  /**
   * The module also reads BuildConfig.BASE_URL here, and Retrofit rejects a base URL whose path
   * does not end in a slash, so a bad value fails at this call.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gsonConverterFactory));
  }
}

/*
 * Provides the streaming OkHttpClient by resolving the main client and passing it to
 * NetworkModule.provideStreamingOkHttpClient, which copies it with read timeout 0; the static
 * method throws if the module returns null.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideStreamingOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Must yield the main client: the copy keeps its interceptors, including any backend origin
   * rewrite, and its other timeouts, changing only the read timeout.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideStreamingOkHttpClientFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideStreamingOkHttpClient(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideStreamingOkHttpClientFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideStreamingOkHttpClientFactory(module, okHttpClientProvider);
  }

  public static OkHttpClient provideStreamingOkHttpClient(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreamingOkHttpClient(okHttpClient));
  }
}

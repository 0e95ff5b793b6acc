/*
 * Provides the main OkHttpClient by resolving four interceptors and passing them to
 * NetworkModule.provideOkHttpClient, which builds the client around them. create() stores the
 * module and the four providers without calling them; each get() calls every provider once and
 * then the static provideOkHttpClient, which calls the module and throws through
 * checkNotNullFromProvides if it returns null.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import ru.prilatia.quality.mobile.core.data.interceptors.ErrorInterceptor;
import ru.prilatia.quality.mobile.core.data.interceptors.HeaderInterceptor;
import ru.prilatia.quality.mobile.core.data.interceptors.SentryHeaderInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<SentryHeaderInterceptor> sentryHeaderInterceptorProvider;

  private NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<ErrorInterceptor> errorInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<SentryHeaderInterceptor> sentryHeaderInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.sentryHeaderInterceptorProvider = sentryHeaderInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved in field order (logging, error, header, Sentry). The order in which
    // NetworkModule adds them to the client, not this order, decides how requests pass through
    // them.
    return provideOkHttpClient(module, loggingInterceptorProvider.get(), errorInterceptorProvider.get(), headerInterceptorProvider.get(), sentryHeaderInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<ErrorInterceptor> errorInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<SentryHeaderInterceptor> sentryHeaderInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, loggingInterceptorProvider, errorInterceptorProvider, headerInterceptorProvider, sentryHeaderInterceptorProvider);
  }

  /**
   * The backend origin interceptor is not a parameter: provideOkHttpClient builds it itself from
   * the system property, so callers of this method cannot supply or skip it.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance, HttpLoggingInterceptor loggingInterceptor, ErrorInterceptor errorInterceptor, HeaderInterceptor headerInterceptor, SentryHeaderInterceptor sentryHeaderInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(loggingInterceptor, errorInterceptor, headerInterceptor, sentryHeaderInterceptor));
  }
}

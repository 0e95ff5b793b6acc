/*
 * Wraps NetworkModule.provideAIStreamChatService as a Factory that resolves three dependencies on
 * each get(): an OkHttpClient, a Gson and a UserRepository. create() only stores the module and
 * the three providers; get() calls each provider and passes the results to the static
 * provideAIStreamChatService, which builds the service through the module and throws through
 * checkNotNullFromProvides if the module returns null.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import ru.prilatia.quality.mobile.core.data.network.service.AIStreamChatService;
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;

public final class NetworkModule_ProvideAIStreamChatServiceFactory implements Factory<AIStreamChatService> {
  private final NetworkModule module;

  /**
   * The module method asks for the StreamingOkHttpClient-qualified client, the one with no read
   * timeout; this factory itself accepts whatever Provider<OkHttpClient> it is handed.
   */
  private final Provider<OkHttpClient> streamingClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private NetworkModule_ProvideAIStreamChatServiceFactory(NetworkModule module, Provider<OkHttpClient> streamingClientProvider, Provider<Gson> gsonProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.streamingClientProvider = streamingClientProvider;
    this.gsonProvider = gsonProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AIStreamChatService get() {
    // All three providers are asked on every call, in parameter order: client, then Gson, then
    // repository.
    return provideAIStreamChatService(module, streamingClientProvider.get(), gsonProvider.get(), userRepositoryProvider.get());
  }

  public static NetworkModule_ProvideAIStreamChatServiceFactory create(NetworkModule module, Provider<OkHttpClient> streamingClientProvider, Provider<Gson> gsonProvider, Provider<UserRepository> userRepositoryProvider) {
    return new NetworkModule_ProvideAIStreamChatServiceFactory(module, streamingClientProvider, gsonProvider, userRepositoryProvider);
  }

  public static AIStreamChatService provideAIStreamChatService(NetworkModule instance, OkHttpClient streamingClient, Gson gson, UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAIStreamChatService(streamingClient, gson, userRepository));
  }
}

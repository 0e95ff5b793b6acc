/*
 * Turns NetworkModule.provideAIExpertApi into a Factory: create() stores the module and a Retrofit
 * provider, and each get() takes a Retrofit from that provider and passes both to the static
 * provideAIExpertApi, which calls the module and throws if it returns null.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;
import ru.prilatia.quality.mobile.core.data.network.api.AIExpertApi;

public final class NetworkModule_ProvideAIExpertApiFactory implements Factory<AIExpertApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAIExpertApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AIExpertApi get() {
    // Nothing is cached here; each call asks the provider again and creates a new proxy, unless
    // the binding is scoped wherever this factory is used.
    return provideAIExpertApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAIExpertApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAIExpertApiFactory(module, retrofitProvider);
  }

  public static AIExpertApi provideAIExpertApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAIExpertApi(retrofit));
  }
}

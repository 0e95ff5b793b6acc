/*
 * Supplies a TaskApi to the Dagger graph. On each get call it passes a fresh Retrofit from
 * retrofitProvider to NetworkModule.provideTasksApi. The static provideTasksApi lets a caller with
 * a Retrofit already in hand skip the provider. A null result from the module throws instead of
 * being returned.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;
import ru.prilatia.quality.mobile.core.data.network.api.TaskApi;

public final class NetworkModule_ProvideTasksApiFactory implements Factory<TaskApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideTasksApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaskApi get() {
    return provideTasksApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTasksApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTasksApiFactory(module, retrofitProvider);
  }

  public static TaskApi provideTasksApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTasksApi(retrofit));
  }
}

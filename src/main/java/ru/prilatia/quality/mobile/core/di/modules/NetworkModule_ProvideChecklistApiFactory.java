/*
 * Provides ChecklistApi by handing a Retrofit from retrofitProvider to
 * NetworkModule.provideChecklistApi. The constructor is private, so create() is the only way to
 * build the factory; get() resolves the Retrofit on each call and the static method checks the
 * result against null.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;
import ru.prilatia.quality.mobile.core.data.network.api.ChecklistApi;

public final class NetworkModule_ProvideChecklistApiFactory implements Factory<ChecklistApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideChecklistApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChecklistApi get() {
    // The Retrofit is taken from the provider on every call rather than stored, so the provider
    // decides whether instances are shared.
    return provideChecklistApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideChecklistApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideChecklistApiFactory(module, retrofitProvider);
  }

  public static ChecklistApi provideChecklistApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistApi(retrofit));
  }
}

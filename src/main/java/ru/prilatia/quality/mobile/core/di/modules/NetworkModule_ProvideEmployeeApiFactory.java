/*
 * Provides EmployeeApi by passing a Retrofit from retrofitProvider to
 * NetworkModule.provideEmployeeApi. get() resolves the Retrofit anew on each call, and the static
 * provideEmployeeApi rejects a null result from the module.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;
import ru.prilatia.quality.mobile.core.data.network.api.EmployeeApi;

public final class NetworkModule_ProvideEmployeeApiFactory implements Factory<EmployeeApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideEmployeeApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmployeeApi get() {
    return provideEmployeeApi(module, retrofitProvider.get());
  }

  /**
   * The only public way to build the factory; it stores both arguments and calls nothing until
   * get() runs.
   */
  public static NetworkModule_ProvideEmployeeApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEmployeeApiFactory(module, retrofitProvider);
  }

  public static EmployeeApi provideEmployeeApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeApi(retrofit));
  }
}

/*
 * Provides FormulaCalculationApi by passing a Retrofit from retrofitProvider to
 * NetworkModule.provideFormulaCalculationApi. create() stores the module and provider; get()
 * resolves the Retrofit each time and calls the static method, which lets the module create the
 * proxy and throws if it returns null.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;
import ru.prilatia.quality.mobile.core.data.network.api.FormulaCalculationApi;

public final class NetworkModule_ProvideFormulaCalculationApiFactory implements Factory<FormulaCalculationApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideFormulaCalculationApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FormulaCalculationApi get() {
    return provideFormulaCalculationApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideFormulaCalculationApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFormulaCalculationApiFactory(module, retrofitProvider);
  }

  /**
   * Static form for callers that already hold a resolved Retrofit and a module instance.
   */
  public static FormulaCalculationApi provideFormulaCalculationApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFormulaCalculationApi(retrofit));
  }
}

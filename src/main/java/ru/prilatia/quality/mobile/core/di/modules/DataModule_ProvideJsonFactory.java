/*
 * Supplies the kotlinx Json instance from DataModule.provideJson to injection: get() delegates to
 * the static provideJson, which calls the module method and throws through
 * Preconditions.checkNotNullFromProvides if it returns null.
 */
package ru.prilatia.quality.mobile.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.serialization.json.Json;

public final class DataModule_ProvideJsonFactory implements Factory<Json> {
  private final DataModule module;

  private DataModule_ProvideJsonFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    return provideJson(module);
  }

  public static DataModule_ProvideJsonFactory create(DataModule module) {
    return new DataModule_ProvideJsonFactory(module);
  }

  public static Json provideJson(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJson());
  }
}

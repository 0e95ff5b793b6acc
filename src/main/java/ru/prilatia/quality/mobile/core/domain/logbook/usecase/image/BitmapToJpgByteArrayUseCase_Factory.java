/*
 * Supplies BitmapToJpgByteArrayUseCase objects, which need no dependencies, so one shared factory
 * serves every caller and get simply calls the no-argument constructor.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.image;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BitmapToJpgByteArrayUseCase_Factory implements Factory<BitmapToJpgByteArrayUseCase> {
  @Override
  public BitmapToJpgByteArrayUseCase get() {
    return newInstance();
  }

  public static BitmapToJpgByteArrayUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BitmapToJpgByteArrayUseCase newInstance() {
    return new BitmapToJpgByteArrayUseCase();
  }

  // Defers building the shared factory until create first reads INSTANCE; class initialization
  // makes that creation happen once.
  private static final class InstanceHolder {
    static final BitmapToJpgByteArrayUseCase_Factory INSTANCE = new BitmapToJpgByteArrayUseCase_Factory();
  }
}

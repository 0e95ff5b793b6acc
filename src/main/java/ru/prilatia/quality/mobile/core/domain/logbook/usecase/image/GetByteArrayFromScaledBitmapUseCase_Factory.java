/*
 * Builds GetByteArrayFromScaledBitmapUseCase objects for Dagger from an Android Context provider
 * and a provider of BitmapToJpgByteArrayUseCase, the converter whose own factory sits in this
 * package. get resolves the context first, then the converter, and newInstance passes both to the
 * constructor.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.image;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetByteArrayFromScaledBitmapUseCase_Factory implements Factory<GetByteArrayFromScaledBitmapUseCase> {
  private final Provider<Context> contextProvider;

  // When this provider is BitmapToJpgByteArrayUseCase_Factory, each get here also yields a new
  // converter, since that factory's get constructs one per call.
  private final Provider<BitmapToJpgByteArrayUseCase> bitmapToJpgByteArrayUseCaseProvider;

  private GetByteArrayFromScaledBitmapUseCase_Factory(Provider<Context> contextProvider,
      Provider<BitmapToJpgByteArrayUseCase> bitmapToJpgByteArrayUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.bitmapToJpgByteArrayUseCaseProvider = bitmapToJpgByteArrayUseCaseProvider;
  }

  @Override
  public GetByteArrayFromScaledBitmapUseCase get() {
    return newInstance(contextProvider.get(), bitmapToJpgByteArrayUseCaseProvider.get());
  }

  public static GetByteArrayFromScaledBitmapUseCase_Factory create(Provider<Context> contextProvider,
      Provider<BitmapToJpgByteArrayUseCase> bitmapToJpgByteArrayUseCaseProvider) {
    return new GetByteArrayFromScaledBitmapUseCase_Factory(contextProvider, bitmapToJpgByteArrayUseCaseProvider);
  }

  public static GetByteArrayFromScaledBitmapUseCase newInstance(Context context,
      BitmapToJpgByteArrayUseCase bitmapToJpgByteArrayUseCase) {
    return new GetByteArrayFromScaledBitmapUseCase(context, bitmapToJpgByteArrayUseCase);
  }
}

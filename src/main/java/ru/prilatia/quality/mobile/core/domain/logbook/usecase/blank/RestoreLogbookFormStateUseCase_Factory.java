/*
 * Produces RestoreLogbookFormStateUseCase objects for Dagger from a single
 * CreateLogbookFormUseCase provider stored by create; each get resolves that provider and passes
 * the result through newInstance to the constructor.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.logbook.usecase.CreateLogbookFormUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RestoreLogbookFormStateUseCase_Factory implements Factory<RestoreLogbookFormStateUseCase> {
  private final Provider<CreateLogbookFormUseCase> createLogbookFormUseCaseProvider;

  private RestoreLogbookFormStateUseCase_Factory(
      Provider<CreateLogbookFormUseCase> createLogbookFormUseCaseProvider) {
    this.createLogbookFormUseCaseProvider = createLogbookFormUseCaseProvider;
  }

  @Override
  public RestoreLogbookFormStateUseCase get() {
    // Each call returns a fresh use case object; any sharing of the form use case inside it comes
    // from the provider, not from this factory.
    return newInstance(createLogbookFormUseCaseProvider.get());
  }

  public static RestoreLogbookFormStateUseCase_Factory create(
      Provider<CreateLogbookFormUseCase> createLogbookFormUseCaseProvider) {
    return new RestoreLogbookFormStateUseCase_Factory(createLogbookFormUseCaseProvider);
  }

  public static RestoreLogbookFormStateUseCase newInstance(
      CreateLogbookFormUseCase createLogbookFormUseCase) {
    return new RestoreLogbookFormStateUseCase(createLogbookFormUseCase);
  }
}

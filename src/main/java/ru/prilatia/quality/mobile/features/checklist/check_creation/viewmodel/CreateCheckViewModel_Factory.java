/*
 * Builds CreateCheckViewModel instances for Dagger from three providers: the checklist repository,
 * the employee repository and the SavedStateHandle. create() is the only entry point and keeps the
 * providers in final fields. Each get() asks every provider for a value and passes the results to
 * newInstance(), which calls the CreateCheckViewModel constructor.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository;
import ru.prilatia.quality.mobile.core.domain.employees.EmployeeRepository;

public final class CreateCheckViewModel_Factory implements Factory<CreateCheckViewModel> {
  private final Provider<ChecklistRepository> checklistRepositoryProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private CreateCheckViewModel_Factory(
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreateCheckViewModel get() {
    // The arguments are fetched left to right, in the constructor's order. If a provider throws,
    // no view model is built. Each call returns a new CreateCheckViewModel.
    return newInstance(checklistRepositoryProvider.get(), employeeRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CreateCheckViewModel_Factory create(
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreateCheckViewModel_Factory(checklistRepositoryProvider, employeeRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, skipping the providers.
   */
  public static CreateCheckViewModel newInstance(ChecklistRepository checklistRepository,
      EmployeeRepository employeeRepository, SavedStateHandle savedStateHandle) {
    return new CreateCheckViewModel(checklistRepository, employeeRepository, savedStateHandle);
  }
}

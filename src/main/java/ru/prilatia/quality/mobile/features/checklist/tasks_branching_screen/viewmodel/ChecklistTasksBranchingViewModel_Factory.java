/*
 * Builds ChecklistTasksBranchingViewModel instances for Dagger from five providers. The private
 * constructor stores the providers, and get() resolves each one and hands the values to
 * newInstance, which calls the view model constructor. The parameter order is checklist
 * repository, employee repository, user data store, template cache, then saved state handle. It is
 * the same in the constructor, create(), get() and newInstance, and it must stay aligned with the
 * view model constructor.
 */
package ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore;
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository;
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.ChecklistTemplateStructureCacheRepository;
import ru.prilatia.quality.mobile.core.domain.employees.EmployeeRepository;

public final class ChecklistTasksBranchingViewModel_Factory implements Factory<ChecklistTasksBranchingViewModel> {
  private final Provider<ChecklistRepository> checklistRepositoryProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<ChecklistTemplateStructureCacheRepository> templateCacheRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The constructor is private, so factories are obtained only through create(). It only stores
   * the providers and calls none of them.
   */
  private ChecklistTasksBranchingViewModel_Factory(
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<ChecklistTemplateStructureCacheRepository> templateCacheRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.templateCacheRepositoryProvider = templateCacheRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ChecklistTasksBranchingViewModel get() {
    // Resolves every dependency at call time, so each call yields a new view model. An exception
    // from any provider aborts construction.
    return newInstance(checklistRepositoryProvider.get(), employeeRepositoryProvider.get(), userDataStoreProvider.get(), templateCacheRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Performs no null checks on the providers. A null one only fails when get() calls it.
   */
  public static ChecklistTasksBranchingViewModel_Factory create(
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<ChecklistTemplateStructureCacheRepository> templateCacheRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ChecklistTasksBranchingViewModel_Factory(checklistRepositoryProvider, employeeRepositoryProvider, userDataStoreProvider, templateCacheRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without providers. get() is
   * the only caller shown here.
   */
  public static ChecklistTasksBranchingViewModel newInstance(
      ChecklistRepository checklistRepository, EmployeeRepository employeeRepository,
      UserDataStore userDataStore, ChecklistTemplateStructureCacheRepository templateCacheRepository,
      SavedStateHandle savedStateHandle) {
    return new ChecklistTasksBranchingViewModel(checklistRepository, employeeRepository, userDataStore, templateCacheRepository, savedStateHandle);
  }
}

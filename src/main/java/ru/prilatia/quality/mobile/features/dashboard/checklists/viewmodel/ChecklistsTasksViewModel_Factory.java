/*
 * Builds ChecklistsTasksViewModel for Dagger from providers of the checklist, employee and
 * notifications repositories. create stores the three providers in a new factory. get asks each
 * provider for a value on every call and hands them to newInstance, which invokes the constructor,
 * so a caller already holding the repositories can call newInstance directly.
 */
package ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository;
import ru.prilatia.quality.mobile.core.domain.employees.EmployeeRepository;
import ru.prilatia.quality.mobile.core.domain.notifications.NotificationsRepository;

public final class ChecklistsTasksViewModel_Factory implements Factory<ChecklistsTasksViewModel> {
  private final Provider<ChecklistRepository> checklistRepositoryProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  /**
   * Reachable only through create; the providers are kept as passed, with no null check.
   */
  private ChecklistsTasksViewModel_Factory(
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public ChecklistsTasksViewModel get() {
    // Providers are read in constructor order each time, so every call yields a new ViewModel.
    // Whether its repositories are shared with earlier ViewModels depends on each provider's
    // scope.
    return newInstance(checklistRepositoryProvider.get(), employeeRepositoryProvider.get(), notificationsRepositoryProvider.get());
  }

  public static ChecklistsTasksViewModel_Factory create(
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new ChecklistsTasksViewModel_Factory(checklistRepositoryProvider, employeeRepositoryProvider, notificationsRepositoryProvider);
  }

  public static ChecklistsTasksViewModel newInstance(ChecklistRepository checklistRepository,
      EmployeeRepository employeeRepository, NotificationsRepository notificationsRepository) {
    return new ChecklistsTasksViewModel(checklistRepository, employeeRepository, notificationsRepository);
  }
}

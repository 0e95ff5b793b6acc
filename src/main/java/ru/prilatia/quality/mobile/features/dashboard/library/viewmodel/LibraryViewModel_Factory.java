/*
 * Builds LibraryViewModel for Dagger from a library repository provider and a SavedStateHandle
 * provider. get reads both providers on each call and passes the values to newInstance, which runs
 * the constructor.
 */
package ru.prilatia.quality.mobile.features.dashboard.library.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.library.LibraryRepository;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private LibraryViewModel_Factory(Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LibraryViewModel get() {
    // The SavedStateHandle is requested on every call, so each ViewModel receives whatever handle
    // the provider returns at that moment, not one captured when the factory was created.
    return newInstance(libraryRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static LibraryViewModel_Factory create(
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LibraryViewModel_Factory(libraryRepositoryProvider, savedStateHandleProvider);
  }

  public static LibraryViewModel newInstance(LibraryRepository libraryRepository,
      SavedStateHandle savedStateHandle) {
    return new LibraryViewModel(libraryRepository, savedStateHandle);
  }
}

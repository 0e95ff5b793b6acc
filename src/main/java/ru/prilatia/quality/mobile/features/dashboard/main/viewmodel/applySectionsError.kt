package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel

import java.util.concurrent.CancellationException

import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState

internal fun MainViewModel.applySectionsError(error: Throwable) {
    viewState = viewState.copy(
        tasksState = viewState.tasksState.copy(
            sections = emptyList(),
            refreshState = RefreshState.Failure(error)
        )
    )
    // Cancellation still clears sections and marks refresh as failed, but shows no snackbar;
    // kotlinx's CancellationException aliases this class.
    if (error is CancellationException) return
    viewState = viewState.copy(snackBarState = SnackBarState(error))
}

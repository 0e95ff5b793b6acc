package ru.prilatia.quality.mobile.core.domain.common.snackbar

/**
 * An error to show once in a snackbar.
 */
data class SnackBarState(val throwable: Throwable) {
    val error: Throwable get() = throwable
}

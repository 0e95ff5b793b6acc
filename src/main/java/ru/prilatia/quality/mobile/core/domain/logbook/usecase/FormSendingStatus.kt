/*
 * Sealed outcome of sending a form: Success, Pending, Warning or Error. Only Warning requires a
 * non-null throwable; Pending and Error default to null.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase

sealed class FormSendingStatus {

    object Success : FormSendingStatus()

    data class Pending(
        val error: Throwable? = null,
    ) : FormSendingStatus()

    data class Warning(
        val error: Throwable,
    ) : FormSendingStatus()

    data class Error(
        val error: Throwable? = null,
    ) : FormSendingStatus()
}

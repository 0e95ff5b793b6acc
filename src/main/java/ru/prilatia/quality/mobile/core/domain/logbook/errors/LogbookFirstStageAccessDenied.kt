/*
 * Exception for denied access to a logbook's first stage, with optional message and cause.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.errors

class LogbookFirstStageAccessDenied(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

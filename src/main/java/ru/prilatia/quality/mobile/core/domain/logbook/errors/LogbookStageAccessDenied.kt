/*
 * Exception for denied access to a logbook stage, with optional message and cause.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.errors

class LogbookStageAccessDenied(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

/*
 * Exception for an already completed logbook entry, with optional message and cause.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.errors

class LogbookEntryWasCompleted(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

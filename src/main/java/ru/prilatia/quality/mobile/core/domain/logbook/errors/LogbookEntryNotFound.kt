/*
 * Exception for a missing logbook entry, with optional message and cause.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.errors

class LogbookEntryNotFound(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

/*
 * Exception for an unknown logbook type, with optional message and cause.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.errors

class LogbookUnknownType(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

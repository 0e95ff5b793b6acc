/*
 * Exception for a logbook version mismatch, with optional message and cause.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.errors

class LogbookVersionMismatch(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

/*
 * Exception for an empty logbook id, with optional message and cause.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.errors

class LogbookIdIsEmpty(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

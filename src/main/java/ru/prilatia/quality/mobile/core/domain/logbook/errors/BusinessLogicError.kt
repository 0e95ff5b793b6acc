/*
 * Exception for a business logic failure, with optional message and cause.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.errors

class BusinessLogicError(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

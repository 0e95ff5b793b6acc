/*
 * Exception for an unauthorized user, with optional message and cause.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.errors

class UserUnauthorized(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

/*
 * Exception for a missing library document, with optional message and cause.
 */
package ru.prilatia.quality.mobile.core.domain.library.errors

class DocumentNotFound(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

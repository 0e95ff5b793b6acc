/*
 * Exception for exceeding the attached photo limit, with optional message and cause.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.errors

class AttachedPhotoLimitExceeded(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

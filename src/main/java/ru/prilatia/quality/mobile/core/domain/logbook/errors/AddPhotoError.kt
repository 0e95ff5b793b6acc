/*
 * Exception for a failure adding a photo, with optional message and cause.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.errors

class AddPhotoError(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

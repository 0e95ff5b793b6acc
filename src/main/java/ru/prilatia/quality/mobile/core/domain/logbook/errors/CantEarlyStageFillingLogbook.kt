/*
 * Exception for filling a logbook stage too early, with optional message and cause.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.errors

class CantEarlyStageFillingLogbook(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

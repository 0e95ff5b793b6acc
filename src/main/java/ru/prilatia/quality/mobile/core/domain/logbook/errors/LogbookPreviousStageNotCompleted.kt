/*
 * Exception for an uncompleted previous logbook stage, with optional message and cause.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.errors

class LogbookPreviousStageNotCompleted(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

/*
 * Exception subclass with no state beyond message and cause.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.errors

class CorrectiveActionNotFound(message: String? = null, error: Throwable? = null) : Exception(message, error)

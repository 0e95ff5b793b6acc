/*
 * Exception subclass forwarding an optional message and optional cause unchanged.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.errors

class CorrectiveActionAlreadySubmitted(message: String? = null, error: Throwable? = null) : Exception(message, error)

/*
 * Exception StageAlreadyCompleted; its message and cause are optional and default to null.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.errors

class StageAlreadyCompleted(message: String? = null, error: Throwable? = null) : Exception(message, error)

/*
 * Exception ErrScheduleIntervalGreaterThanYear; its message and cause are optional and default to
 * null.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.errors

class ErrScheduleIntervalGreaterThanYear(message: String? = null, error: Throwable? = null) : Exception(message, error)

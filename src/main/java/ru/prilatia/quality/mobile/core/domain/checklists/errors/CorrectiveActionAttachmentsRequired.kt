/*
 * Plain Exception type; both constructor arguments default to null when omitted.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.errors

class CorrectiveActionAttachmentsRequired(message: String? = null, error: Throwable? = null) : Exception(message, error)

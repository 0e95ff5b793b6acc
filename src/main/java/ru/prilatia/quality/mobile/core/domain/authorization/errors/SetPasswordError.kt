package ru.prilatia.quality.mobile.core.domain.authorization.errors

/**
 * Ошибки сценария установки пароля.
 */
sealed class SetPasswordError(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

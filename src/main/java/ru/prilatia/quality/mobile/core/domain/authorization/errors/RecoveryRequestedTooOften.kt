package ru.prilatia.quality.mobile.core.domain.authorization.errors

/**
 * Слишком частые запросы на восстановление пароля.
 *
 * [retryAfterSeconds] может быть `null`.
 */
class RecoveryRequestedTooOften(
    val retryAfterSeconds: Int? = null,
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

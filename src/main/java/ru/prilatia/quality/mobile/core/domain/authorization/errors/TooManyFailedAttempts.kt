package ru.prilatia.quality.mobile.core.domain.authorization.errors

/**
 * Превышено число неверных попыток.
 *
 * [retryAfterSeconds] — через сколько секунд можно повторить (если известно).
 */
class TooManyFailedAttempts(
    val retryAfterSeconds: Int? = null,
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

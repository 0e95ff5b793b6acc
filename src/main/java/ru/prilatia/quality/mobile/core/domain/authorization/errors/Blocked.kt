package ru.prilatia.quality.mobile.core.domain.authorization.errors

/**
 * Пользователь заблокирован.
 */
class Blocked(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)

package ru.prilatia.quality.mobile.core.domain.authorization.errors

/**
 * Ошибка авторизации.
 *
 * [attemptsLeft] может быть `null`.
 */
class AuthorizationFailed(
    message: String? = null,
    val attemptsLeft: Int? = null,
    error: Throwable? = null,
) : Exception(message, error)

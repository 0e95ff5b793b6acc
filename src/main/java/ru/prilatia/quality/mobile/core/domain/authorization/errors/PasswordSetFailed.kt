package ru.prilatia.quality.mobile.core.domain.authorization.errors

/**
 * Не удалось установить пароль.
 */
class PasswordSetFailed(
    message: String? = null,
    error: Throwable? = null,
) : SetPasswordError(message, error)

/*
 * Each invoke forwards its Boolean unchanged as forcedUpdate to UserRepository.getFreshToken, with
 * no caching or state kept between calls.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt

/**
 * Ссылка на `UserRepository.getFreshToken` в виде `suspend (Boolean) -> Jwt`.
 */
private class RefreshFirstPageLogbooksGetFreshToken(
    private val userRepository: UserRepository,
) : suspend (Boolean) -> Jwt {
    override suspend fun invoke(forcedUpdate: Boolean): Jwt =
        userRepository.getFreshToken(forcedUpdate)
}

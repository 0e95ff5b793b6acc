/*
 * Wraps UserRepository.getFreshToken as a suspend (Boolean) -> Jwt function, and the Boolean
 * argument becomes forcedUpdate unchanged.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt

private class SendImageGetFreshToken(
    private val userRepository: UserRepository,
) : suspend (Boolean) -> Jwt {
    override suspend fun invoke(forcedUpdate: Boolean): Jwt =
        userRepository.getFreshToken(forcedUpdate)
}

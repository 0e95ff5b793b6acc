/*
 * Provides the getFreshToken of a bound UserRepository through the suspend (Boolean) -> Jwt
 * interface, so code that only knows a function type can fetch tokens.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt

internal class PostponeTimerTaskFreshToken(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    UserRepository::class.java,
    UserRepository::getFreshToken.name,
    "getFreshToken(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
), suspend (Boolean) -> Jwt {

    /**
     * The call suspends for as long as getFreshToken does, and nothing else happens around it.
     */
    override suspend operator fun invoke(
        forceRefresh: Boolean,
    ): Jwt {
        return (this.receiver as UserRepository).getFreshToken(forceRefresh)
    }

}

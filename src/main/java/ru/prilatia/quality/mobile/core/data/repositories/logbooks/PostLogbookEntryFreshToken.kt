/*
 * Wraps a UserRepository as a suspend (Boolean) -> Jwt function value, and invoking it calls
 * getFreshToken with the same flag and returns its Jwt unchanged.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt

internal class PostLogbookEntryFreshToken(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    UserRepository::class.java,
    UserRepository::getFreshToken.name,
    "getFreshToken(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
), suspend (Boolean) -> Jwt {

    override suspend operator fun invoke(
        forceRefresh: Boolean,
    ): Jwt {
        // A receiver that is not a UserRepository is detected only here, as a ClassCastException.
        return (this.receiver as UserRepository).getFreshToken(forceRefresh)
    }

}

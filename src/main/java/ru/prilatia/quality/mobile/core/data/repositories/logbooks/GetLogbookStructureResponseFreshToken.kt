/*
 * Lets a UserRepository's getFreshToken fill a suspend (Boolean) -> Jwt parameter, and invoke
 * forwards the Boolean and returns the Jwt it gets back.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt

internal class GetLogbookStructureResponseFreshToken(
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
        // Any exception from getFreshToken reaches the caller untouched.
        return (this.receiver as UserRepository).getFreshToken(forceRefresh)
    }

}

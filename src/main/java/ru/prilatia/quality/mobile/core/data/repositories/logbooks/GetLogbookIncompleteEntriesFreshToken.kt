/*
 * Turns a UserRepository instance into a suspend (Boolean) -> Jwt function value, and calling it
 * suspends until the repository's getFreshToken returns a token for the given flag.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt

/**
 * The receiver is typed Any?, so construction never checks it and the UserRepository cast happens
 * only inside invoke.
 */
internal class GetLogbookIncompleteEntriesFreshToken(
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
        return (this.receiver as UserRepository).getFreshToken(forceRefresh)
    }

}

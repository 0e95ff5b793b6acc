/*
 * Binds a receiver to UserRepository.getFreshToken as a suspend (Boolean) -> Jwt reference, and
 * invoke passes the call straight through with no caching or retry of its own.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt

internal class GetLogbookEntryFillStructureFreshToken(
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
     * forceRefresh reaches getFreshToken unchanged, and what it does with the flag is decided
     * inside that method.
     */
    override suspend operator fun invoke(
        forceRefresh: Boolean,
    ): Jwt {
        return (this.receiver as UserRepository).getFreshToken(forceRefresh)
    }

}

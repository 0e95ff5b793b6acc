/*
 * Adapts a UserRepository into a suspend (Boolean) -> Jwt value whose invocation forwards the
 * force-refresh flag to getFreshToken and returns the resulting Jwt.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt

/**
 * Arity 2 counts the Boolean plus the continuation that a suspend function receives on the JVM, as
 * the signature string shows.
 */
internal class CompleteTimerTaskFreshToken(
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

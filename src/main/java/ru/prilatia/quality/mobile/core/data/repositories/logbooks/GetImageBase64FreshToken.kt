/*
 * Exposes UserRepository.getFreshToken as a suspend (Boolean) -> Jwt function value bound to the
 * given receiver, and each call passes forceRefresh through unchanged.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt

internal class GetImageBase64FreshToken(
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
        // The cast runs on each call, so a receiver that is not a UserRepository fails here with
        // ClassCastException rather than when the object is constructed.
        return (this.receiver as UserRepository).getFreshToken(forceRefresh)
    }

}

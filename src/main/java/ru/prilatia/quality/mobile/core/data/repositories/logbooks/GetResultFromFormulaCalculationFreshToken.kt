/*
 * Supplies a suspend (Boolean) -> Jwt function backed by UserRepository.getFreshToken, so token
 * retrieval can be passed around as a value, with the Boolean handed over as it is.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt

/**
 * The name and JVM descriptor given to FunctionReferenceImpl describe the target for reflection
 * and equality checks, while the actual call happens in invoke.
 */
internal class GetResultFromFormulaCalculationFreshToken(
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

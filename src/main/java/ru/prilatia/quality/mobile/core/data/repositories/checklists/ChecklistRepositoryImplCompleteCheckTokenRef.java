/*
 * Exposes a repository's token fetch as a generic two-argument suspend function object. The
 * untyped invoke unboxes the Boolean flag and hands it on to the typed invoke. The typed invoke
 * forwards the flag and the Continuation to getFreshToken.
 */
package ru.prilatia.quality.mobile.core.data.repositories.checklists;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt;

// Suspend function reference to UserRepository.getFreshToken bound to the given repository.
final class ChecklistRepositoryImplCompleteCheckTokenRef extends FunctionReferenceImpl implements Function2,
        SuspendFunction {
    ChecklistRepositoryImplCompleteCheckTokenRef(Object receiver) {
        // Arity 2 counts the Continuation as an argument, and the receiver must be a
        // UserRepository for the later cast.
        super(2, receiver, UserRepository.class, "getFreshToken",
                "getFreshToken(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A null or non-Boolean first argument throws here, before the repository is reached.
        return invoke(((Boolean) p1).booleanValue(), (Continuation) p2);
    }

    public final Object invoke(boolean p1, Continuation<? super Jwt> continuation) {
        return ((UserRepository) receiver).getFreshToken(p1, continuation);
    }
}

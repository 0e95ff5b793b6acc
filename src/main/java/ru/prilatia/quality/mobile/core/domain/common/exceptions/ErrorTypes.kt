/*
 * Classifies a Throwable into an ErrorType by its runtime type. Connectivity loss, cancellation,
 * TLS failures and the logbook send and autofill errors listed are NONCRITICAL. Logbook access,
 * stage, entry and permission errors are WARNING, a failed token refresh is LOGOUT, and anything
 * else is CRITICAL.
 */
package ru.prilatia.quality.mobile.core.domain.common.exceptions

import java.util.concurrent.CancellationException

import javax.net.ssl.SSLException

import ru.prilatia.quality.mobile.core.domain.logbook.errors.CantEarlyStageFillingLogbook
import ru.prilatia.quality.mobile.core.domain.logbook.errors.IncompleteEntryOutdatedAutofillError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookEntryNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookEntryWasCompleted
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookFirstStageAccessDenied
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookPreviousStageNotCompleted
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookStageAccessDenied
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookWithStagesNoInternetException
import ru.prilatia.quality.mobile.core.domain.logbook.errors.NoLogbookPermissions
import ru.prilatia.quality.mobile.core.domain.logbook.errors.OutdatedAutofillError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.SendLogbookIncompleteEntryServerError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.SendLogbookServerError

/**
 * Matching uses is-checks in branch order, so subclasses get their parent's category.
 * RefreshTokensException extends IOException but not NoInternetException, so it reaches LOGOUT. On
 * the JVM the coroutine CancellationException is an alias of the imported class and lands in
 * NONCRITICAL. A plain NotAuthorizedException or InappropriateQrCode matches no branch and becomes
 * CRITICAL.
 */
fun Throwable.getErrorType() = when (this) {
    is NoInternetException,
    is CancellationException,
    is SSLException,
    is SendLogbookServerError,
    is OutdatedAutofillError,
        -> ErrorType.NONCRITICAL

    // Ошибки доступа и заполнения журнала
    is LogbookFirstStageAccessDenied,
    is LogbookEntryWasCompleted,
    is LogbookPreviousStageNotCompleted,
    is LogbookStageAccessDenied,
    is LogbookEntryNotFound,
    is NoLogbookPermissions,
    is LogbookWithStagesNoInternetException,
    is SendLogbookIncompleteEntryServerError,
    is CantEarlyStageFillingLogbook,
    is IncompleteEntryOutdatedAutofillError,
        -> ErrorType.WARNING

    // Ошибка обновления токенов
    is RefreshTokensException,
        -> ErrorType.LOGOUT

    else -> ErrorType.CRITICAL
}

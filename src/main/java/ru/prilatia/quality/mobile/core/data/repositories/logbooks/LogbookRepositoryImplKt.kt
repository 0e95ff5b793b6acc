/*
 * Maps errors from sending a logbook entry to domain exceptions. There are two entry points: one
 * for incomplete (staged) entries and one for simple logbooks or a first stage. For HTTP failures,
 * both read a business code from the response body through ErrorParser. Codes that neither entry
 * point handles itself go to handleCommonBusinessLogicError, which always throws. The
 * incomplete-entry path throws in every case, but the simple path can return normally for HTTP
 * statuses outside both configured ranges.
 */
@file:JvmName("LogbookRepositoryImplKt")

package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import retrofit2.HttpException

import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.data.network.ErrorParser
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.logbook.errors.BusinessLogicError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.CantEarlyStageFillingLogbook
import ru.prilatia.quality.mobile.core.domain.logbook.errors.IncompleteEntryOutdatedAutofillError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookEntryNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookEntryWasCompleted
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookPreviousStageNotCompleted
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookStageAccessDenied
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookVersionMismatch
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookWithStagesNoInternetException
import ru.prilatia.quality.mobile.core.domain.logbook.errors.NoLogbookPermissions
import ru.prilatia.quality.mobile.core.domain.logbook.errors.OutdatedAutofillError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.SendLogbookIncompleteEntryServerError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.SendLogbookServerError
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm

/**
 * Always throws. Every branch either throws directly or reaches handleCommonBusinessLogicError,
 * which throws in each of its branches. The Unit result is never actually produced.
 */
internal fun handleErrorForIncompleteEntry(
    error: Throwable,
    errorParser: ErrorParser,
    logbookForm: LogbookEditForm,
    logbookEntryId: String,
) {
    return when (error) {
        is NoInternetException -> throw LogbookWithStagesNoInternetException(
            "Cannot post logbook entry without ethernet",
            error,
        )

        is HttpException -> {
            // Пытаемся распарсить код ошибки из тела ответа
            val errorResponse = errorParser.parseErrorCode(error)
            // A null code, whether from an unparsable body or a body without a code, falls to the
            // else branch and ends as BusinessLogicError carrying the exception's message.
            val errorCode = errorResponse?.code

            // These are codes from the response body, not HTTP statuses, and they are matched for
            // every HttpException whatever its status. Here 208 is caught before the common
            // handler, so its message omits the local logbook version.
            when (errorCode) {
                // 208 — версия журнала изменилась
                208 -> throw LogbookVersionMismatch(
                    "Logbook version mismatch",
                    error,
                )

                // 213 — запись завершена другим пользователем
                213 -> throw LogbookEntryWasCompleted(
                    "Logbook entry $logbookEntryId was completed by another user",
                    error,
                )

                // 214 — нет доступа к этапу для данного пользователя
                214 -> throw LogbookStageAccessDenied(
                    "No access for logbook entry $logbookEntryId stage for this user",
                    error,
                )

                // 215 — предыдущий этап не завершён
                215 -> throw LogbookPreviousStageNotCompleted(
                    "Previous stage of logbook entry $logbookEntryId not completed",
                    error,
                )

                // 241 — запись не найдена (удалена админом или журнал изменён)
                241 -> throw LogbookEntryNotFound(
                    "Logbook entry id: $logbookEntryId not found. " +
                        "Maybe it was deleted by administrator or logbook changed",
                    error,
                )

                // 226 — досрочное заполнение этапа не разрешено (ограничения таймера)
                226 -> throw CantEarlyStageFillingLogbook(
                    "Early stage filling is not allowed due to timer restrictions",
                    error,
                )

                // 251 — устаревшие группы автозаполнения
                251 -> throw IncompleteEntryOutdatedAutofillError(
                    "Outdated autofill groups for logbook entry $logbookEntryId",
                    error,
                )

                // Остальные HTTP-ошибки — общая обработка
                else -> handleCommonBusinessLogicError(errorCode, logbookForm, error)
            }
        }

        else -> throw SendLogbookIncompleteEntryServerError(
            error.message,
            error,
        )
    }
}

/**
 * Parameter order differs from handleErrorForIncompleteEntry: the form comes before the parser.
 * HTTP statuses outside both ranges make this function return without throwing, so callers
 * continue as if nothing failed.
 */
internal fun handleErrorForSimpleLogbookOrFirstStage(
    error: Throwable,
    logbookForm: LogbookEditForm,
    errorParser: ErrorParser,
) {
    // A NoInternetException is rethrown as is, unlike the incomplete-entry path, which wraps it in
    // LogbookWithStagesNoInternetException.
    when (error) {
        // HTTP-ошибка — определяем тип по диапазону кода
        is HttpException -> {
            // Both ranges come from Constants. If a status lies in both, the business-logic branch
            // wins, because `when` checks its branches in order.
            val clientErrorsRange = Constants.BUSINESS_LOGIC_HTTP_CODES_ERROR
            val serverErrorsRange = Constants.INTERNAL_SERVER_CODES_ERROR

            // This is the HTTP status. The body is parsed for a business code only after the
            // status falls in the business-logic range.
            when (error.code()) {
                // Ошибки бизнес-логики — разбираем код ошибки из тела ответа
                in clientErrorsRange -> {
                    val errorResponse = errorParser.parseErrorCode(error)
                    // A null code is handled by the common handler and becomes BusinessLogicError.
                    val errorCode = errorResponse?.code

                    // Only 251 is mapped here. Codes 213, 214, 215, 226 and 241 get no specific
                    // exception on this path and end as BusinessLogicError, and 208 and 210 go
                    // through the common handler.
                    when (errorCode) {
                        // 251 — устаревшие группы автозаполнения
                        251 -> throw OutdatedAutofillError(
                            "Outdated autofill groups for logbook ${logbookForm.id}",
                            error,
                        )

                        // Остальные бизнес-ошибки — общая обработка
                        else -> handleCommonBusinessLogicError(errorCode, logbookForm, error)
                    }
                }

                // Внутренние ошибки сервера
                in serverErrorsRange -> throw SendLogbookServerError(
                    error.message,
                    error,
                )

                // Прочие коды игнорируются
                else -> {}
            }
        }

        is NoInternetException -> throw error

        else -> throw SendLogbookServerError(
            error.message,
            error,
        )
    }
}

/**
 * Общая обработка бизнес-ошибок (208, 210), общих для всех типов журналов.
 */
private fun handleCommonBusinessLogicError(
    errorCode: Int?,
    logbookForm: LogbookEditForm,
    error: HttpException,
) {
    // Never returns normally. For example, code 208 with form version 5 yields a message ending in
    // "differs from local: 5".
    when (errorCode) {
        // 208 — версия журнала на бэкенде отличается от локальной
        208 -> throw LogbookVersionMismatch(
            "Backend version of logbook ${logbookForm.id} differs from local: ${logbookForm.version}",
            error,
        )

        // 210 — нет прав на журнал
        210 -> throw NoLogbookPermissions(
            "No permissions for logbook. ID: ${logbookForm.id}",
            error,
        )

        // Прочие бизнес-ошибки
        else -> throw BusinessLogicError(error.message, error)
    }
}

/*
 * Sits between callers and AnalyticsRepository: it forwards reports, tags analytics with the user
 * id read from the stored JWT, and routes each breadcrumb variant to its matching repository
 * method.
 */
package ru.prilatia.quality.mobile.core.domain.analytics

import io.sentry.SentryLevel
import javax.inject.Inject
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.logbook.errors.UserUnauthorized
import ru.prilatia.quality.mobile.features.logging.logE
import ru.prilatia.quality.mobile.features.logging.logW

class AnalyticsUseCase @Inject constructor(
    val userRepository: UserRepository,
    val analyticsRepository: AnalyticsRepository,
) {

    /**
     * The message is also written to the local log as a warning, with null turned into an empty
     * string, while the repository still receives the original nullable value.
     */
    fun sendReport(message: String?, sentryLevel: SentryLevel = SentryLevel.INFO) {
        logW("Sentry", message.orEmpty())
        analyticsRepository.sendReport(message, sentryLevel)
    }

    suspend fun initialize() {
        // Any failure, including a JWT without a user id, is only logged here, so setUserId is
        // skipped and the caller never sees an exception.
        runCatching {
            val userId = userRepository.getJwt().userId
                ?: throw UserUnauthorized("Failed to get user id")
            analyticsRepository.setUserId(userId)
        }.onFailure {
            logE(TAG, "Analytics initialize failed", it)
        }
    }

    fun sendBreadcrumbs(breadcrumbsType: BreadcrumbsLogsType) {
        // This when must cover every subtype of the sealed class, so adding a variant without a
        // branch fails to compile.
        when(breadcrumbsType){
            is BreadcrumbsLogsType.CommonLog -> analyticsRepository.sendCommonLog(breadcrumbsType.message)
            is BreadcrumbsLogsType.UiLog -> analyticsRepository.sendUiLog(breadcrumbsType.category, breadcrumbsType.message)
            is BreadcrumbsLogsType.ErrorLog -> analyticsRepository.sendErrorLog(breadcrumbsType.message)
            is BreadcrumbsLogsType.NavigationLog -> analyticsRepository.sendNavigationLog(breadcrumbsType.from, breadcrumbsType.to)
        }
    }

    companion object {
        const val TAG = "AnalyticsUseCase"
    }
}

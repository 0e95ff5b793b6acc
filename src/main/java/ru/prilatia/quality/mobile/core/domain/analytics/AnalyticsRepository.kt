/*
 * Declares report sending with a Sentry severity, user identification, and four breadcrumb log
 * kinds, each taking plain strings.
 */
package ru.prilatia.quality.mobile.core.domain.analytics

import io.sentry.SentryLevel

interface AnalyticsRepository {

    fun sendReport(message: String?, sentryLevel: SentryLevel)

    fun setUserId(userId: String)

    fun sendUiLog(category: String, message: String)

    fun sendErrorLog(message: String)

    fun sendCommonLog(message: String)

    fun sendNavigationLog(from: String, to: String)
}

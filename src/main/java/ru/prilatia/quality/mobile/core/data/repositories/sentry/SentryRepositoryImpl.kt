/*
 * Forwards the app's analytics calls to Sentry. sendReport captures a standalone event at the
 * given level, while the log methods only add breadcrumbs, which Sentry attaches to events
 * captured later. setUserId replaces the current user so that later events carry that id.
 */
package ru.prilatia.quality.mobile.core.data.repositories.sentry

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.protocol.User

import javax.inject.Inject
import javax.inject.Singleton

import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository

@Singleton
class SentryRepositoryImpl @Inject constructor() : AnalyticsRepository {

    override fun sendReport(message: String?, sentryLevel: SentryLevel) {
        // A null message sends nothing, and no event is captured.
        message?.let {
            Sentry.captureMessage(message, sentryLevel)
        }
    }

    override fun setUserId(userId: String) {
        val user = User()
        user.id = userId
        Sentry.setUser(user)
    }

    override fun sendNavigationLog(from: String, to: String) {
        val breadcrumb = Breadcrumb.navigation(from, to)
        Sentry.addBreadcrumb(breadcrumb)
    }

    override fun sendCommonLog(message: String) {
        Sentry.addBreadcrumb(Breadcrumb.debug(message))
    }

    override fun sendUiLog(category: String, message: String) {
        Sentry.addBreadcrumb(Breadcrumb.ui(category, message))
    }

    override fun sendErrorLog(message: String) {
        Sentry.addBreadcrumb(Breadcrumb.error(message))
    }
}

/*
 * Closed set of breadcrumb kinds; AnalyticsUseCase.sendBreadcrumbs maps each one to a dedicated
 * repository call, passing its fields unchanged.
 */
package ru.prilatia.quality.mobile.core.domain.analytics

sealed class BreadcrumbsLogsType {

    data class CommonLog(val message: String) : BreadcrumbsLogsType()

    data class UiLog(val category: String, val message: String) : BreadcrumbsLogsType()

    data class ErrorLog(val message: String) : BreadcrumbsLogsType()

    data class NavigationLog(val from: String, val to: String) : BreadcrumbsLogsType()
}

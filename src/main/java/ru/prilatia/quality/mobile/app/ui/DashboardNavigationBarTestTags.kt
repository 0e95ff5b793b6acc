/*
 * Holds the string tags that UI tests use to find the dashboard navigation bar and its tabs, each
 * prefixed with the object name, for example "DashboardNavigationBarTestTags.Root".
 */
package ru.prilatia.quality.mobile.app.ui

internal object DashboardNavigationBarTestTags {
    private const val objectName = "DashboardNavigationBarTestTags"

    const val Root: String = "$objectName.Root"
    const val MainTab: String = "$objectName.MainTab"
    const val LibraryTab: String = "$objectName.LibraryTab"
    const val LogbooksTab: String = "$objectName.LogbooksTab"
    const val ChecklistsTab: String = "$objectName.ChecklistsTab"
    const val AITab: String = "$objectName.AITab"
}

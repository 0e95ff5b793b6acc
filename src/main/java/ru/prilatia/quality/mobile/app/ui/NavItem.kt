/*
 * Defines the closed set of dashboard navigation destinations as singleton objects of a sealed
 * class. Each pairs a route string with a title string resource, an icon drawable and a test tag
 * from DashboardNavigationBarTestTags, so one item supplies everything needed to draw and find its
 * tab.
 */
package ru.prilatia.quality.mobile.app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.prilatia.quality.mobile.R

internal sealed class NavItem(
    val route: String,
    @param:StringRes val titleResId: Int,
    @field:DrawableRes @param:DrawableRes val iconResId: Int,
    val testTag: String,
) {
    object Main : NavItem(
        route = "main",
        titleResId = R.string.navigation_bar_item_home,
        iconResId = R.drawable.ic_nav_home_24,
        testTag = DashboardNavigationBarTestTags.MainTab,
    )

    /**
     * The route declares documentId as an optional query argument with a {documentId} placeholder,
     * so callers can pass a document id when they open the library.
     */
    object Library : NavItem(
        route = "library?documentId={documentId}",
        titleResId = R.string.navigation_bar_item_library,
        iconResId = R.drawable.ic_nav_library_24,
        testTag = DashboardNavigationBarTestTags.LibraryTab,
    )

    object Logbooks : NavItem(
        route = "logbooks",
        titleResId = R.string.navigation_bar_item_logbooks,
        iconResId = R.drawable.ic_nav_logbooks_24,
        testTag = DashboardNavigationBarTestTags.LogbooksTab,
    )

    object Checklists : NavItem(
        route = "checklists/tasks",
        titleResId = R.string.navigation_bar_item_checklists,
        iconResId = R.drawable.ic_nav_checklists_24,
        testTag = DashboardNavigationBarTestTags.ChecklistsTab,
    )

    object AIExpert : NavItem(
        route = "ai_expert",
        titleResId = R.string.navigation_bar_item_ai_expert,
        iconResId = R.drawable.ic_nav_ai_expert_24,
        testTag = DashboardNavigationBarTestTags.AITab,
    )
}

/*
 * Draws a Material 3 navigation bar with one item for each NavItem, in list order. The item whose
 * route equals currentRoute is selected, and a null currentRoute selects none. Tapping an
 * unselected item navigates to its route, and tapping the selected item does nothing.
 */
package ru.prilatia.quality.mobile.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * The dashboard's bottom bar: one tab a NavItem, the current route's tab selected.
 */
@Composable
internal fun BottomNavigationComponent(
    navController: NavController,
    currentRoute: String?,
    navItems: List<NavItem>,
    modifier: Modifier = Modifier,
) {
    NavigationBar(modifier = modifier.testTag(DashboardNavigationBarTestTags.Root)) {
        navItems.forEach { item ->
            NavigationBarItem(
                modifier = Modifier.testTag(item.testTag),
                selected = currentRoute == item.route,
                onClick = {
                    if (currentRoute != item.route) {
                        navController.navigate(item.route) {
                            // Pops back to the graph's start destination and saves the popped
                            // entries' state, so switching tabs does not stack screens.
                            // restoreState below brings a tab's saved state back when that tab is
                            // opened again.
                            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                },
                icon = { Icon(painter = painterResource(item.iconResId), contentDescription = null) },
                label = { Text(text = stringResource(item.titleResId)) },
            )
        }
    }
}

/*
 * Navigation options that pop the back stack up to the graph's start destination, found through
 * nested graphs, keeping that destination because inclusive is not set.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

internal class ChecklistEditRoutePopUpToStart(
    private val navController: NavController,
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(navController.graph.findStartDestination().id)
    }
}

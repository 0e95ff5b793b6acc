/*
 * Navigation-options callback that pops the back stack up to and including the graph's start
 * destination, which leaves the newly navigated destination at the bottom of the stack.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.commonlist

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

class EntriesCommonListPopUpToStartInclusive(private val navController: NavController) : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOption: NavOptionsBuilder) {
        navOption.popUpTo(
            navController.graph.findStartDestination().id
        ) {
            inclusive = true
        }
    }
}

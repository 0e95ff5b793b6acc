/*
 * Navigation-options callback that pops every destination above the graph's start destination but
 * keeps the start destination, the same as EntriesCommonListPopUpToStart.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.commonlist

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

class EntriesCommonListPopUpToStartOnly(private val navController: NavController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOption: NavOptionsBuilder) {
        navOption.popUpTo(
            navController.graph.findStartDestination().id
        )
    }
}

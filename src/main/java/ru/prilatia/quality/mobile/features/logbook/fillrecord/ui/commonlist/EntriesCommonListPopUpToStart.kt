/*
 * Navigation-options callback that pops the back stack up to the graph's start destination and
 * keeps that destination, since inclusive stays at its default false.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.commonlist

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

class EntriesCommonListPopUpToStart(private val navController: NavController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(navController.graph.findStartDestination().id)
    }
}

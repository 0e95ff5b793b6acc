/*
 * A NavOptions builder lambda that pops the back stack up to the start destination. The start
 * destination is read from the current graph on each call, and is kept because popUpTo is not
 * inclusive by default.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

internal class LogbookEditNavOptions(
    private val navController: NavController,
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(
        it: NavOptionsBuilder,
    ) {
        it.popUpTo(
            id = navController.graph.findStartDestination().id,
        )
    }
}

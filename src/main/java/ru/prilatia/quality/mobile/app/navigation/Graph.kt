/*
 * Route strings for the root, dashboard and authorization graphs that AppNavHost uses.
 */
package ru.prilatia.quality.mobile.app.navigation

object Graph {
    const val ROOT_GRAPH = "root_graph"
    const val DASHBOARD_ROOT_GRAPH = "dashboard_root_graph"
    const val AUTHORIZATION_GRAPH = "authorization_graph"
}

/*
 * Defines test tag strings for the entries section list screen, each formed as the object name, a
 * dot, then the element name.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.sectionlist

object EntriesSectionListScreenTestTags {
    private const val objectName = "EntriesSectionListScreenTestTags"
    const val Root = "$objectName.Root"
    const val BackButton = "$objectName.BackButton"
    const val ListView = "$objectName.ListView"
}

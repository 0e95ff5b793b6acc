/*
 * Fixed tag strings for UI tests of the entries common list screen, each prefixed with the
 * object's name, such as EntriesCommonListScreenTestTags.Root.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.commonlist

object EntriesCommonListScreenTestTags {
    private const val objectName = "EntriesCommonListScreenTestTags"
    const val Root: String = "$objectName.Root"
    const val ListView: String = "$objectName.ListView"
    const val NewEntryButton: String = "$objectName.NewEntryButton"
    const val BackButton = "$objectName.BackButton"
}

/*
 * Test tag strings for the show-all, complete and postpone buttons, each prefixed by the object
 * name and a dot.
 */
package ru.prilatia.quality.mobile.core.ui.views.expandable_sections

object SectionsListViewV3TestTags {
    private const val objectName: String = "SectionsListViewV3TestTags"

    const val ShowAllButton = "${objectName}.ShowAllButton"

    const val CompleteButton = "${objectName}.CompleteButton"

    const val PostponeButton = "${objectName}.PostponeButton"
}

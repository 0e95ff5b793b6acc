/*
 * Test tag constants for the screen's root, buttons and sections list, each prefixed with the
 * object name to keep them unique.
 */
package ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.ui

object ChecklistTasksBranchingScreenTestTags {
    private const val objectName = "ChecklistTasksBranchingScreenTestTags"
    const val Root = "$objectName.Root"

    const val CancelButton = "$objectName.CancelButton"

    const val CreateCheckButton = "$objectName.CreateCheckButton"

    const val SectionsList = "$objectName.SectionsList"

}

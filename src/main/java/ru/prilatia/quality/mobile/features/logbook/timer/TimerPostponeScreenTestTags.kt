/*
 * Test tag strings for the timer postpone screen, each prefixed with the object name to keep them
 * distinct.
 */
package ru.prilatia.quality.mobile.features.logbook.timer

internal object TimerPostponeScreenTestTags {

    private const val objectName: String = "TimerPostponeScreenTestTags"

    const val Root: String = "$objectName.Root"
    const val CancelButton: String = "$objectName.CancelButton"
    const val PostponeButton: String = "$objectName.PostponeButton"
}

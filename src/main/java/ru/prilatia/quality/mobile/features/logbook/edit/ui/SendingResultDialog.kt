/*
 * Holds a dialog title and description, plus whether returning to the main screen is allowed.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

internal data class SendingResultDialog(
    val title: String,
    val description: String,
    val allowBackToMainScreen: Boolean,
)

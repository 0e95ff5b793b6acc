/*
 * Sealed set of one-off screen actions: going back, with or without a result, or opening
 * periodicity selection.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models

sealed class CreateCheckViewAction {

    data class Back(
        val withResult: Boolean,
    ) : CreateCheckViewAction()

    object OpenPeriodicitySelectionScreen : CreateCheckViewAction()
}

/*
 * Wraps the type of dialog the view model wants shown; null in the state means no dialog.
 */
package ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.models

data class DialogState(
    val type: CameraDialogType,
)

/*
 * Names the one dialog the main screen shows now, by type.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3

data class DialogState(
    val type: MainDialogType,
)

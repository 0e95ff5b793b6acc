/*
 * Wraps the kind of profile dialog that is currently open.
 */
package ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.models

data class DialogState(
    val type: ProfileDialogType,
)

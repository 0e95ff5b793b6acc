/*
 * Wraps one MainDialogTypeV2 value as the state of a shown dialog.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v2

data class DialogStateV2(
    val type: MainDialogTypeV2,
)

/*
 * Immutable snapshot of main activity state, changed by copying with new field values.
 */
package ru.prilatia.quality.mobile.app.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.config.models.UpdateData
import ru.prilatia.quality.mobile.features.localization.Language

/**
 * Each field has a default, so an empty constructor gives the start state; the nullable Booleans
 * start as null, a third value distinct from false.
 */
data class MainActivityViewState(
    val updateDialogData: UpdateData? = null,
    val isUserAuthorized: Boolean? = null,
    val language: Language = Language.default,
    val isChecklistsFeatureEnabled: Boolean? = null,
    val isResetting: Boolean = false,
    val isAIExpertAvailable: Boolean = false,
)

/*
 * Lists feature flags, each pairing its backend key name with a default Boolean value.
 */
package ru.prilatia.quality.mobile.core.domain.feature_flag

enum class FeatureFlag(
    val flagBackendName: String,
    val defaultValue: Boolean,
) {
    CHECKLISTS(
        flagBackendName = "feature-checklist",
        defaultValue = false,
    ),

    MAIN_TASKS_V3(
        flagBackendName = "main_tasks_v3_enabled",
        defaultValue = false,
    ),
}

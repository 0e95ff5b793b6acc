/*
 * Click handler passing a stage's id to the callback; the cast throws ClassCastException unless
 * the entry is a StageEntry.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui

import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ListEntry

internal class StageExpandClick(
    private val onExpandStageClick: (String) -> Unit,
    private val entry: ListEntry,
) : Function0<Unit> {
    override fun invoke() {
        onExpandStageClick((entry as ListEntry.StageEntry).stage.id)
    }
}

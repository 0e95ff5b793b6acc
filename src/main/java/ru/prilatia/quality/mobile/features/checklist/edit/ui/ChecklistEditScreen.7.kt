package ru.prilatia.quality.mobile.features.checklist.edit.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.ui.views.TooltipIconView
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.SyncStatus

/**
 * Значок-индикатор состояния синхронизации записи
 */
@Composable
private fun SyncStatusIcon(syncStatus: SyncStatus) {
    // This exhaustive when stops compiling if a SyncStatus value is added, until it gets an icon
    // here and a tooltip text below.
    val iconRes = when (syncStatus) {
        SyncStatus.INIT -> null
        SyncStatus.FAILED -> R.drawable.ic_sync_failed_24
        SyncStatus.COMPLETE -> R.drawable.ic_completed_24
    }
    val tooltipRes = when (syncStatus) {
        SyncStatus.INIT -> null
        SyncStatus.FAILED -> R.string.checklist_edit_sync_failed_text
        SyncStatus.COMPLETE -> R.string.checklist_edit_sync_completed_text
    }
    // INIT maps to null in both lookups, so nothing is drawn until a sync has finished or failed.
    if (iconRes != null && tooltipRes != null) {
        TooltipIconView(
            modifier = Modifier.padding(end = 12.dp),
            (-0.5).dp,
            iconRes = iconRes,
            tooltipText = stringResource(tooltipRes),
        )
    }
}

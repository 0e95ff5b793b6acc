/*
 * Describes one drawn stroke: its points in a Compose snapshot list, so readers observe points as
 * they are added, and its width in pixels.
 */
package ru.prilatia.quality.mobile.features.signature.viewmodel.models

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset

data class StrokePoints(
    val points: SnapshotStateList<Offset>,
    val widthPx: Float,
)

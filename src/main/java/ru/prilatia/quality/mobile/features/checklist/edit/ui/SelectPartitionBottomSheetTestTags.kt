/*
 * Prefixed test tags for the partition selection bottom sheet and its items.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui

object SelectPartitionBottomSheetTestTags {
    private const val objectName = "SelectPartitionBottomSheetTestTags"
    const val Root = "$objectName.Root"
    const val PartitionItem = "$objectName.PartitionItem"
}

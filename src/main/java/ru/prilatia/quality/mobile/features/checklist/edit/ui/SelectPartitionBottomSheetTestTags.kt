package ru.prilatia.quality.mobile.features.checklist.edit.ui

object SelectPartitionBottomSheetTestTags {
    const val Root = "$objectName.Root"
    const val PartitionItem = "$objectName.PartitionItem"
    /**
     * Tags resolve to SelectPartitionBottomSheetTestTags.Root and
     * SelectPartitionBottomSheetTestTags.PartitionItem.
     */
    private const val objectName = "SelectPartitionBottomSheetTestTags"
}

package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models

import java.util.UUID
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.StageType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.photoState.LoadedPhotosState
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.features.checklist.edit.navigation.ChecklistEditEntryPoint

/**
 * Each default form gets its own random id, so checklist and syncForm never share one unless
 * passed in.
 */
data class CheckListEditViewState(
    val checklist: ChecklistEditForm = ChecklistEditForm(
        UUID.randomUUID().toString(),
        "",
        1,
        emptyList(),
        emptyList(),
        emptyList(),
    ),
    val isChecklistAllFieldsPreFilled: Boolean = false,
    val bottomSheetType: BottomSheetType? = null,
    val selectedPartitionIndex: Int = 0,
    val selectedStageId: String = "",
    val selectedPartitionId: String = "",
    val triggeredPartitionSelection: Boolean = false,
    val photoAddedFrom: PhotoAddedFrom = PhotoAddedFrom.CHECKLIST_FIELD,
    val currentEditedCorrectiveActionFieldId: String? = null,
    val tempCommentData: CommentData = CommentData(),
    val tempAdditionalPhotosData: AdditionalPhotosData = AdditionalPhotosData(),
    val addAdditionalPhotoError: Throwable? = null,
    val isFieldValidationTriggered: Boolean = false,
    val isLoading: Boolean = true,
    val dialogState: DialogState? = null,
    val snackBarState: SnackBarState? = null,
    val loadedPhotosState: LoadedPhotosState = LoadedPhotosState(),
    val currentStageType: StageType? = null,
    val syncForm: ChecklistEditForm = ChecklistEditForm(
        UUID.randomUUID().toString(),
        "",
        1,
        emptyList(),
        emptyList(),
        emptyList(),
    ),
    val lastSyncStatus: SyncStatus = SyncStatus.INIT,
    val currentFocusedFieldId: String? = null,
    val currentStageId: String? = null,
    val checkId: String? = null,
    val entryPoint: ChecklistEditEntryPoint? = ChecklistEditEntryPoint.OTHER,
) {
    // These body properties are recomputed on every construction, including copy(), and are not
    // part of equals or copy.
    val hasStages = checklist.stages.isNotEmpty()
    val hasFormulas = checklist.fields.any { it is FieldsEditForm.FormulaField }
    // A formula without formulaData maps to null; on duplicate ids the last field wins.
    val formulaFieldIdToCalculateFieldsMap = checklist.fields
        .filterIsInstance<FieldsEditForm.FormulaField>()
        .associate { field ->
            field.structure.id to field.structure.formulaData?.calculatedFields
        }

    val stagesFlatList = buildFlatList(checklist.stages, checklist.partitions)
    // Ordered as in stagesFlatList, unlike checklist.fields.
    val fields = stagesFlatList.filterIsInstance<ListEntry.FieldEntry>().map { it.field }
    // Only the last addition per parentFieldId is kept.
    val fieldAdditionsById = checklist.fieldsAdditions.associateBy { it.parentFieldId }
    // Searches checklist.fields in their own order, not stagesFlatList order; null when no field
    // has an error.
    val firstFieldIdWithError = checklist.fields
        .filter { it.errorResIds.isNotEmpty() }
        .map { it.structure.id }
        .firstOrNull()
}

/**
 * Flattens stages into list entries; without stages, the partitions are listed directly.
 * Children of collapsed stages and partitions are left out.
 */
fun buildFlatList(
    stages: List<ChecklistEditForm.StageStructure>,
    partitions: List<ChecklistEditForm.PartitionStructure>
): List<ListEntry> = buildList {
    // Stages take precedence: when any exist, the top-level partitions list is ignored.
    if (stages.isNotEmpty()) {
        stages.forEach { stage ->
            if (stage.partitions.isNotEmpty()) {
                // Stages without partitions are skipped, so no empty stage header appears.
                add(ListEntry.StageEntry(stage))
                if (stage.isExpanded) {
                    stage.partitions.forEach { partition -> addPartition(stage, partition) }
                }
            }
        }
    } else {
        partitions.forEach { addPartition(null, it) }
    }
}

fun MutableList<ListEntry>.addPartition(
    stage: ChecklistEditForm.StageStructure?,
    partition: ChecklistEditForm.PartitionStructure
) {
    // The partition header is always added, even when collapsed; only its fields are hidden.
    add(ListEntry.PartitionEntry(stage, partition))
    if (partition.isExpanded) {
        partition.fields.forEach { field ->
            add(ListEntry.FieldEntry(stage?.id, partition, field))
        }
    }
}

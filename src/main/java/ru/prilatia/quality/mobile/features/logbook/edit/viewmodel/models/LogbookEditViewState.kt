/*
 * Immutable UI state for the logbook-entry edit screen. Its defaults describe a screen that is
 * still loading over an empty form with no permissions. The properties in the class body are
 * computed from the form once, when an instance is built, so each copy recomputes them from its
 * own form.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models

import java.util.UUID
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.photoState.LoadedPhotosState
import ru.prilatia.quality.mobile.core.domain.common.photoState.LoadedSignaturesState
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookAdditions
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.PermissionType

data class LogbookEditViewState(
    val allowLogbookUpdate: Boolean = false,
    val isLoading: Boolean = true,
    val showLogbookPreFilled: Boolean = false,
    val repeatForm: Boolean = false,
    val logbookEntryBlankId: String = UUID.randomUUID().toString(),
    val needToBackupForm: Boolean = false,
    val form: LogbookEditForm = LogbookEditForm(
        id = "",
        title = "",
        version = 0,
        fields = listOf(),
        logbookStructure = LogbookStructure(
            "",
            0,
            "",
            listOf(),
            false,
            false,
            false,
            listOf(),
            null
        ),
        additions = LogbookAdditions()
    ),
    val photoAddedFrom: PhotoAddedFrom = PhotoAddedFrom.LOGBOOK_FIELD,

    val bottomSheetType: BottomSheetType? = null,
    val commentData: CommentData = CommentData(),
    val additionalPhotosData: AdditionalPhotosData = AdditionalPhotosData(),

    val addAdditionalPhotoError: Throwable? = null,
    val loadedPhotosState: LoadedPhotosState = LoadedPhotosState(),
    val loadedSignaturesState: LoadedSignaturesState = LoadedSignaturesState(),

    val hasStages: Boolean = false,
    val incompleteEntryState: IncompleteEntryState = IncompleteEntryState(),

    val snackBarState: SnackBarState? = null,
    val dialogState: DialogState? = null,

    val isValidationTriggered: Boolean = false,
) {
    val hasFormulas = form.fields.any { it is FieldsEditForm.FormulaField }
    /**
     * This is the first field in list order that has error resources, or null when none do.
     */
    val firstFieldIdWithError = form.fields.filter { it.errorResIds.isNotEmpty() }
        .map { it.structure.id }
        .firstOrNull()

    /**
     * Either permission is enough, but the form id must also be non-blank, so the default empty
     * form gives false.
     */
    val showButtonWithLogbookView: Boolean =
        (form.logbookStructure.permissions.contains(PermissionType.MOBILE_LIST) ||
                form.logbookStructure.permissions.contains(PermissionType.READ_QR)) &&
                form.id.isNotBlank()

    /**
     * This is true when stages exist but the first stage cannot be filled and no incomplete stage
     * is open.
     */
    private val nothingToWrite = form.logbookStructure.run {
        hasStages && !canFillFirstStage && !hasIncompleteStages
    }

    /**
     * Read-only view applies when the structure says the user can only read, or when nothing is
     * left to write.
     */
    val showOnlyReadLogbookView = form.logbookStructure.userCanOnlyReadLogbook || nothingToWrite

    /**
     * Maps each formula field id to its calculated fields, or to null when it has no formula data;
     * for a repeated id, the last one wins.
     */
    val formulaFieldIdToCalculateFieldsMap =
        form.fields
            .filterIsInstance<FieldsEditForm.FormulaField>()
            .associate { it.structure.id to it.structure.formulaData?.calculatedFields }

}

package ru.prilatia.quality.mobile.features.checklist.edit.ui

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ListEntry
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.SyncStatus

/**
 * These helpers read fieldId from state each time they are invoked, not when the callback is
 * created. A null fieldId is passed on as an empty string.
 */
private fun additionalPhotoIndexCallback(
    alias: (String, Int, PhotoAddedFrom) -> Unit,
    state: State<CheckListEditViewState>,
    positionInList: Int
) {
    val fieldId = checklistEditRouteViewState(state).tempAdditionalPhotosData.fieldId
    alias(fieldId.orEmpty(), positionInList, PhotoAddedFrom.ADDITIONAL_PHOTO)
}

private fun additionalPhotoCallback(
    alias: (String, PhotoAddedFrom) -> Unit,
    state: State<CheckListEditViewState>
) {
    val fieldId = checklistEditRouteViewState(state).tempAdditionalPhotosData.fieldId
    alias(fieldId.orEmpty(), PhotoAddedFrom.ADDITIONAL_PHOTO)
}

private fun additionalPhotosUrisCallback(
    alias: (List<Uri>, String, PhotoAddedFrom) -> Unit,
    state: State<CheckListEditViewState>,
    it: List<Uri>
) {
    val fieldId = checklistEditRouteViewState(state).tempAdditionalPhotosData.fieldId
    alias(it, fieldId.orEmpty(), PhotoAddedFrom.ADDITIONAL_PHOTO)
}

private fun additionalPhotoIdOnlyCallback(
    alias: (String, PhotoAddedFrom) -> Unit,
    state: State<CheckListEditViewState>
) {
    val fieldId = checklistEditRouteViewState(state).tempAdditionalPhotosData.fieldId
    alias(fieldId.orEmpty(), PhotoAddedFrom.ADDITIONAL_PHOTO)
}

private fun additionalPhotoPathCallback(
    alias: (String, String, PhotoAddedFrom) -> Unit,
    state: State<CheckListEditViewState>,
    it: String
) {
    val fieldId = checklistEditRouteViewState(state).tempAdditionalPhotosData.fieldId
    alias(fieldId.orEmpty(), it, PhotoAddedFrom.ADDITIONAL_PHOTO)
}

@Composable
private fun ChecklistEditScreen(
    viewState: CheckListEditViewState,
    scrollState: LazyListState,
    focusManager: FocusManager,
    onBackClick: () -> Unit,
    onAllPartitionsClick: () -> Unit,
    onExpandStageClick: (String) -> Unit,
    onExpandSectionClick: (String, String) -> Unit,
    onCorrectiveActionClick: (String, Boolean) -> Unit,
    onCommentClick: (String, Boolean) -> Unit,
    onUpdateField: (FieldsEditForm.Field) -> Unit,
    onSaveAndExitClick: () -> Unit,
    onScrollEnded: () -> Unit,
    onCameraClick: (String) -> Unit,
    onPhotoClick: (String, Int) -> Unit,
    onAddPhotoClicked: (String) -> Unit,
    onReloadPhotoClicked: (String, String) -> Unit,
    onPhotoLoaded: (List<Uri>, String) -> Unit,
    onError: (Throwable) -> Unit,
    onFinishCheckClick: () -> Unit,
    onFocusChanged: (String, Boolean) -> Unit,
    onAddPhotoAdditionClick: (String, Boolean) -> Unit
) {
    val checklist = viewState.checklist
    val stages = rememberStableList(data = viewState.stagesFlatList)
    val sectionsAndFields = rememberStableList(data = viewState.fields)
    // Requesters are rebuilt whenever the field list changes, one per structure id. If ids repeat,
    // associate keeps the last requester.
    val focusRequesters = remember(key1 = sectionsAndFields) {
        sectionsAndFields.associate { it.structure.id to FocusRequester() }
    }

    // The effect is keyed on the flag, so it runs only when the value changes. A flag that stays
    // true will not scroll again until it has gone false.
    LaunchedEffect(viewState.triggeredPartitionSelection) {
        if (!viewState.triggeredPartitionSelection) return@LaunchedEffect

        focusManager.clearFocus()
        scrollState.animateScrollToItem(viewState.selectedPartitionIndex)
        onScrollEnded()
    }

    LaunchedEffect(viewState.isFieldValidationTriggered) {
        // This needs both the flag and an error field id. A null id means there is no target to
        // scroll to.
        if (!viewState.isFieldValidationTriggered || viewState.firstFieldIdWithError == null) return@LaunchedEffect

        focusManager.clearFocus()

        // The index is looked up in stages, the same flat list handed to the body, so it is used
        // directly as a LazyList item position.
        val indexById = stages.indexOfFirst {
            it is ListEntry.FieldEntry && it.field.structure.id == viewState.firstFieldIdWithError
        }

        // A negative index means the error field is not in stages. Then nothing scrolls and
        // onScrollEnded is not called.
        if (indexById < 0) return@LaunchedEffect
        // The outer finally calls onScrollEnded whether the scroll succeeds, both attempts throw,
        // or the effect is cancelled. The early returns above skip it.
        try {
            // Falls back to an instant scroll when the animated one fails
            try {
                scrollState.animateScrollToItem(index = indexById)
            } catch (exc: Throwable) {
                scrollState.scrollToItem(index = indexById)
            }
        } finally {
            onScrollEnded()
        }
    }

    AppScreen(
        title = checklist.title,
        backButtonClick = onBackClick,
        trailingButton = if (viewState.lastSyncStatus != SyncStatus.INIT) {
            { SyncStatusIcon(status = viewState.lastSyncStatus) }
        } else null,
        isLoading = viewState.isLoading,
        testTag = "ChecklistEditScreenTestTags.Root",
        modifier = Modifier.padding(bottom = 16.dp)
    ) {
        checklistEditScreenBody(
            state = viewState,
            onAllPartitionsClick = onAllPartitionsClick,
            onFinishCheckClick = onFinishCheckClick,
            onBackClick = onBackClick,
            onSaveAndExitClick = onSaveAndExitClick,
            scrollState = scrollState,
            stages = stages,
            onExpandStageClick = onExpandStageClick,
            checklist = checklist,
            onExpandSectionClick = onExpandSectionClick,
            focusRequesters = focusRequesters,
            onUpdateField = onUpdateField,
            onCorrectiveActionClick = onCorrectiveActionClick,
            onCommentClick = onCommentClick,
            onCameraClick = onCameraClick,
            onPhotoClick = onPhotoClick,
            onAddPhotoClicked = onAddPhotoClicked,
            onReloadPhotoClicked = onReloadPhotoClicked,
            onPhotoLoaded = onPhotoLoaded,
            onError = onError,
            onFocusChanged = onFocusChanged,
            onAddPhotoAdditionClick = onAddPhotoAdditionClick
        )
    }
}

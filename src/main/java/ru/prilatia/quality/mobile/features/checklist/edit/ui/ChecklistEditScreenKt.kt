/*
 * Renders the checklist editing screen from a CheckListEditViewState. While loading it only fills
 * the area with a spacer. Otherwise it shows a prefilled notice or an all-partitions button, a
 * lazy list of field, partition and stage entries, and a bottom button panel chosen by the current
 * stage type. One-off effects from the effect flow are collected in a coroutine and applied to the
 * list scroll position or shown as messages. User edits leave through the callback parameters, and
 * most field edits also pass a refreshed entry to onEntryChange so the owner can update that row.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.StageType
import ru.prilatia.quality.mobile.core.theme.backgroundLightBlue
import ru.prilatia.quality.mobile.core.theme.grayFont
import ru.prilatia.quality.mobile.core.ui.utils.StableList
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.core.ui.views.ColumnInnerPadding
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ListEntry

// This part shows the screen's column content and the field list that it builds.
// Members used here that are declared in other parts:
// @Composable private fun AllPartitionsButtonView(onClick: () -> Unit)
// @Composable private fun BottomButtonsPanelView(isPhotoSending: Boolean, onSaveClick: () -> Unit, onConfirmClick: () -> Unit)
// @Composable private fun BottomButtonsPanelForSignatureStageView(onConfirmClick: () -> Unit, onCancelClick: () -> Unit)
@Composable
fun ChecklistEditScreen(
    state: CheckListEditViewState,
    onAllPartitionsClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    onSaveClick: () -> Unit,
    onPhotoAttach: (uris: List<String>) -> Unit,
    onPhotoRemove: (photoStructure: LoadedPhotoStructure, uri: String) -> Unit,
    onFieldFocus: (sectionId: String, fieldId: String) -> Unit,
    onDateChange: (checkListField: CheckListField) -> Unit,
    onCommentChange: (fieldId: String, value: String) -> Unit,
    onNumberChange: (NumberInputValues, CheckListField) -> Unit,
    onFieldValueChange: (String, String) -> Unit,
    onDropdownSelect: (DropdownInputValues) -> Unit,
    onTextChange: (TextInputValues, CheckListField) -> Unit,
    onCheckChange: (newSelection: Map<String, CheckboxItem>, field: CheckListField) -> Unit,
    onSignatureChange: (SignatureInputValues) -> Unit,
    onFieldRemove: (sectionId: String, fieldId: String) -> Unit,
    onEntryChange: (newEntry: ListEntry) -> Unit,
    effect: Flow<CheckListEditEffect>,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    entries: StableList<ListEntry> = state.entries,
) {
    // remember keeps the same Mutex across recompositions, and each effect is handled while
    // holding it, so a scroll animation completes before the next effect is processed.
    val uiMutex = remember { Mutex() }
    // Read during composition so that the effect coroutine can show error messages without needing
    // its own access to composition locals.
    val context = LocalContext.current
    val form = state.form

    // The key is a constant string, so collection starts once when the screen enters composition
    // and is not restarted on recomposition. If a different effect flow were passed later, this
    // coroutine would keep collecting the first one.
    LaunchedEffect("AppChecklistEditView.launchedEffect_effect") {
        effect.collect { uiEffect ->
            uiMutex.withLock {
                // ScrollTo animates to the entry index given by the effect, ScrollUp animates to
                // the first entry with zero offset, and ShowError passes its message to
                // showToastL.
                when (uiEffect) {
                    is CheckListEditEffect.ScrollTo -> listState.animateScrollToItem(
                        uiEffect.index
                    )

                    is CheckListEditEffect.ScrollUp -> listState.animateScrollToItem(
                        index = 0,
                        scrollOffset = 0
                    )
                    is CheckListEditEffect.ShowError -> context.showToastL(uiEffect.message)
                }
            }
        }
    }

    AppScreen(modifier = modifier) {
        if (state.isLoading) {
            // weight(1f) only compiles in a column scope, so AppScreen content is a column here.
            // The spacer takes the space the list would otherwise fill, and no buttons are shown
            // while loading.
            Spacer(
                modifier = Modifier.fillMaxSize().weight(1f)
            )
        } else {
            VerticalSpacer(8.dp)
            // When every field is already prefilled, a grey notice replaces the all-partitions
            // button. hasStages picks the stage wording over the plain checklist wording.
            if (state.isChecklistAllFieldsPreFilled) {
                Text(
                    text = if (state.hasStages) stringResource(R.string.logbook_edit_logbook_stage_prefilled) else stringResource(
                        R.string.checklist_edit_prefilled
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = TextStyle(color = grayFont, fontSize = 17.sp),
                )
            } else {
                AllPartitionsButtonView(onAllPartitionsClick)
            }

            VerticalSpacer(8.dp)
            // weight(1f) gives the list all height left between the header and the bottom panel,
            // so the panel stays visible below a long list.
            ColumnInnerPadding(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(8.dp))
            ) {
                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(8.dp))
                        .background(backgroundLightBlue)
                        .testTag("ChecklistEditScreenTestTags.FieldsListView")
                ) {
                    // Keys join a type prefix, the entity id and the position, for example a field
                    // with id a at index 3 becomes field-a - 3. Including the index keeps keys
                    // unique when ids repeat, but moving an entry changes its key, so Compose
                    // treats it as a new item and drops its remembered state.
                    itemsIndexed(
                        entries,
                        key = { index, entry ->
                            when (entry) {
                                is ListEntry.FieldEntry -> "field-${entry.field.structure.id} - $index"
                                is ListEntry.PartitionEntry -> "part-${entry.partition.id} - $index"
                                is ListEntry.StageEntry -> "stage-${entry.stage.id} - $index"
                            }
                        },
                    ) { index, entry: ListEntry ->

                        when (entry) {
                            is ListEntry.FieldEntry -> {
                                // A completed swipe removes the field by section and field id,
                                // then reports a copy of the entry with swiping disabled. A drag
                                // reports the entry unchanged.
                                SwipeDeleteItemView(
                                    isSwipeEnabled = entry.isSwipeEnabled,
                                    isItemRemovable = entry.isItemRemovable,
                                    onSwipedToDelete = {
                                        onFieldRemove(entry.section.id, entry.field.structure.id)

                                        onEntryChange(entry.copy(isSwipeEnabled = false))
                                    },
                                    onDragged = { onEntryChange(entry) }
                                ) {
                                    // Most callbacks are forwarded unchanged. The number,
                                    // dropdown, text and checkbox handlers are wrapped so that the
                                    // row's entry can be refreshed through onEntryChange after the
                                    // edit.
                                    FieldEntryView(
                                        index = index,
                                        section = entry.section,
                                        field = entry.field,
                                        state = state,

                                        isInDraft = form.isInDraftMode,
                                        onFieldValueChange = onFieldValueChange,
                                        onPhotoAttach = onPhotoAttach,
                                        onPhotoRemove = onPhotoRemove,
                                        onFieldFocus = onFieldFocus,
                                        onDateChange = onDateChange,
                                        onNumberChange = { values, field ->
                                            if (field.structure.id == entry.field.structure.id) {
                                                // Only runs when the callback's field id matches
                                                // this row's field. Updates for any other field id
                                                // are dropped completely, including the call to
                                                // onNumberChange itself.
                                                onNumberChange(values, field)
                                                onEntryChange(entry.onChange())
                                            }
                                        },
                                        onDropdownSelect = { values ->
                                            onDropdownSelect(values)
                                            if (values.errorText == null) {
                                                // The entry is refreshed only for a selection
                                                // without error text, while onDropdownSelect is
                                                // still called for errored values.
                                                onEntryChange(entry.onChange())
                                            }
                                        },
                                        onTextChange = { values, field ->
                                            if (field.structure.id == entry.field.structure.id) {
                                                // Uses the same id guard as number input, so text
                                                // from a field other than this row's is neither
                                                // forwarded nor followed by an entry refresh.
                                                onTextChange(values, field)
                                                onEntryChange(entry.onChange())
                                            }
                                        },
                                        onCheckChange = { newSelection, field ->
                                            onCheckChange(newSelection, field)

                                            // Refreshes the entry after a checklist field changes in draft mode
                                            if (field.structure.fieldType == FieldTypeDto.CheckList && state.form.isInDraftMode)
                                                onEntryChange(entry.onChange())
                                        },
                                        onSignatureChange = onSignatureChange,
                                        onCommentChange = onCommentChange
                                    )
                                }
                            }

                            is ListEntry.PartitionEntry -> {
                                // Partition and stage rows receive only their entry and no
                                // callbacks, so they cannot trigger any edits.
                                PartitionEntryView(entry)
                            }

                            is ListEntry.StageEntry -> {
                                StageEntryView(entry)
                            }
                        }
                    }
                }
            }

            // The signature stage shows only confirm and cancel actions. Every other stage shows
            // save and confirm, and its panel is told whether any loaded photo is still sending.
            if (state.currentStageType == StageType.SIGNATURE) {
                BottomButtonsPanelForSignatureStageView(
                    onConfirmClick = onConfirmClick,
                    onCancelClick = onCancelClick
                )
            } else BottomButtonsPanelView(
                isPhotoSending = state.loadedPhotosState.isOneOfPhotoSending(),
                onSaveClick = onSaveClick,
                onConfirmClick = onConfirmClick
            )
        }
    }
}

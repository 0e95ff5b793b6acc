/*
 * Renders one row of the flattened checklist edit list by index, choosing a stage header,
 * partition header or data field view from the ListEntry subtype. Callers invoke it per index from
 * a lazy list item, and it holds the entry list, the view state and all callbacks. Header clicks
 * go through remembered StageExpandClick and SectionExpandClick objects, while field rows pass
 * their callbacks unchanged to DataFieldView. Dividers depend on neighbouring entries, so a row's
 * output can change when the entries around it change.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ListEntry

class ChecklistEditItemContent(
    private val items: List<ListEntry>,
    private val onExpandStageClick: (String) -> Unit,
    private val checklist: ChecklistEditForm,
    private val onExpandSectionClick: (String?, String) -> Unit,
    private val viewState: CheckListEditViewState,
    private val focusRequesters: Map<String, FocusRequester>,
    private val onUpdateField: (FieldsEditForm.Field) -> Unit,
    private val onCorrectiveActionClick: (String, Boolean) -> Unit,
    private val onCommentClick: (String, Boolean) -> Unit,
    private val onCameraClick: (String) -> Unit,
    private val onPhotoClick: (String, Int) -> Unit,
    private val onAddPhotoClicked: (String) -> Unit,
    private val onReloadPhotoClicked: (String, String) -> Unit,
    private val onPhotoLoaded: (List<Uri>, String) -> Unit,
    private val onError: (Throwable) -> Unit,
    private val onFocusChanged: (String, Boolean) -> Unit,
    private val onAddPhotoAdditionClick: (String, Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Indexing throws when the index is outside items, so the caller's item count must come
        // from this same list.
        val entry = items[index]
        when (entry) {
            is ListEntry.StageEntry -> {
                val title = entry.stage.title
                val expanded = entry.stage.isExpanded
                StageTitleView(
                    stageTitle = title,
                    rowModifier = Modifier.padding(8.dp),
                    isExpanded = expanded,
                    onExpandStageButtonClick = remember(onExpandStageClick, entry) {
                        // Keyed on the callback and the entry, remember reuses the same click
                        // object across recompositions and builds a new one only when either
                        // changes.
                        StageExpandClick(onExpandStageClick, entry)
                    },
                )
                // No divider after the last stage while it is collapsed
                if (items.drop(index + 1).any { it is ListEntry.StageEntry } || entry.stage.isExpanded) {
                    // For example, with entries Stage A then Stage B, a collapsed Stage A still
                    // gets a divider because B follows, while a collapsed Stage B at the end gets
                    // none.
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = White)
                }
            }

            is ListEntry.PartitionEntry -> {
                val partition = entry.partition
                val filledFieldsCount = entry.partition.filledFieldsCount
                PartitionTitleView(
                    partition = partition,
                    filledFieldsCount = filledFieldsCount,
                    onExpandSectionClick = remember(onExpandSectionClick, entry) {
                        SectionExpandClick(onExpandSectionClick, entry)
                    },
                )
                // No divider after the last partition of a stage while it is collapsed
                val partitions = entry.stage?.partitions
                // A partition whose stage or stage partition list is null always gets a divider;
                // otherwise a collapsed partition followed by anything but a partition entry, or
                // by nothing, gets none.
                if (partitions == null || items.getOrNull(index + 1) is ListEntry.PartitionEntry || entry.partition.isExpanded) {
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = White)
                }
            }

            is ListEntry.FieldEntry -> {
                val field = entry.partition.fields.lastOrNull()
                // With no fields, field is null and isLastField is false; otherwise it is true
                // only when this entry equals a FieldEntry rebuilt from its own stage id and
                // partition with the partition's last field.
                val isLastField = entry == field?.let { ListEntry.FieldEntry(entry.stageId, entry.partition, it) }
                // DataFieldView receives the photo containers of every field, not just this one,
                // while additions are looked up by field id and may be null.
                val photosFieldContainers = viewState.loadedPhotosState.photosFieldContainers
                // getValue throws when no requester is stored for this field id, so
                // focusRequesters must hold an entry for every field shown.
                val focusRequester = focusRequesters.getValue(entry.field.structure.id)
                val fieldId = entry.field.structure.id
                DataFieldView(
                    field = entry.field,
                    photos = photosFieldContainers,
                    isLastField = isLastField,
                    additions = viewState.fieldAdditionsById[fieldId],
                    focusRequester = focusRequester,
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
                    onAddPhotoAdditionClick = onAddPhotoAdditionClick,
                )
            }
        }
    }
}

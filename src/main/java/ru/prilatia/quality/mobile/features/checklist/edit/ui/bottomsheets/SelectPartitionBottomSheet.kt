/*
 * Shows a modal bottom sheet for picking one partition of a checklist edit form, either as a flat
 * list or grouped under stage headers. SelectPartitionBottomSheet chooses the layout by whether
 * the form has stages, and passes each partition's title and field counts to PartitionItemView,
 * which draws one clickable row. A click reports the stage id and the partition id through
 * onPartitionClick. The stage id is null when the form has no stages. A click neither calls
 * onDismiss nor changes sheetState, so closing the sheet after a pick is left to the caller.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui.bottomsheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.DividerColorSecond
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.utils.StableList
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.features.checklist.edit.ui.StageTitleView

@Suppress("LongMethod")
@Composable
fun SelectPartitionBottomSheet(
    checklistEditForm: ChecklistEditForm,
    onPartitionClick: (stageId: String?, partitionId: String) -> Unit,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full expansion, with no
    // half-height resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both lists are remembered as StableList, but only one is read per composition: partitions
    // when the form has no stages, stages otherwise.
    val partitions: StableList<ChecklistEditForm.PartitionStructure> = checklistEditForm.partitions.rememberStableList()
    val stages = checklistEditForm.stages.rememberStableList()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = White
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("SelectPartitionBottomSheetTestTags.Root")
        ) {
            // The list may grow to three quarters of the space the sheet offers and scrolls beyond
            // that; for example, a maxHeight of 800.dp caps it at 600.dp, while shorter content
            // keeps its own height because heightIn only sets a maximum.
            val height = 0.75f * maxHeight
            LazyColumn(
                modifier = Modifier.heightIn(max = height),
                contentPadding = PaddingValues(bottom = 24.dp)
            ) {
                // The branch tests the form's own stages list rather than the remembered one; with
                // no stages every partition is listed flat and clicks pass null as the stage id.
                if (checklistEditForm.stages.isEmpty()) {
                    itemsIndexed(items = partitions) { index, partition ->
                        PartitionItemView(
                            partitionTitle = partition.title,
                            filledFieldsCount = partition.filledFieldsCount,
                            fieldsCount = partition.fields.count(),
                            onClick = { onPartitionClick(null, partition.id) }
                        )
                    }
                } else {
                    // Each stage adds a header item, a divider item and then one item per
                    // partition, all as siblings in the same LazyColumn; no keys are given, so
                    // items are identified by position.
                    stages.forEach { stage ->
                        item {
                            StageTitleView(
                                stageTitle = stage.title,
                                backgroundColor = Color.Unspecified,
                                rowModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                            )
                        }
                        item {
                            HorizontalDivider(
                                color = DividerColorSecond,
                                thickness = 1.dp
                            )
                        }
                        // Reuse the stage's list when it is already stable
                        val partitions = (stage.partitions as? StableList<ChecklistEditForm.PartitionStructure>)
                            ?: StableList(stage.partitions)
                        // Each row's click carries the id of the stage that owns the partition,
                        // captured from the enclosing forEach.
                        itemsIndexed(partitions) { index, partition ->
                            PartitionItemView(
                                partitionTitle = partition.title,
                                filledFieldsCount = partition.filledFieldsCount,
                                fieldsCount = partition.fields.count(),
                                onClick = {
                                    onPartitionClick(stage.id, partition.id)
                                }
                            )
                            // After the last partition of a stage, a 12.dp gap goes inside that
                            // same item to separate it from the next stage header; a stage with no
                            // partitions has lastIndex -1, so it emits no rows and no gap.
                            if (index == stage.partitions.lastIndex) {
                                VerticalSpacer(12.dp)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one partition row: the title followed by its fill counter, a trailing arrow icon, and a
 * full-width divider underneath.
 */
@Composable
private fun PartitionItemView(
    partitionTitle: String,
    filledFieldsCount: Int,
    fieldsCount: Int,
    onClick: () -> Unit
) {
    // The counter is nested inside the Black span, so its own span overrides only the colour;
    // title and counter are joined with no separator added here.
    val partitionTitleAnnotated = buildAnnotatedString {
        withStyle(SpanStyle(color = Black)) {
            append(partitionTitle)
            withStyle(SpanStyle(color = DividerColorSecond)) {
                // stringResource can be called here because buildAnnotatedString and withStyle are
                // inline and run directly inside this composable; the counter is formatted from
                // the filled and total counts, such as 3 of 5.
                append(
                    stringResource(
                        R.string.checklist_edit_fields_counter,
                        filledFieldsCount,
                        fieldsCount
                    )
                )
            }
        }
    }
    // The clickable modifier sits on the whole Column, so the divider below the row is part of the
    // touch target too.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .testTag("SelectPartitionBottomSheetTestTags.PartitionItem"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width left after the spacer and icon, so a long
            // title wraps while the arrow stays at the right edge.
            Text(
                text = partitionTitleAnnotated,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                ),
                modifier = Modifier.weight(1f)
            )
            HorizontalSpacer(16.dp)
            // With a null contentDescription, accessibility services skip the icon; the row's text
            // carries the meaning.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right_24),
                contentDescription = null
            )
        }
        // The divider is drawn under every row, including the last one in a stage, before the
        // 12.dp gap.
        HorizontalDivider(color = DividerColorSecond)
    }
}

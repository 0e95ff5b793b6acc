package ru.prilatia.quality.mobile.features.checklist.edit.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.theme.BackgroundLightBlue
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.GrayButtonBorder
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

/**
 * Bottom panel with the save-and-exit and complete-check actions, both locked while isPhotoSending
 * is true.
 */
@Composable
private fun BottomButtonsPanelView(
    isPhotoSending: Boolean,
    onSaveAndExitClick: () -> Unit,
    onCompleteCheckClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 0.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Disabled while a photo is sending, so neither saving nor completing can start
        // mid-upload; the button below follows the same rule.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ChecklistEditScreenTestTags.SaveAndExitButton"),
            onClick = onSaveAndExitClick,
            enabled = !isPhotoSending,
            shape = RoundedCornerShape(8.dp),
        ) {
            Text(
                text = stringResource(R.string.checklist_edit_action_bar_save_and_exit),
                color = White,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 16.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
        VerticalSpacer(height = 4.dp)
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ChecklistEditScreenTestTags.CompleteCheckButton"),
            onClick = onCompleteCheckClick,
            enabled = !isPhotoSending,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = White,
            ),
            border = BorderStroke(1.dp, GrayButtonBorder),
        ) {
            Text(
                text = stringResource(R.string.checklist_edit_action_bar_complete_check),
                color = Blue,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 16.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
    }
}

/**
 * Clickable header of a checklist partition showing its title, fill progress and expand state;
 * tapping anywhere calls onExpandSectionClick.
 */
@Composable
fun PartitionTitleView(
    partition: ChecklistEditForm.PartitionStructure,
    filledFieldsCount: Int,
    onExpandSectionClick: () -> Unit,
) {
    Box(
        modifier = Modifier.background(BackgroundLightBlue)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onExpandSectionClick() },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                start = 8.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the icon leaves, keeping the arrow pinned
            // to the right edge.
            Text(
                modifier = Modifier.weight(1f),
                text = "${partition.title}" +
                        stringResource(
                            R.string.checklist_edit_fields_counter,
                            filledFieldsCount,
                            partition.fields.size
                        ),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
            HorizontalSpacer(16.dp)
            Icon(
                modifier = Modifier.rotate(if (partition.isExpanded) 180.0f else 0.0f),
                imageVector = ImageVector.vectorResource(R.drawable.ic_dropdown_20),
                contentDescription = null,
                tint = Blue,
            )
        }
    }
}

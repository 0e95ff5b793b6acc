/*
 * A modal bottom sheet that lets the user pick where an attachment comes from: the gallery, files,
 * or cancel. The header states how many slots remain, using a plural resource. Every button goes
 * through the local hideSheet, which animates the sheet closed and calls onDismiss only once it is
 * actually hidden. The gallery and files callbacks run right away, so the caller gets the choice
 * before the dismissal. A swipe or a tap outside skips hideSheet and reports straight to
 * onDismiss. Each button carries a tag from AIExpertAttachSourceSheetTestTags so UI tests can find
 * it.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.launch

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.DividerColorThird
import ru.prilatia.quality.mobile.core.theme.GrayFourth
import ru.prilatia.quality.mobile.core.theme.GrayThird
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme

@Composable
fun AIExpertAttachSourceSheet(
    remainingSlots: Int,
    onGalleryClick: () -> Unit,
    onFilesClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The scope is tied to this composition, so a hide animation still running when the sheet
    // leaves composition is cancelled along with it.
    val scope = rememberCoroutineScope()
    // The sheet and hideSheet share this one state, so hide() animates the sheet that is on
    // screen.
    val sheetState = rememberModalBottomSheetState()

    // Animates the sheet away and reports dismissal once it is no longer visible
    fun hideSheet() {
        // hide() suspends until the animation ends, and invokeOnCompletion runs when the job
        // finishes, whether it completed or was cancelled.
        scope.launch { sheetState.hide() }
            .invokeOnCompletion {
                // This check means onDismiss fires only if the sheet really ended hidden; if the
                // hide was cancelled while the sheet still showed, no dismissal is reported.
                if (!sheetState.isVisible) {
                    onDismiss()
                }
            }
    }

    // A swipe-down or a tap on the scrim calls onDismiss directly, without going through
    // hideSheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        dragHandle = {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The dragHandle slot is filled with this title and description, so the default
                // handle bar is replaced by this header.
                Text(
                    text = stringResource(R.string.ai_expert_attach_choose_action_title),
                    style = TextStyle(
                        color = GrayFourth,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                    ),
                )

                VerticalSpacer(4.dp)

                // The count picks the plural form for the device locale and is also passed as the
                // format argument; for example, remainingSlots = 2 selects the resource's form for
                // 2 and puts 2 into the text.
                Text(
                    text = pluralStringResource(
                        id = R.plurals.ai_expert_attach_choose_action_description,
                        count = remainingSlots,
                        formatArgs = *arrayOf(remainingSlots),
                    ),
                    style = TextStyle(
                        color = GrayFourth,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                    ),
                )
            }
        },
    ) {
        // This divider separates the header from the first action row.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = DividerColorThird,
        )

        // hideSheet only launches the animation and returns, so onGalleryClick runs while the
        // sheet is still closing, and onDismiss follows after the hide ends. The transparent
        // colors make the button look like a plain row.
        Button(
            onClick = {
                hideSheet()
                onGalleryClick()
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .testTag(AIExpertAttachSourceSheetTestTags.GalleryButton),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
            ),
        ) {
            // The tint must be set explicitly: the button's content color is transparent, and
            // Icon's default tint comes from that content color, so without it the icon would not
            // be seen.
            Icon(
                modifier = Modifier.requiredSize(24.dp),
                painter = painterResource(R.drawable.ic_gallery),
                contentDescription = null,
                tint = GrayThird,
            )

            HorizontalSpacer(8.dp)

            // The color in the style overrides the button's transparent content color; without it
            // the label would not show.
            Text(
                text = stringResource(R.string.ai_expert_attach_choose_action_gallery),
                style = TextStyle(
                    color = GrayThird,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                ),
            )
        }

        // This divider separates the gallery row from the files row.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = DividerColorThird,
        )

        // Same order as the gallery button: onFilesClick runs at once, and onDismiss comes once
        // the sheet is hidden.
        Button(
            onClick = {
                hideSheet()
                onFilesClick()
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .testTag(AIExpertAttachSourceSheetTestTags.FilesButton),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
            ),
        ) {
            Icon(
                modifier = Modifier.requiredSize(24.dp),
                painter = painterResource(R.drawable.ic_files),
                contentDescription = null,
                tint = GrayThird,
            )

            HorizontalSpacer(8.dp)

            Text(
                text = stringResource(R.string.ai_expert_attach_choose_action_files),
                style = TextStyle(
                    color = GrayThird,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                ),
            )
        }

        // This divider separates the files row from the cancel row.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = DividerColorThird,
        )

        // Cancel only hides the sheet, so the caller learns of it through onDismiss alone, after
        // the animation ends.
        Button(
            onClick = {
                hideSheet()
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .testTag(AIExpertAttachSourceSheetTestTags.CancelButton),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
            ),
        ) {
            // The explicit tint is needed here for the same reason as the other icons.
            Icon(
                modifier = Modifier.requiredSize(24.dp),
                painter = painterResource(R.drawable.ic_cancel),
                contentDescription = null,
                tint = GrayThird,
            )

            HorizontalSpacer(8.dp)

            Text(
                text = stringResource(R.string.ai_expert_attach_choose_action_cancel),
                style = TextStyle(
                    color = GrayThird,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                ),
            )
        }

        // A fixed 48 dp of empty space below the cancel row, which the rows cannot shrink.
        Spacer(
            modifier = Modifier.requiredHeight(48.dp),
        )
    }
}

/** Фотогалерея. */
internal val galleryLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.ai_expert_attach_gallery),
        style = TextStyle(color = MaterialTheme.colorScheme.primary, fontSize = 16.sp),
    )
}

/** Произвольные файлы. */
internal val filesLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.ai_expert_attach_files),
        style = TextStyle(color = MaterialTheme.colorScheme.primary, fontSize = 16.sp),
    )
}

/** Отмена. */
internal val cancelLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.cancel),
        style = TextStyle(color = MaterialTheme.colorScheme.primary, fontSize = 16.sp, fontWeight = FontWeight.Medium),
    )
}

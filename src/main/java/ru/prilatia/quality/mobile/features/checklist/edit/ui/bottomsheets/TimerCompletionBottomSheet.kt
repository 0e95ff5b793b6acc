/*
 * Shows a modal bottom sheet that lets the user complete, postpone or cancel a timer whose
 * deadline arrives as an ISO string. On each composition it passes that deadline to
 * timerRemainingTime and uses the result to pick one of two title and description texts. Only the
 * not-yet-gone-off branch also shows the formatted deadline. The three buttons forward straight to
 * the caller's callbacks, so every state change happens outside. The caller's isLoading flag both
 * disables the complete and postpone buttons and overlays a centred spinner.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui.bottomsheets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.misc.formatRemainingTime
import ru.prilatia.quality.mobile.core.misc.timerRemainingTime
import ru.prilatia.quality.mobile.core.theme.GrayButtonBorder
import ru.prilatia.quality.mobile.core.theme.GrayFontSecond
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.views.DatetimeWentOffView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

/**
 * Holds no state of its own beyond the sheet state: the deadline, isLoading and the callbacks all
 * come from the caller, and onDismiss serves both for closing the sheet by swipe or outside tap
 * and for the cancel button.
 */
@Composable
fun TimerCompletionBottomSheet(
    wentOffDateIso: String,
    isLoading: Boolean,
    onComplete: () -> Unit,
    onPostpone: () -> Unit,
    onDismiss: () -> Unit
) {
    // Skipping the partially expanded stop makes the sheet open straight to its full height
    // instead of stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Recomputed on every recomposition rather than remembered; a null result is turned into an
    // empty string so the comparison below always has a string to compare.
    val timerRemainingTime = timerRemainingTime(
        deadline = wentOffDateIso,
        isIso = true
    ).orEmpty()

    // The timer counts as gone off only when the helper hands back exactly the deadline string it
    // was given; any other text selects the not-gone-off texts and the deadline row.
    val isTimerWentOff = timerRemainingTime == wentOffDateIso

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = White
    ) {
        // BoxWithConstraints supplies maxHeight for the height cap below and lets the loading
        // spinner be layered over the column.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("TimerCompletionBottomSheetTestTags.Root")
        ) {
            // Caps the content at three quarters of the height the sheet offers, for example 600
            // dp when 800 dp is available.
            Column(
                modifier = Modifier
                    .heightIn(max = maxHeight * 0.75f)
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
            ) {
                Text(
                    text = if (isTimerWentOff) {
                        stringResource(R.string.timer_went_off).dropLast(2)
                    } else {
                        stringResource(R.string.timer_doesnt_went_off)
                    },
                    modifier = Modifier.testTag("TimerCompletionBottomSheetTestTags.TitleText"),
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Medium
                    )
                )

                VerticalSpacer(height = 16.dp)

                Text(
                    text = if (isTimerWentOff) {
                        stringResource(R.string.timer_went_off_description)
                    } else {
                        stringResource(R.string.timer_doesnt_went_off_description)
                    },
                    modifier = Modifier.testTag("TimerCompletionBottomSheetTestTags.DescriptionText"),
                    style = TextStyle(
                        color = GrayFontSecond,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                )

                VerticalSpacer(height = 12.dp)

                // Only before the timer goes off does the sheet show the deadline, formatted by
                // formatRemainingTime with a single space as its second argument, followed by an
                // extra 20 dp gap before the buttons.
                if (!isTimerWentOff) {
                    DatetimeWentOffView(
                        date = formatRemainingTime(wentOffDateIso, " "),
                        hint = stringResource(R.string.logbook_timer_completion)
                    )

                    VerticalSpacer(height = 20.dp)
                }

                // Disabled while isLoading is true, so taps don't reach onComplete until the
                // caller clears the flag.
                Button(
                    onClick = onComplete,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("TimerCompletionBottomSheetTestTags.CompleteButton"),
                    enabled = !isLoading,
                    shape = RoundedCornerShape(8.dp)
                ) {
                    Text(
                        text = stringResource(R.string.make_the_work),
                        fontWeight = FontWeight.Medium,
                        fontSize = 16.sp
                    )
                }

                // Shares the same loading guard as the complete button and is styled as a white
                // outlined button to set it apart from the primary action.
                Button(
                    onClick = onPostpone,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp)
                        .testTag("TimerCompletionBottomSheetTestTags.PostponeButton"),
                    enabled = !isLoading,
                    shape = RoundedCornerShape(8.dp),
                    colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                        containerColor = White
                    ),
                    border = BorderStroke(1.dp, GrayButtonBorder)
                ) {
                    Text(
                        text = stringResource(R.string.mute),
                        color = Color.Black,
                        fontWeight = FontWeight.Medium,
                        fontSize = 16.sp
                    )
                }

                // Has no enabled flag, so it stays usable during loading and closes the sheet
                // through the same onDismiss as a swipe.
                Button(
                    onClick = onDismiss,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp)
                        .testTag("TimerCompletionBottomSheetTestTags.CancelButton"),
                    shape = RoundedCornerShape(8.dp),
                    colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                        containerColor = White
                    ),
                    border = BorderStroke(1.dp, GrayButtonBorder)
                ) {
                    Text(
                        text = stringResource(R.string.cancel),
                        color = Color.Black,
                        fontWeight = FontWeight.Medium,
                        fontSize = 16.sp
                    )
                }
            }

            // Drawn after the column in the same box, so the spinner sits on top of the content,
            // centred across the sheet's width, while isLoading is true.
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

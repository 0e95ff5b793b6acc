/*
 * Shows a modal bottom sheet for viewing or editing one comment, driven entirely by the caller.
 * The text arrives as comment and every edit goes out through onCommentTextChanged, so the sheet
 * keeps no copy of its own. When readOnly is set, the text area is disabled and the delete icon
 * and save button are hidden, which leaves only cancel. Save and cancel first animate the sheet
 * closed and only then call onSaveClick or onDismiss. Delete calls onDeleteClick at once, without
 * hiding the sheet, and dismiss requests raised by the sheet itself go straight to onDismiss.
 */
package ru.prilatia.quality.mobile.core.ui.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.views.QCButton
import ru.prilatia.quality.mobile.core.ui.views.QCOutlinedButton
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.textfields.TextFieldAreaView

@Composable
fun AddCommentBottomSheet(
    comment: String?,
    readOnly: Boolean,
    onCommentTextChanged: (String) -> Unit,
    onDeleteClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded = true opens the sheet straight to its expanded state, so hide() in
    // the buttons moves it from expanded to hidden with no half-open step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to this composable's lifetime, and the hide animations launched from the
    // buttons run on it, so they are cancelled if the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // With gestures disabled and no drag handle, the sheet cannot be dragged down. It closes only
    // through the buttons or onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("AddCommentBottomSheetTestTags.Root"),
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        containerColor = White,
        dragHandle = null,
    ) {
        // BoxWithConstraints supplies the maxHeight of the space given to the content, and the
        // height cap below is computed from it. For example, with 800.dp available the column
        // grows to at most 600.dp and scrolls past that.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // Content may take at most three quarters of the available height and scrolls beyond that
            val maxSheetHeight = maxHeight * 0.75f
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .heightIn(max = maxSheetHeight)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // requiredHeight fixes the header row at 30.dp, whatever the title or icon would
                // measure.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .requiredHeight(30.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title all the width the delete icon leaves free, and
                    // the title is cut with an ellipsis after two lines.
                    Text(
                        text = stringResource(R.string.checklist_add_comment),
                        style = TextStyle(
                            color = Black,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Medium,
                        ),
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    // takeIf turns a blank string into null, so null, "" and "  " all hide the
                    // icon, while "a" shows it. The icon also stays hidden in read-only mode.
                    if (!comment?.takeIf { it.isNotBlank() }.isNullOrEmpty() && !readOnly) {
                        IconButton(
                            onClick = onDeleteClick,
                            content = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_delete),
                                    contentDescription = stringResource(
                                        id = R.string.acc_delete_button,
                                    ),
                                    modifier = Modifier,
                                )
                            },
                            modifier = Modifier.testTag("AddCommentBottomSheetTestTags.DeleteButton"),
                        )
                    }
                }

                VerticalSpacer(height = 20.dp)

                // A null comment is shown as empty text. In read-only mode the area is disabled,
                // which together with the missing save button leaves the sheet view-only.
                TextFieldAreaView(
                    areaHeight = 120.dp,
                    areaBackgroundColor = White,
                    titleResId = null,
                    message = comment ?: "",
                    maxCharCount = Constants.TEXT_AREA_CHAR_LIMIT,
                    placeholderResId = R.string.checklist_edit_comment_hint,
                    focusRequester = null,
                    hasError = false,
                    isEnabled = !readOnly,
                    onTextChanged = onCommentTextChanged,
                    modifier = Modifier
                        .testTag("AddCommentBottomSheetTestTags.TextArea")
                )

                VerticalSpacer(height = 40.dp)

                if (!readOnly) {
                    // remember keyed on the scope, the state and the callback keeps one click
                    // lambda across recompositions. It builds a new lambda only when one of these
                    // changes, so a new onSaveClick from the caller is picked up.
                    QCButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AddCommentBottomSheetTestTags.SaveButton"),
                        textId = R.string.checklist_edit_create_corrective_action_save_button_text,
                        paddings = PaddingValues(),
                        onClick = remember(coroutineScope, sheetState, onSaveClick) {
                            {
                                // The sheet is hidden first, the callback runs once hiding has finished
                                coroutineScope.launch { sheetState.hide() }
                                    .invokeOnCompletion { onSaveClick() }
                            }
                        },
                    )

                    VerticalSpacer(height = 4.dp)
                }

                // Cancel appears in both modes. The 4.dp spacer above it exists only when the save
                // button is shown.
                QCOutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("AddCommentBottomSheetTestTags.CancelButton"),
                    textId = R.string.cancel,
                    onClick = remember(coroutineScope, sheetState, onDismiss) {
                        {
                            // invokeOnCompletion runs when the job ends, whether normally or by
                            // cancellation, so onDismiss is still called if the hide animation is
                            // interrupted.
                            coroutineScope.launch { sheetState.hide() }
                                .invokeOnCompletion { onDismiss() }
                        }
                    },
                )

                // This spacer adds bottom padding below the last button, inside the scrolling
                // column.
                VerticalSpacer(height = 16.dp)
            }
        }
    }
}

/*
 * Renders a modal bottom sheet for a corrective action card, where the form layout, title, notice
 * and submit label all depend on the sheet type. The form state comes in as CardSheetForm, and
 * every user edit, tap, photo pick and dismissal leaves as a CorrectiveActionCardViewEvent passed
 * to onEvent, so the composables here hold no form state of their own. Private helpers build the
 * shared pieces (result, reason and photo fields, labels, errors), and small pure functions map
 * the sheet type to its strings. Validation errors are shown only once the form asks for them
 * through showErrors.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionAvailableAction
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionCard
import ru.prilatia.quality.mobile.core.theme.blue
import ru.prilatia.quality.mobile.core.theme.cardLabelText
import ru.prilatia.quality.mobile.core.theme.dangerButtonBackground
import ru.prilatia.quality.mobile.core.theme.dangerButtonText
import ru.prilatia.quality.mobile.core.theme.gray
import ru.prilatia.quality.mobile.core.theme.grayText
import ru.prilatia.quality.mobile.core.theme.red
import ru.prilatia.quality.mobile.core.theme.sheetText
import ru.prilatia.quality.mobile.core.theme.white
import ru.prilatia.quality.mobile.core.ui.DateTimeError
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicDateTimeField
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicListField
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicPhotoField
import ru.prilatia.quality.mobile.core.ui.views.textfields.TextFieldAreaView
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.CardSheetField
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.CardSheetForm
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.CardSheetType
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.CorrectiveActionCardViewEvent
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.ResultAutosaveState

/**
 * Internal ids for the two cascade options on the cancel sheet; they are compared on selection to
 * turn the list choice back into the Boolean sheet.cascade, while the visible names come from
 * string resources.
 */
private const val CASCADE_CANCEL = "cancel"
private const val CASCADE_KEEP = "keep"

/**
 * Entry composable for the sheet: it reads card, form, position options and the sending flag, and
 * reports every interaction through onEvent. While isSending is true, inputs and the submit button
 * are disabled.
 */
@Composable
fun CorrectiveActionCardSheet(card: CorrectiveActionCard, sheet: CardSheetForm, positions: List<ListOptionData>, orgTimeOffset: Int, isSending: Boolean, onEvent: (CorrectiveActionCardViewEvent) -> Unit) {
    // The confirmValueChange lambda is captured once by rememberModalBottomSheetState, so it reads
    // sheet and isSending through updated state holders; with plain parameters it would keep
    // checking the values from the first composition.
    val updatedSheet = rememberUpdatedState(sheet)
    val updatedIsSending = rememberUpdatedState(isSending)
    // Any move other than hiding is allowed, and hiding is refused while the form reports a
    // dismiss lock for the current sending flag. For example, a swipe down during a locked send is
    // rejected and the sheet stays expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { value -> value != SheetValue.Hidden || !updatedSheet.value.isDismissLocked(updatedIsSending.value) })
    // Errors are computed only when the form has showErrors set; until then the empty set keeps
    // every field unmarked, even if it is invalid.
    val errors = if (sheet.showErrors) sheet.errors(card) else emptySet()
    ModalBottomSheet(
        onDismissRequest = { onEvent(CorrectiveActionCardViewEvent.OnSheetDismissed) },
        sheetState = sheetState,
        containerColor = white,
    ) {
        // imePadding comes before verticalScroll so the content is lifted above the keyboard and
        // can still scroll to the lower fields.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title(sheet, card),
                    modifier = Modifier.weight(1f),
                    style = TextStyle(color = sheetText, fontSize = 18.sp, fontWeight = FontWeight.Medium),
                )
                // The close button uses the same lock as the swipe guard above, so neither path
                // can close the sheet while it is locked.
                IconButton(
                    onClick = { onEvent(CorrectiveActionCardViewEvent.OnSheetDismissed) },
                    enabled = !sheet.isDismissLocked(isSending),
                    modifier = Modifier.size(42.dp).clip(CircleShape).background(gray),
                ) { Icon(imageVector = Icons.Outlined.Close, contentDescription = null, tint = sheetText) }
            }
            VerticalSpacer(12.dp)

            // Only COMPLETE and CORRECT_RESULT produce a notice; every other type gets null and
            // skips both the banner and its spacer.
            notice(sheet, card)?.let {
                Notice(message = it)
                VerticalSpacer(12.dp)
            }

            when (sheet.type) {
                CardSheetType.COMPLETE -> ResultFields(card, sheet, errors, isSending, onEvent)
                // Correcting a result reuses the completion fields and adds a reason; ResultFields
                // drops the required markers for this type.
                CardSheetType.CORRECT_RESULT -> {
                    ResultFields(card, sheet, errors, isSending, onEvent)
                    ReasonField(sheet, errors, isSending, onEvent)
                }

                CardSheetType.RETURN -> {
                    // The return sheet overrides the default reason placeholder with its own hint.
                    ReasonField(sheet, errors, isSending, onEvent, placeholderResId = R.string.corrective_action_card_field_return_reason_hint)
                    PhotosField(sheet, errors, isSending, onEvent)
                    Text(
                        text = stringResource(R.string.corrective_action_card_field_return_photos_hint),
                        style = TextStyle(color = grayText, fontSize = 11.sp),
                    )
                }

                CardSheetType.COMMENT -> {
                    TextArea(
                        placeholderResId = R.string.corrective_action_card_field_comment_hint,
                        value = sheet.text,
                        hasError = CardSheetField.TEXT in errors,
                        isEnabled = !isSending,
                        onChange = { onEvent(CorrectiveActionCardViewEvent.OnSheetTextChanged(it)) },
                        titleResId = R.string.corrective_action_card_field_comment,
                    )
                    // The comment sheet adds its own empty-text message; in ResultFields the TEXT
                    // error only marks the field, with no message.
                    if (CardSheetField.TEXT in errors) ErrorText(stringResource(R.string.corrective_action_card_field_empty_error))
                    PhotosField(sheet, errors, isSending, onEvent)
                }

                // Attaching a photo has no text inputs; the options composable handles picking and
                // progress by itself.
                CardSheetType.ATTACH_PHOTO -> AttachPhotoOptions(sheet, isSending, onEvent)
                CardSheetType.POSTPONE -> {
                    // The current deadline line appears only when the card has one, formatted with
                    // the organization's time offset.
                    card.deadline?.let { deadline ->
                        Text(
                            text = stringResource(R.string.corrective_action_card_current_deadline, formatInOrganizationZone(deadline, orgTimeOffset)),
                            style = TextStyle(color = cardLabelText, fontSize = 12.sp),
                        )
                        VerticalSpacer(12.dp)
                    }
                    BasicDateTimeField(
                        name = stringResource(R.string.corrective_action_card_field_new_deadline),
                        value = sheet.deadline,
                        error = when {
                            CardSheetField.DEADLINE !in errors -> null
                            sheet.deadline == null -> DateTimeError.EmptyRequiredField
                            else -> DateTimeError.DateIsEarlierThanCurrent
                        },
                        isEnabled = !isSending,
                        onValueChange = { onEvent(CorrectiveActionCardViewEvent.OnSheetDeadlineChanged(it)) },
                    )
                    VerticalSpacer(16.dp)
                    ReasonField(sheet, errors, isSending, onEvent)
                }

                CardSheetType.REASSIGN, CardSheetType.DELEGATE -> {
                    FieldLabel(stringResource(R.string.corrective_action_card_field_positions))
                    BasicListField(
                        placeholder = stringResource(R.string.corrective_action_card_label_responsible),
                        searchPlaceholder = R.string.checklist_edit_create_corrective_action_list_field_hint,
                        isEnabled = !isSending,
                        options = positions.map { it.copy(isSelected = it.id in sheet.positionIds) },
                        hasError = CardSheetField.POSITIONS in errors,
                        onChange = { onEvent(CorrectiveActionCardViewEvent.OnSheetPositionsChanged(it)) },
                    )
                    VerticalSpacer(16.dp)
                    ReasonField(sheet, errors, isSending, onEvent)
                }

                CardSheetType.CANCEL -> {
                    // The cascade choice appears only for cards with descendants; with zero
                    // descendants only the reason is asked for and sheet.cascade is not editable
                    // here.
                    if (card.descendantsCount > 0) {
                        Notice(stringResource(R.string.corrective_action_card_sheet_notice_cancel_children), isWarning = true)
                        VerticalSpacer(12.dp)
                        FieldLabel(stringResource(R.string.corrective_action_card_cascade_title))
                        // Single-select list with two options bound to sheet.cascade: choosing the
                        // cancel id sends true, and choosing keep or clearing the selection sends
                        // false, because firstOrNull yields null on an empty list.
                        BasicListField(
                            isMultiSelect = false,
                            placeholder = stringResource(R.string.corrective_action_card_cascade_title),
                            isEnabled = !isSending,
                            options = listOf(
                                ListOptionData(id = CASCADE_KEEP, name = stringResource(R.string.corrective_action_card_cascade_keep), isSelected = !sheet.cascade),
                                ListOptionData(id = CASCADE_CANCEL, name = stringResource(R.string.corrective_action_card_cascade_cancel), isSelected = sheet.cascade),
                            ),
                            hasError = false,
                            onChange = { onEvent(CorrectiveActionCardViewEvent.OnSheetCascadeChanged(it.firstOrNull()?.id == CASCADE_CANCEL)) },
                        )
                        VerticalSpacer(16.dp)
                    }
                    ReasonField(sheet, errors, isSending, onEvent)
                }
            }

            // COMPLETE shows the button only if the card allows completion, and ATTACH_PHOTO shows
            // it only as a retry after a failed submit once sending has stopped. Every other type
            // always shows it.
            val showSubmitButton = when (sheet.type) {
                CardSheetType.COMPLETE -> card.can(CorrectiveActionAvailableAction.COMPLETE)
                CardSheetType.ATTACH_PHOTO -> sheet.isSubmitFailed && !isSending
                else -> true
            }
            // On the completion sheet, open children leave the button visible but disabled; for
            // example, openChildrenCount = 2 blocks completion until they are closed.
            val hasOpenChildren = sheet.type == CardSheetType.COMPLETE && card.openChildrenCount > 0
            // The autosave label depends only on SAVE_RESULT, so it can appear on a completion
            // sheet even when the submit button is hidden.
            val showAutosave = sheet.type == CardSheetType.COMPLETE && card.can(CorrectiveActionAvailableAction.SAVE_RESULT)
            if (showAutosave) {
                VerticalSpacer(16.dp)
                AutosaveLabel(sheet.autosaveState)
            }
            if (showSubmitButton) {
                // The gap is smaller when the autosave label sits directly above the button.
                VerticalSpacer(if (showAutosave) 8.dp else 20.dp)
                // The cancel sheet uses danger colors; all other types use the default button
                // colors.
                Button(
                    onClick = { onEvent(CorrectiveActionCardViewEvent.OnSheetSubmitClicked) },
                    enabled = !isSending && !hasOpenChildren,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 46.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = if (sheet.type == CardSheetType.CANCEL) ButtonDefaults.buttonColors(containerColor = dangerButtonBackground, contentColor = dangerButtonText) else ButtonDefaults.buttonColors(),
                    contentPadding = PaddingValues(horizontal = 15.dp, vertical = 13.dp),
                ) {
                    // The label comes from buttonResId, which for COMPLETE also depends on whether
                    // confirmation is required.
                    Text(text = stringResource(buttonResId(sheet, card)), textAlign = TextAlign.Center, style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold))
                }
            }
        }
    }
}

/**
 * Maps each autosave state to its status text, centered across the width, and uses red only for
 * ERROR.
 */
@Composable
private fun AutosaveLabel(state: ResultAutosaveState) {
    Text(
        text = stringResource(
            when (state) {
                ResultAutosaveState.IDLE -> R.string.corrective_action_card_autosave_idle
                ResultAutosaveState.SAVING -> R.string.corrective_action_card_autosave_saving
                ResultAutosaveState.SAVED -> R.string.corrective_action_card_autosave_saved
                ResultAutosaveState.ERROR -> R.string.corrective_action_card_autosave_error
            },
        ),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = TextStyle(color = if (state == ResultAutosaveState.ERROR) red else grayText, fontSize = 11.sp),
    )
}

/**
 * Result text plus photos, shared by the complete and correct-result sheets. The " *" markers on
 * the titles are display text only and follow the card settings, except on CORRECT_RESULT where
 * they are never added.
 */
@Composable
private fun ResultFields(card: CorrectiveActionCard, sheet: CardSheetForm, errors: Set<CardSheetField>, isSending: Boolean, onEvent: (CorrectiveActionCardViewEvent) -> Unit) {
    // The text is marked required when the card settings require a comment and the sheet is not a
    // correction.
    val requiredResult = card.settings.requireComment && sheet.type != CardSheetType.CORRECT_RESULT
    TextArea(
        placeholderResId = R.string.corrective_action_card_field_result_hint,
        value = sheet.text,
        hasError = CardSheetField.TEXT in errors,
        isEnabled = !isSending,
        onChange = { onEvent(CorrectiveActionCardViewEvent.OnSheetTextChanged(it)) },
        title = stringResource(R.string.corrective_action_card_field_result) + if (requiredResult) " *" else "",
    )
    PhotosField(
        sheet,
        errors,
        isSending,
        onEvent,
        isRequired = card.settings.requireAttachments && sheet.type != CardSheetType.CORRECT_RESULT,
    )
}

/**
 * Reason input bound to sheet.reason, with edits reported as reason changes; callers can swap the
 * placeholder, as the return sheet does.
 */
@Composable
private fun ReasonField(sheet: CardSheetForm, errors: Set<CardSheetField>, isSending: Boolean, onEvent: (CorrectiveActionCardViewEvent) -> Unit, placeholderResId: Int = R.string.corrective_action_card_field_reason_hint) {
    TextArea(
        placeholderResId = placeholderResId,
        value = sheet.reason,
        hasError = CardSheetField.REASON in errors,
        isEnabled = !isSending,
        onChange = { onEvent(CorrectiveActionCardViewEvent.OnSheetReasonChanged(it)) },
        title = stringResource(R.string.corrective_action_card_field_reason),
    )
}

/**
 * Callers pass either a resolved title, which is drawn here as a grey label above the field, or a
 * titleResId handed to the field itself. Input is capped at 1000 characters with a 120dp minimum
 * height.
 */
@Composable
private fun TextArea(placeholderResId: Int, value: String, hasError: Boolean, isEnabled: Boolean, onChange: (String) -> Unit, titleResId: Int? = null, title: String? = null) {
    if (title != null) FieldLabel(title)
    TextFieldAreaView(titleResId = titleResId, value = value, characterLimit = 1000, placeholderResId = placeholderResId, hasError = hasError, isEnabled = isEnabled, onChange = onChange, minHeight = 120.dp)
}

/**
 * Photo picker bound to sheet.photosData, where chooser visibility comes from the form and each
 * callback becomes a sheet event. It shows loading while sending and prints the photos error
 * beneath when PHOTOS is in the error set.
 */
@Composable
private fun PhotosField(sheet: CardSheetForm, errors: Set<CardSheetField>, isSending: Boolean, onEvent: (CorrectiveActionCardViewEvent) -> Unit, isRequired: Boolean = false) {
    BasicPhotoField(
        photoData = sheet.photosData,
        nameTitle = stringResource(if (sheet.type == CardSheetType.COMMENT) R.string.corrective_action_card_field_attach_photo else R.string.corrective_action_card_field_photos) + if (isRequired) " *" else "",
        sizeTextStyle = TextStyle(color = grayText, fontSize = 12.sp),
        isLoading = isSending,
        isPhotoChooserShown = sheet.isPhotoChooserShown,
        onPhotosAdded = { onEvent(CorrectiveActionCardViewEvent.OnSheetPhotosFromMedia(it)) },
        onError = { onEvent(CorrectiveActionCardViewEvent.OnError(it)) },
        onCameraPhotoClick = { onEvent(CorrectiveActionCardViewEvent.OnSheetCameraClicked) },
        onPhotoClick = { onEvent(CorrectiveActionCardViewEvent.OnSheetPhotoClicked(it)) },
        onAddPhotoClick = { onEvent(CorrectiveActionCardViewEvent.OnSheetAddPhotoClicked) },
        onDismissPhotoDialogRequest = { onEvent(CorrectiveActionCardViewEvent.OnSheetPhotoChooserClosed) },
    )
    if (CardSheetField.PHOTOS in errors) ErrorText(stringResource(R.string.corrective_action_card_field_photos_error))
}

/**
 * Shows camera and gallery options until a photo is attached, then shows only a progress spinner
 * or nothing.
 */
@Composable
private fun AttachPhotoOptions(sheet: CardSheetForm, isSending: Boolean, onEvent: (CorrectiveActionCardViewEvent) -> Unit) {
    // The launcher is registered before the early return below, so it is remembered on every
    // composition whichever branch runs. A cancelled pick yields a null uri and is ignored, and a
    // picked uri is wrapped in a list to reuse the multi-photo event.
    val galleryLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) onEvent(CorrectiveActionCardViewEvent.OnSheetPhotosFromMedia(listOf(uri)))
    }

    // Once a photo is attached, show progress unless a failed submit is waiting for a retry
    if (sheet.photosData.attachedPhotos.isNotEmpty()) {
        // The condition is the inverse of the ATTACH_PHOTO rule in showSubmitButton, so with a
        // photo attached the spinner and the retry button never show together.
        if (!(sheet.isSubmitFailed && !isSending)) {
            Box(Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = blue)
            }
        }
        // Returning here hides the camera and gallery options once a photo is attached, so a
        // second photo cannot be started from this sheet.
        return
    }

    SheetOption(icon = Icons.Outlined.PhotoCamera, title = stringResource(R.string.corrective_action_card_sheet_attach_photo_take)) {
        onEvent(CorrectiveActionCardViewEvent.OnSheetCameraClicked)
    }
    SheetOption(icon = Icons.Outlined.AttachFile, title = stringResource(R.string.logbook_edit_photo_gallery)) {
        // The gallery request is limited to images, so videos cannot be picked here.
        galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}

/**
 * Grey caption followed by a fixed 7dp gap, used above lists and titled text areas.
 */
@Composable
private fun FieldLabel(text: String) {
    Text(text = text, style = TextStyle(color = grayText, fontSize = 12.sp))
    VerticalSpacer(7.dp)
}

/**
 * Red message with a 4dp top gap, used under a field that failed validation.
 */
@Composable
private fun ErrorText(text: String) {
    Text(text = text, modifier = Modifier.padding(top = 4.dp), style = TextStyle(color = red, fontSize = 12.sp))
}

/**
 * One title per sheet type; the when covers all nine types listed here.
 */
@Composable
private fun title(sheet: CardSheetForm, card: CorrectiveActionCard): String = when (sheet.type) {
    CardSheetType.COMPLETE -> stringResource(R.string.corrective_action_card_sheet_complete_title)
    CardSheetType.CORRECT_RESULT -> stringResource(R.string.corrective_action_card_sheet_correct_title)
    CardSheetType.RETURN -> stringResource(R.string.corrective_action_card_sheet_return_title)
    CardSheetType.COMMENT -> stringResource(R.string.corrective_action_card_add_comment)
    CardSheetType.ATTACH_PHOTO -> stringResource(R.string.checklist_add_photo)
    CardSheetType.POSTPONE -> stringResource(R.string.corrective_action_card_menu_postpone)
    CardSheetType.REASSIGN -> stringResource(R.string.corrective_action_card_sheet_reassign_title)
    CardSheetType.DELEGATE -> stringResource(R.string.corrective_action_card_sheet_delegate_title)
    CardSheetType.CANCEL -> stringResource(R.string.corrective_action_card_menu_cancel)
}

/**
 * COMPLETE builds a notice: with confirmation required, it names the notification positions, or
 * the creator text when their titles are blank; without confirmation, it uses the close notice.
 * When attachments are required, the attachment notice is appended after ". ". CORRECT_RESULT has
 * a fixed notice, and every other type returns null.
 */
@Composable
private fun notice(sheet: CardSheetForm, card: CorrectiveActionCard): String? = when (sheet.type) {
    CardSheetType.COMPLETE -> {
        val base = if (card.settings.requiresConfirmation) stringResource(R.string.corrective_action_card_sheet_notice_checker, titles(card.notificationPositions).ifBlank { stringResource(R.string.corrective_action_card_confirmation_creator) })
        else stringResource(R.string.corrective_action_card_sheet_notice_close)
        if (card.settings.requireAttachments && sheet.type != CardSheetType.CORRECT_RESULT) base + ". " + stringResource(R.string.corrective_action_card_sheet_notice_attachment) else base
    }

    CardSheetType.CORRECT_RESULT -> stringResource(R.string.corrective_action_card_sheet_notice_correct)
    else -> null
}

/**
 * Returns a resource id instead of a string, so it needs no composable context; the caller
 * resolves it with stringResource. For COMPLETE, required confirmation turns the label into
 * submit, otherwise it is complete.
 */
private fun buttonResId(sheet: CardSheetForm, card: CorrectiveActionCard): Int = when (sheet.type) {
    CardSheetType.COMPLETE -> if (card.settings.requiresConfirmation) R.string.corrective_action_card_submit else R.string.corrective_action_card_complete
    CardSheetType.CORRECT_RESULT -> R.string.corrective_action_card_button_save_result
    CardSheetType.RETURN -> R.string.corrective_action_card_button_return
    CardSheetType.COMMENT -> R.string.corrective_action_card_add_comment
    CardSheetType.ATTACH_PHOTO -> R.string.corrective_action_card_field_attach_photo
    CardSheetType.POSTPONE -> R.string.corrective_action_card_menu_postpone
    CardSheetType.REASSIGN -> R.string.corrective_action_card_menu_reassign
    CardSheetType.DELEGATE -> R.string.corrective_action_card_sheet_delegate_title
    CardSheetType.CANCEL -> R.string.corrective_action_card_menu_cancel
}

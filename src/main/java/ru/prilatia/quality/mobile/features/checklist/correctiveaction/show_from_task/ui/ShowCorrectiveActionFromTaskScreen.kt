/*
 * Shows one corrective action, opened from a task, as a read-only summary with a button that leads
 * on to executing it. The route reads view state from the view model, sends user taps back to it
 * as events, and reacts to one-shot view actions by navigating. The screen composable stacks the
 * sections: check info, deadline, responsible and notified people, the answered field with its
 * comment and extra photos, the corrective action text and its photos, and then the buttons. Every
 * photo tap or reload carries a PhotoFrom value, because the three photo lists are indexed
 * separately and the view model must know which list an index or id belongs to.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.compose.runtime.LaunchedEffect

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.theme.BackgroundLightBlue
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.GrayBottomNav
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.ui.utils.StableList
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.CheapListView
import ru.prilatia.quality.mobile.core.ui.views.CheapView
import ru.prilatia.quality.mobile.core.ui.views.ImagesGridView
import ru.prilatia.quality.mobile.core.ui.views.NoImagePlaceholderView
import ru.prilatia.quality.mobile.core.ui.views.QCButton
import ru.prilatia.quality.mobile.core.ui.views.QCOutlinedButton
import ru.prilatia.quality.mobile.core.ui.views.TimeLeftView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.WeightView
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicBooleanField
import ru.prilatia.quality.mobile.core.ui.views.textfields.DisabledTimerDateTimeFields
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.navigation.navigateToExecuteCorrectiveActionScreen
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.ShowCorrectiveActionViewModel
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.models.PhotoFrom
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.models.ShowCorrectiveActionViewAction
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.models.ShowCorrectiveActionViewEvent
import ru.prilatia.quality.mobile.features.imageviewer.navigateToImageViewer
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.DatetimeField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.DoubleField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.FormulaField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.IntegerField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.ListField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.TextField

/**
 * Connects the view model to the stateless screen: state arrives through viewStates, taps leave as
 * ShowCorrectiveActionViewEvent values through obtainEvent, and navigation is driven by
 * viewActions.
 */
@Composable
fun ShowCorrectiveActionRoute(
    navController: NavController,
    viewModel: ShowCorrectiveActionViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so state emitted while the screen is in the background is picked up on return
    // rather than drawn at once.
    val state = viewModel.viewStates().collectAsStateWithLifecycle()

    // Each callback is remembered with the view model as key, so recompositions pass the same
    // lambda instance and it is rebuilt only if a different view model is supplied.
    val onExecuteClick = remember(viewModel) {
        { viewModel.obtainEvent(ShowCorrectiveActionViewEvent.OnExecuteCorrectiveActionClicked) }
    }
    // Receives the index inside the tapped grid together with its source, since index 0 of the
    // field photos and index 0 of the corrective action photos are different images.
    val onPhotoClick = remember(viewModel) {
        { imageIndex: Int, photoFrom: PhotoFrom ->
            viewModel.obtainEvent(
                ShowCorrectiveActionViewEvent.OnPhotoClicked(
                    imageIndex,
                    photoFrom
                )
            )
        }
    }
    // Reload is keyed by photo id rather than by index, again paired with the grid it came from.
    val onReloadPhotoClick = remember(viewModel) {
        { photoId: String, photoFrom: PhotoFrom ->
            viewModel.obtainEvent(
                ShowCorrectiveActionViewEvent.OnReloadPhotoClicked(
                    photoId,
                    photoFrom
                )
            )
        }
    }

    // Every argument reads state.value here, so the route recomposes whenever any part of the
    // state changes and hands fresh values down.
    ShowCorrectiveActionScreen(
        correctiveActionStructure = state.value.correctiveActionStructure,
        isLoading = state.value.isLoading,
        hoursOffset = state.value.orgTimeOffset,
        fieldPhotos = state.value.photoFieldPhotos,
        correctiveActionPhotos = state.value.correctiveActionPhotos,
        additionalPhotos = state.value.additionalPhotos,
        onBackClick = remember(navController) { { navController.navigateUp() } },
        executeCorrectiveActionClick = onExecuteClick,
        onPhotoClick = onPhotoClick,
        onReloadPhotoClick = onReloadPhotoClick,
    )

    // One-shot actions: reset the action first, then navigate
    val viewAction = viewModel.viewActions().collectAsStateWithLifecycle(null)
    // The effect is keyed on the current action value and restarts whenever that value changes; a
    // null value means there is no pending action, and nothing is sent or opened.
    LaunchedEffect(viewAction.value) {
        viewAction.value?.let {
            viewModel.obtainEvent(ShowCorrectiveActionViewEvent.ActionInvoked)
            when (it) {
                is ShowCorrectiveActionViewAction.OpenCorrectiveActionExecutionScreen -> {
                    // The id passed on is the one carried by the action, not one taken from the
                    // loaded structure.
                    navController.navigateToExecuteCorrectiveActionScreen(it.actionId)
                }

                is ShowCorrectiveActionViewAction.OpenImageViewer -> {
                    // The image index comes from the view action, so the view model decides which
                    // image the viewer opens after an OnPhotoClicked event.
                    navController.navigateToImageViewer(it.imageIndex, true)
                }
            }
        }
    }
}

/**
 * Stateless layout of the whole screen; it only calls the passed callbacks and never changes state
 * itself, which keeps all decisions in the view model.
 */
@Composable
private fun ShowCorrectiveActionScreen(
    correctiveActionStructure: CorrectiveActionStructure?,
    isLoading: Boolean,
    hoursOffset: Int,
    fieldPhotos: List<PhotoData>,
    correctiveActionPhotos: List<PhotoData>,
    additionalPhotos: List<PhotoData>,
    onBackClick: () -> Unit,
    executeCorrectiveActionClick: () -> Unit,
    onPhotoClick: (Int, PhotoFrom) -> Unit,
    onReloadPhotoClick: (String, PhotoFrom) -> Unit,
) {
    // The three photo lists are wrapped here because the photo views below take StableList
    // parameters rather than plain lists.
    val stableFieldPhotos = rememberStableList(fieldPhotos)
    val stableAdditionalPhotos = rememberStableList(additionalPhotos)
    val stableCorrectiveActionPhotos = rememberStableList(correctiveActionPhotos)

    // topBarTitle is null until the structure has loaded, and isScreenLoading hands the loading
    // display to AppScreen.
    AppScreen(
        topBarTitle = correctiveActionStructure?.checkName,
        onBackClick = onBackClick,
        columnModifier = Modifier.padding(bottom = 16.dp),
        isScreenLoading = isLoading,
    ) {
        // weight(1f) lets the scrolling column take the height left over after the buttons, so the
        // buttons stay at the bottom and only the details scroll.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .testTag("ShowCorrectiveActionFromTaskScreenTestTags.Root"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(16.dp)
            // While the structure is null only the top spacer is drawn in the column; every
            // section below needs the loaded structure.
            correctiveActionStructure?.let {
                CheckInfoView(it.checkName, it.sectionName)
                VerticalSpacer(16.dp)

                // The deadline is stored in UTC and is shown shifted by hoursOffset, which the
                // route fills from the organisation time offset in state.
                TimeLeftView(
                    deadlineUtc = it.deadline,
                    hoursOffset = hoursOffset
                )
                VerticalSpacer(20.dp)

                // The responsible list is always drawn, even when empty, whereas the notified list
                // below appears only when it has at least one person.
                CheapListView(
                    title = stringResource(R.string.checklist_edit_show_corrective_action_responsible_person_text),
                    items = it.responsibleEmployeeData.map { employee -> employee.name }
                )
                VerticalSpacer(20.dp)

                if (it.notificationEmployeeData.isNotEmpty()) {
                    CheapListView(
                        title = stringResource(R.string.checklist_edit_show_corrective_action_notify_person_text),
                        items = it.notificationEmployeeData.map { employee -> employee.name }
                    )
                    VerticalSpacer(16.dp)
                }

                // The field card gets the field photos and the additional photos; the corrective
                // action photos get their own card further down.
                FilledFieldDataView(
                    field = it.fieldData.field,
                    photos = stableFieldPhotos,
                    additionalPhotos = stableAdditionalPhotos,
                    comment = it.fieldData.comment,
                    answerProperty = it.fieldData.answerProperty,
                    onPhotoClick = onPhotoClick,
                    onReloadPhotoClick = onReloadPhotoClick
                )

                VerticalSpacer(16.dp)

                FilledCorrectiveActionDataView(text = it.correctiveActionText)

                VerticalSpacer(16.dp)

                // The check uses the plain list from the parameters, while the grid is given the
                // wrapped list made above.
                if (correctiveActionPhotos.isNotEmpty()) {
                    FilledPhotosDataView(
                        photos = stableCorrectiveActionPhotos,
                        onPhotoClick = remember(onPhotoClick) {{ index ->
                            onPhotoClick.invoke(index, PhotoFrom.CORRECTIVE_ACTION)
                        }},
                        onReloadPhotoClick = remember(onReloadPhotoClick) {{ photoId ->
                            onReloadPhotoClick.invoke(photoId, PhotoFrom.CORRECTIVE_ACTION)
                        }}
                    )
                    VerticalSpacer(16.dp)
                }
            }

        }

        VerticalSpacer(4.dp)
        // Both buttons are left out while isLoading is true, so execution can only be requested
        // after loading has finished.
        if (!isLoading) {
            QCButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("ShowCorrectiveActionFromTaskScreenTestTags.ExecuteButton"),
                R.string.checklist_edit_show_corrective_action_execute_button_text,
                onClick = executeCorrectiveActionClick,
            )
            VerticalSpacer(4.dp)
            // Cancel uses the same onBackClick as the top bar, so both simply navigate up.
            QCOutlinedButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("ShowCorrectiveActionFromTaskScreenTestTags.BackButton"),
                R.string.cancel,
                onClick = onBackClick,
            )
        }
    }
}

@Composable
private fun CheckInfoView(
    checkName: String,
    sectionName: String
) {
    BorderedContainer(title = stringResource(R.string.checklist_edit_show_corrective_action_check_name_title)) {
        Text(
            text = checkName,
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium
            )
        )

        VerticalSpacer(8.dp)

        CheapView(
            text = sectionName,
            textColor = Blue,
            cheapColor = BackgroundLightBlue,
            textStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * Draws the answered checklist field by choosing a view for its subtype, reusing the editor field
 * views with no-op update callbacks. Weight and violation details from answerProperty are shown
 * only under boolean, text and list answers, and only when answerProperty is not null. After the
 * field come the comment block and the additional photo card, each shown only when it has content.
 */
@Composable
private fun FilledFieldDataView(
    field: FieldsEditForm.Field,
    photos: StableList<PhotoData>,
    additionalPhotos: StableList<PhotoData>,
    comment: String,
    answerProperty: CorrectiveActionStructure.AnswerProperty?,
    onPhotoClick: (Int, PhotoFrom) -> Unit,
    onReloadPhotoClick: (String, PhotoFrom) -> Unit
) {
    // Fields are shown read-only, so change callbacks do nothing
    BorderedContainer {
        when (field) {
            is FieldsEditForm.BooleanField -> {
                // The remembered empty lambda ignores every update, so toggling the field changes
                // nothing on this screen.
                BasicBooleanField(field = field, onUpdateField = remember {{ _ -> }}, focusRequester = null)
                answerProperty?.let {
                    VerticalSpacer(4.dp)
                    WeightView(weight = it.weight, isViolation = it.isViolation)
                }
                VerticalSpacer(12.dp)
            }

            is FieldsEditForm.DoubleField -> {
                // The two nulls are positional arguments to DoubleField, passed as they stand.
                DoubleField(field = field, null, null, onUpdateField = remember {{ _ -> }})
            }

            is FieldsEditForm.IntegerField -> {
                IntegerField(field = field, null, onUpdateField = remember {{ _ -> }}, focusRequester = null)
            }

            is FieldsEditForm.TextField -> {
                TextField(field, null, PaddingValues(0.dp, 0.dp), remember {{ _ -> }})
                answerProperty?.let {
                    VerticalSpacer(4.dp)
                    WeightView(weight = it.weight, isViolation = it.isViolation)
                }
                VerticalSpacer(12.dp)
            }

            is FieldsEditForm.ListField -> {
                ListField(
                    field,
                    null,
                    null,
                    PaddingValues(0.dp, 0.dp),
                    remember {{ _ -> }}
                )
                answerProperty?.let {
                    VerticalSpacer(4.dp)
                    WeightView(weight = it.weight, isViolation = it.isViolation)
                }
                VerticalSpacer(12.dp)
            }

            is FieldsEditForm.PhotoField -> {
                // photos is wrapped once more here before the empty check and the grid.
                val photoList = rememberStableList(photos)

                // With no photos only the placeholder is drawn, so the field name and description
                // are not shown in that case.
                if (photoList.isEmpty()) {
                    NoImagePlaceholderView(R.string.logbook_no_added_photo)
                } else {
                    Text(
                        text = field.displayName,
                        style = TextStyle(
                            fontSize = 16.sp
                        )
                    )
                    // A blank description, including one made only of spaces, is skipped rather
                    // than drawn as an empty line.
                    if (field.structure.description.isNotBlank()) {
                        Text(
                            text = field.structure.description,
                            style = TextStyle(
                                color = GrayFont,
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Italic
                            )
                        )
                    }
                    VerticalSpacer(8.dp)
                    // Taps in this grid are tagged PHOTO_FIELD before they reach the route.
                    ImagesGridView(
                        images = photoList,
                        onPhotoClick = remember(onPhotoClick) {{ index ->
                            onPhotoClick.invoke(index, PhotoFrom.PHOTO_FIELD)
                        }},
                        onReloadPhotoClick = remember(onReloadPhotoClick) {{ photoId ->
                            onReloadPhotoClick.invoke(photoId, PhotoFrom.PHOTO_FIELD)
                        }},
                        focusRequester = null
                    )
                }

            }

            is FieldsEditForm.DatetimeField -> {
                DatetimeField(field, null, null, remember {{ _ -> }})
            }

            is FieldsEditForm.FormulaField -> {
                FormulaField(field = field)
            }

            is FieldsEditForm.TimerField -> {
                DisabledTimerDateTimeFields(field = field)
            }

            is FieldsEditForm.SignatureField -> {
                throw NotImplementedError()
            }
        }

        // The comment label and box appear only for a non-blank comment; the label text is
        // upper-cased at display time.
        if (comment.isNotBlank()) {
            VerticalSpacer(16.dp)
            Text(
                text = stringResource(R.string.checklist_edit_comment).uppercase(),
                style = TextStyle(
                    color = GrayFontHint,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            VerticalSpacer(8.dp)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .border(1.dp, GrayBottomNav, RoundedCornerShape(12.dp))
            ) {
                Text(
                    text = comment,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light
                    ),
                    modifier = Modifier.padding(12.dp)
                )
            }
        }

        // Extra photos are drawn as a nested bordered card inside the field card, and their taps
        // are tagged ADDITIONAL_PHOTO.
        if (additionalPhotos.isNotEmpty()) {
            VerticalSpacer(8.dp)
            FilledPhotosDataView(
                photos = additionalPhotos,
                onPhotoClick = remember(onPhotoClick) {{ index ->
                    onPhotoClick.invoke(index, PhotoFrom.ADDITIONAL_PHOTO)
                }},
                onReloadPhotoClick = remember(onReloadPhotoClick) {{ photoId ->
                    onReloadPhotoClick.invoke(photoId, PhotoFrom.ADDITIONAL_PHOTO)
                }}
            )
        }
    }
    // This spacer sits outside the bordered card, adding a gap after it.
    VerticalSpacer(8.dp)
}

/**
 * Shared card used by every section: a full-width column with a 1dp rounded border and 12dp inner
 * padding. When a title is given it is drawn upper-cased in small gray text, with a 12dp gap
 * before the content. The content runs inside the inner column, so its children stack vertically
 * from the top.
 */
@Composable
private fun BorderedContainer(
    title: String? = null,
    content: @Composable () -> Unit,
) {
    // The outer column draws the border and the inner column adds the padding, so the content sits
    // 12dp inside the border line.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, GrayBottomNav, RoundedCornerShape(12.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (title != null) {
                Text(
                    text = title.uppercase(),
                    style = TextStyle(
                        color = GrayFontHint,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                VerticalSpacer(12.dp)
            }

            content()
        }
    }
}

/**
 * Shows the corrective action text as plain 15sp text inside a titled card.
 */
@Composable
private fun FilledCorrectiveActionDataView(
    text: String
) {
    BorderedContainer(title = stringResource(R.string.checklists_status_in_corrective_action)) {
        Text(
            text = text,
            style = TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * Card for a photo grid, used both for the corrective action photos and for the field's additional
 * photos. The callbacks it receives already carry their source, so this view only forwards an
 * index or a photo id.
 */
@Composable
private fun FilledPhotosDataView(
    photos: StableList<PhotoData>,
    onPhotoClick: (Int) -> Unit,
    onReloadPhotoClick: (String) -> Unit
) {
    BorderedContainer(title = stringResource(R.string.checklist_edit_create_corrective_action_photo_field_title)) {
        ImagesGridView(
            images = photos,
            onPhotoClick = onPhotoClick,
            onReloadPhotoClick = onReloadPhotoClick,
            focusRequester = null,
        )
        // Adds a small gap under the grid, before the bottom edge of the card.
        VerticalSpacer(4.dp)
    }
}

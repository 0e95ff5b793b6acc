/*
 * Builds the check-creation form in Compose and connects it to a Hilt-provided view model. The
 * route collects view state, turns each user input into a view-model event through rememberEvent,
 * and draws the stateless screen plus any dialog named in the state. It also handles one-shot view
 * actions: it sends ActionInvoked, then navigates. The screen registers a BringIntoViewRequester
 * per field type in a shared map, so a failed validation can scroll to the first field in error.
 * DateTimeRangeFields derives start and end date errors from the periodicity settings and a clock
 * that refreshes every second.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.app.navigation.PopReturnResult
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationPeriodicity
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationTimeBeforeType
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByMonth
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByWeek
import ru.prilatia.quality.mobile.core.misc.isMoreThanDay
import ru.prilatia.quality.mobile.core.misc.isMoreThanMonth
import ru.prilatia.quality.mobile.core.misc.isMoreThanWeek
import ru.prilatia.quality.mobile.core.misc.isMoreThanYear
import ru.prilatia.quality.mobile.core.theme.GraySecondary
import ru.prilatia.quality.mobile.core.ui.DateTimeError
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.core.ui.viewModel.rememberEvent
import ru.prilatia.quality.mobile.core.ui.views.CheckboxWithTitleView
import ru.prilatia.quality.mobile.core.ui.views.QCButton
import ru.prilatia.quality.mobile.core.ui.views.QCOutlinedButton
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicDateTimeField
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicListField
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicTextField
import ru.prilatia.quality.mobile.core.ui.views.textfields.DateRangeType
import ru.prilatia.quality.mobile.core.ui.views.textfields.ListWithInputField
import ru.prilatia.quality.mobile.core.ui.views.textfields.NotEditableFieldWithValue
import ru.prilatia.quality.mobile.features.checklist.check_creation.navigation.navigateToPeriodicitySelectionScreen
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.CreateCheckViewModel
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.CreateCheckViewAction
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.CreateCheckViewEvent
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.CreateCheckViewState
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.RequesterFieldType

@Composable
internal fun CreateCheckRoute(
    navController: NavController,
    viewModel: CreateCheckViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // screen keeps the last state it received while in the background.
    val state by viewModel.viewStates().collectAsStateWithLifecycle()
    // Every callback below comes from rememberEvent. The lambda forms map the callback arguments
    // onto the matching CreateCheckViewEvent. The plain forms always send the same event object.
    val onPeriodicityFieldClick = viewModel.rememberEvent(CreateCheckViewEvent.OnPeriodicityFieldClicked)
    // Despite the event name, every free-text field sends this event with its own
    // RequesterFieldType, including the notify-time quantity (TIME).
    val onTextFieldInputChanged = viewModel.rememberEvent { value: String, field: RequesterFieldType ->
        CreateCheckViewEvent.OnCheckNameChanged(value, field)
    }
    val onCheckedChanged = viewModel.rememberEvent { options: List<ListOptionData>, field: RequesterFieldType ->
        CreateCheckViewEvent.OnCheckedChanged(options, field)
    }
    val onDateTimeChanged = viewModel.rememberEvent { isFrom: Boolean, instant: Instant? ->
        CreateCheckViewEvent.OnDateTimeChanged(isFrom, instant)
    }
    val onNotifyCheckedChange = viewModel.rememberEvent { isChecked: Boolean ->
        CreateCheckViewEvent.OnNotifyCheckedChanged(isChecked)
    }
    // Used only by the screen's first-composition effect, which passes in the localized default
    // periodicity text.
    val setDefaultPeriodicity = viewModel.rememberEvent { value: String ->
        CreateCheckViewEvent.DefaultPeriodicityValueSet(value)
    }
    val onValidationFailed = viewModel.rememberEvent(CreateCheckViewEvent.OnValidationFailed)
    val onCreateCheckButtonClick = viewModel.rememberEvent(CreateCheckViewEvent.OnCreateCheckButtonClicked)
    val onBackClick = viewModel.rememberEvent(CreateCheckViewEvent.OnBackClicked)
    val onConfirmExitClick = viewModel.rememberEvent(CreateCheckViewEvent.OnConfirmExitClicked)
    val onDismissExitDialog = viewModel.rememberEvent(CreateCheckViewEvent.OnDismissDialogClicked)

    CreateCheckScreen(
        state = state,
        onBackClick = onBackClick,
        onTextFieldInputChanged = onTextFieldInputChanged,
        onDateTimeChange = onDateTimeChanged,
        onCheckedChanged = onCheckedChanged,
        onCreateCheckClick = onCreateCheckButtonClick,
        onPeriodicityFieldClick = onPeriodicityFieldClick,
        onValidationFailed = onValidationFailed,
        setDefaultPeriodicity = setDefaultPeriodicity,
        onNotifyCheckedChange = onNotifyCheckedChange,
    )
    // A dialog is composed only while dialogType is non-null. Confirm and dismiss go back to the
    // view model as events, not straight to navigation.
    state.dialogType?.let { dialogType ->
        CreateCheckDialogs(
            dialogType = dialogType,
            onConfirmExitClicked = onConfirmExitClick,
            onDismissDialogClicked = onDismissExitDialog,
        )
    }

    // Starts with null so that nothing is handled before the first action arrives. The effect is
    // keyed on the action value, so an equal action emitted again with no different value in
    // between does not rerun it.
    val viewAction by viewModel.viewActions().collectAsStateWithLifecycle(null)
    LaunchedEffect(viewAction) {
        viewAction?.let { action ->
            viewModel.obtainEvent(CreateCheckViewEvent.ActionInvoked)
            when (action) {
                CreateCheckViewAction.OpenPeriodicitySelectionScreen -> navController.navigateToPeriodicitySelectionScreen()
                is CreateCheckViewAction.Back -> {
                    // The order matters. After navigateUp, currentBackStackEntry is the screen
                    // being returned to, so the result is written into that screen's
                    // savedStateHandle. Setting it first would write into this screen's own entry.
                    navController.navigateUp()
                    if (action.withResult) {
                        // The result goes under the "CREATE_CHECK_RESULT" key only when the action
                        // asks for it. A plain back gives the previous screen nothing.
                        navController.currentBackStackEntry?.savedStateHandle?.set("CREATE_CHECK_RESULT", PopReturnResult.DATA)
                    }
                }
            }
        }
    }
}

/**
 * Stateless form body: everything it shows comes from state, and every change leaves through the
 * callbacks. The opt-in covers BringIntoViewRequester.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CreateCheckScreen(
    state: CreateCheckViewState,
    onBackClick: () -> Unit,
    onTextFieldInputChanged: (String, RequesterFieldType) -> Unit,
    onDateTimeChange: (isFrom: Boolean, Instant?) -> Unit,
    onCheckedChanged: (List<ListOptionData>, RequesterFieldType) -> Unit,
    onCreateCheckClick: () -> Unit,
    onPeriodicityFieldClick: () -> Unit,
    onValidationFailed: () -> Unit,
    setDefaultPeriodicity: (String) -> Unit,
    onNotifyCheckedChange: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val periodicityDefault = stringResource(id = R.string.checklist_create_check_result_default_periodicity_value)
    // Remembered across recompositions and filled lazily by getOrPut as each field composes. The
    // TIME entry appears only after the notify checkbox has been checked once, and it is never
    // removed. The date fields register no requester.
    val requestersByField = remember { mutableMapOf<RequesterFieldType, BringIntoViewRequester>() }
    // Keyed on Unit, so this runs once when the screen enters composition, reading the state from
    // that moment. If the description is blank, the resource default is sent to the view model.
    LaunchedEffect(Unit) {
        if (state.periodicityData.periodicityDescription.isBlank()) {
            setDefaultPeriodicity(periodicityDefault)
        }
    }
    // Reruns whenever validationTriggered flips, and acts only when it is true and a first error
    // field is named. bringIntoView suspends until the scroll finishes, and only then is
    // onValidationFailed sent. If the field has no registered requester (for example a date
    // field), the scroll is skipped but the event still goes out.
    LaunchedEffect(state.validationTriggered) {
        if (state.validationTriggered && state.firstErrorFieldType != null) {
            focusManager.clearFocus()
            requestersByField[state.firstErrorFieldType]?.bringIntoView()
            onValidationFailed()
        }
    }

    AppScreen(
        topBarTitle = stringResource(id = R.string.checklists_create_check_text),
        titleSize = 24.sp,
        isScreenLoading = state.isCheckSending,
        onBackClick = onBackClick,
    ) {

        // weight(1f) lets the scrollable form take the space left over in AppScreen's column, so
        // the buttons below stay fixed at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
                .testTag("CreateCheckScreenTestTags.Root"),
        ) {
            VerticalSpacer(16.dp)
            // Input for check name
            BasicTextField(
                modifier = Modifier.testTag("CreateCheckScreenTestTags.CheckNameField"),
                bringIntoViewRequester = requestersByField.getOrPut(RequesterFieldType.CHECK_NAME, { BringIntoViewRequester() }),
                title = stringResource(id = R.string.checklist_create_check_name_field_title),
                placeholderResId = R.string.checklist_edit_create_corrective_action_name_hint,
                value = state.textFieldsValues[RequesterFieldType.CHECK_NAME].orEmpty(),
                isEnabled = !state.isCheckSending,
                hasError = (state.emptyRequiredFields.contains(RequesterFieldType.CHECK_NAME) && state.showFieldsErrors),
                focusRequester = null
            ) { name ->
                onTextFieldInputChanged(name, RequesterFieldType.CHECK_NAME)
            }
            VerticalSpacer(20.dp)
            // Template field
            BasicListField(
                modifier = Modifier.testTag("CreateCheckScreenTestTags.TemplateField"),
                title = stringResource(id = R.string.checklist_create_check_template_field_title),
                tooltipTextResId = null,
                isEnabled = !state.isTemplateFixed && !state.isCheckSending,
                placeholderResId = R.string.checklist_create_check_template_field_placeholder,
                items = state.templates,
                isMultipleChoices = false,
                bringIntoViewRequester = requestersByField.getOrPut(RequesterFieldType.TEMPLATE, { BringIntoViewRequester() }),
                onCheckedChange = { onCheckedChanged(it, RequesterFieldType.TEMPLATE) },
                hasError = state.emptyRequiredFields.contains(RequesterFieldType.TEMPLATE) && state.showFieldsErrors,
                focusRequester = null
            )
            VerticalSpacer(20.dp)
            // Periodicity field
            NotEditableFieldWithValue(
                titleResId = R.string.checklist_create_check_notifications_periodicity_title,
                tooltipTextResId = R.string.checklist_edit_create_corrective_action_periodicity_tooltip_text,
                value = state.periodicityData.periodicityDescription.takeIf { it.isNotBlank() }
                    ?: periodicityDefault,
                isEnabled = !state.isCheckSending,
                focusRequester = null,
                hasError = false,
            ) {
                // The click only reports an event. The view model answers with
                // OpenPeriodicitySelectionScreen, which the route turns into navigation.
                onPeriodicityFieldClick()
            }
            VerticalSpacer(20.dp)
            // Responsible employees field
            BasicListField(
                modifier = Modifier.testTag("CreateCheckScreenTestTags.ResponsibleEmployeesField"),
                title = stringResource(id = R.string.checklist_edit_create_corrective_action_responsible_employees_list_field_title),
                tooltipTextResId = R.string.checklist_edit_create_corrective_action_responsible_employee_tooltip_text,
                placeholderResId = R.string.checklist_edit_create_corrective_action_list_field_hint,
                isEnabled = !state.isCheckSending,
                items = state.responsibleEmployees,
                isMultipleChoices = true,
                bringIntoViewRequester = requestersByField.getOrPut(RequesterFieldType.RESPONSIBLE_EMPLOYEES, { BringIntoViewRequester() }),
                onCheckedChange = { onCheckedChanged(it, RequesterFieldType.RESPONSIBLE_EMPLOYEES) },
                hasError = state.emptyRequiredFields.contains(RequesterFieldType.RESPONSIBLE_EMPLOYEES) && state.showFieldsErrors,
                focusRequester = null,
            )
            VerticalSpacer(20.dp)
            // Date range view
            DateTimeRangeFields(
                state = state,
                onDateTimeChanged = onDateTimeChange,
            )
            VerticalSpacer(16.dp)
            // Checkbox to notify employee according to the time period before the check effective date
            CheckboxWithTitleView(
                isChecked = state.isNotifyTimeChecked,
                title = stringResource(id = R.string.checklist_create_check_notify_employees_time_list_field_title),
                checkboxModifier = Modifier.testTag("CreateCheckScreenTestTags.NotifyTimeCheckbox"),
                onCheckedChange = onNotifyCheckedChange
            )
            // The quantity-and-unit input exists only while the checkbox is checked. Its TIME text
            // stays in textFieldsValues after the box is unchecked, because nothing here clears
            // it.
            if (state.isNotifyTimeChecked) {
                VerticalSpacer(12.dp)
                // Rebuilt only when the selected option id changes. Ids are enum ordinals as
                // strings, so the third NotificationTimeBeforeType entry gets id "2" and is
                // selected when selectedNotificationByTimeOptionId is "2". Reordering the enum
                // changes which option matches.
                val notifyByTimeOptions = remember(state.selectedNotificationByTimeOptionId) {
                    NotificationTimeBeforeType.entries.map { notifyByTimePeriod ->
                        ListOptionData(
                            id = notifyByTimePeriod.ordinal.toString(),
                            title = context.getString(notifyByTimePeriod.labelRes),
                            isSelected = notifyByTimePeriod.ordinal.toString() == state.selectedNotificationByTimeOptionId
                        )
                    }
                }
                ListWithInputField(
                    title = null,
                    input = state.textFieldsValues[RequesterFieldType.TIME].orEmpty(),
                    bringIntoViewRequester = requestersByField.getOrPut(RequesterFieldType.TIME) { BringIntoViewRequester() },
                    focusManager = focusManager,
                    placeholder = stringResource(id = R.string.checklist_create_check_quantity_placeholder),
                    items = notifyByTimeOptions,
                    focusRequester = null,
                    hasError = state.textFieldsValues[RequesterFieldType.TIME]?.isEmpty() == true && state.showFieldsErrors,
                    onUpdateField = { quantity ->
                        onTextFieldInputChanged(quantity, RequesterFieldType.TIME)
                    },
                    onCheckedChange = { onCheckedChanged(it, RequesterFieldType.NOTIFY_BY_TIME) }
                )
            }
            VerticalSpacer(20.dp)
            // Notify employees field
            BasicListField(
                modifier = Modifier.testTag("CreateCheckScreenTestTags.NotifyEmployeesField"),
                title = stringResource(id = R.string.checklist_create_check_notify_employees_list_field_title),
                tooltipTextResId = R.string.checklist_edit_create_corrective_action_notify_employee_tooltip_text,
                placeholderResId = R.string.checklist_edit_create_corrective_action_list_field_hint,
                isEnabled = !state.isCheckSending,
                items = state.notifyEmployees,
                isMultipleChoices = true,
                bringIntoViewRequester = requestersByField.getOrPut(RequesterFieldType.NOTIFY_EMPLOYEES, { BringIntoViewRequester() }),
                onCheckedChange = { onCheckedChanged(it, RequesterFieldType.NOTIFY_EMPLOYEES) },
                hasError = state.emptyRequiredFields.contains(RequesterFieldType.NOTIFY_EMPLOYEES) && state.showFieldsErrors,
                focusRequester = null
            )
            VerticalSpacer(8.dp)
        }
        VerticalSpacer(12.dp)
        // Disabled while sending, so the same check cannot be submitted twice from this button.
        QCButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("CreateCheckScreenTestTags.CreateCheckButton"),
            textId = R.string.checklists_create_check_text,
            enabled = !state.isCheckSending,
            onClick = onCreateCheckClick,
        )
        VerticalSpacer(4.dp)
        // Cancel reuses onBackClick, so it sends the same OnBackClicked event as the top-bar back.
        // It stays enabled during sending.
        QCOutlinedButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("CreateCheckScreenTestTags.CancelButton"),
            textId = R.string.cancel,
            onClick = onBackClick,
        )
        VerticalSpacer(8.dp)
    }
}

/**
 * Draws the start and due date fields and works out each one's error. Both fields report through
 * one callback, with true for the start date and false for the due date.
 */
@Composable
private fun DateTimeRangeFields(
    state: CreateCheckViewState,
    onDateTimeChanged: (isFrom: Boolean, Instant?) -> Unit,
) {

    // Emits Instant.now() every second while this composable is on screen. The loop's coroutine is
    // cancelled when it leaves composition, which ends the loop.
    val currentInstant by produceState(initialValue = Instant.now()) {
        while (isActive) {
            delay(1_000)
            value = Instant.now()
        }
    }

    // Keyed on the clock, so it is recomputed every second. It takes the start date from
    // dateFieldsValues, not from periodicityData.startDate used below. A missing start date yields
    // false.
    val dateTimeNowIsMoreThanStartDate by remember(state.dateFieldsValues, currentInstant) {
        derivedStateOf {
            val startDate = state.dateFieldsValues[RequesterFieldType.START_DATE]
            startDate?.isBefore(currentInstant) ?: false
        }
    }

    val startDate = state.periodicityData.startDate
    val endDate = state.periodicityData.endDate

    // Checks on the start field run only when both dates are set. A past start wins over a start
    // after the end. With a start but no end, no start error shows even when showFieldsErrors is
    // set.
    val startDateError = when {
        startDate != null && endDate != null -> when {
            dateTimeNowIsMoreThanStartDate -> DateTimeError.DateIsEarlierThanCurrent
            startDate.isAfter(endDate) -> DateTimeError.StartDateLessThanEndDate
            else -> null
        }

        // An empty start date is reported only after showFieldsErrors is set.
        startDate == null && state.showFieldsErrors -> DateTimeError.EmptyRequiredField
        else -> null
    }

    // Picks the range type passed to the due date field. Any specific-day repetition, weekly or
    // monthly, narrows it to DAY. The when lists every NotificationPeriodicity value and has no
    // else, so adding a value makes this stop compiling until it is handled.
    val nonSelectableUtil = remember(
        state.periodicityData.periodicity,
        state.periodicityData.repetitionByWeek,
        state.periodicityData.repetitionByMonth
    ) {
        when(state.periodicityData.periodicity) {
            NotificationPeriodicity.NONE -> DateRangeType.YEAR
            NotificationPeriodicity.DAILY -> DateRangeType.DAY
            NotificationPeriodicity.WEEKLY -> {
                if (state.periodicityData.repetitionByWeek == RepetitionByWeek.ANY_DAY_OF_WEEK) {
                    DateRangeType.WEEK
                } else {
                    DateRangeType.DAY
                }
            }
            NotificationPeriodicity.MONTHLY -> {
                if (state.periodicityData.repetitionByMonth == RepetitionByMonth.ANY_DAY_OF_MONTH) {
                    DateRangeType.MONTH
                } else {
                    DateRangeType.DAY
                }
            }
        }
    }

    // The first branch that matches wins. For WEEKLY and MONTHLY the nested when is the whole
    // result, so the past-start check at the end is never reached for them. For example, with
    // WEEKLY, ANY_DAY_OF_WEEK and a start one hour ago, the due field shows no error, while the
    // start field still shows DateIsEarlierThanCurrent.
    val endDateError = when {
        startDate != null && endDate != null -> when {
            // For NONE the range limit is a year. A range within a year falls through to the DAILY
            // branch, which does not match, and then to the past-start check.
            state.periodicityData.periodicity == NotificationPeriodicity.NONE &&
                    isMoreThanYear(startDate, endDate) -> DateTimeError.DateRangeMoreThanYear

            state.periodicityData.periodicity == NotificationPeriodicity.WEEKLY -> {
                when {
                    // ANY_DAY_OF_WEEK allows up to a week. SPECIFIC_DAY_OF_WEEK allows up to a
                    // day. Other values give no range error.
                    isMoreThanWeek(startDate, endDate) && state.periodicityData.repetitionByWeek == RepetitionByWeek.ANY_DAY_OF_WEEK -> DateTimeError.DateRangeMoreThanWeek
                    isMoreThanDay(
                        startDate,
                        endDate
                    ) && state.periodicityData.repetitionByWeek == RepetitionByWeek.SPECIFIC_DAY_OF_WEEK -> DateTimeError.DateRangeMoreThanDay

                    else -> null
                }
            }

            state.periodicityData.periodicity == NotificationPeriodicity.MONTHLY -> {
                when {
                    isMoreThanMonth(
                        startDate,
                        endDate
                    ) && state.periodicityData.repetitionByMonth == RepetitionByMonth.ANY_DAY_OF_MONTH -> DateTimeError.DateRangeMoreThanMonth

                    // Both specific-day monthly repetitions share the one-day limit, which matches
                    // the DAY range type chosen above for them.
                    isMoreThanDay(
                        startDate,
                        endDate
                    ) && (state.periodicityData.repetitionByMonth == RepetitionByMonth.SPECIFIC_DAY_OF_MONTH || state.periodicityData.repetitionByMonth == RepetitionByMonth.SPECIFIC_DAY_OF_WEEK) -> DateTimeError.DateRangeMoreThanDay

                    else -> null
                }
            }

            // A daily range within one day falls through to the past-start check below.
            state.periodicityData.periodicity == NotificationPeriodicity.DAILY &&
                    isMoreThanDay(startDate, endDate) -> DateTimeError.DateRangeMoreThanDay

            dateTimeNowIsMoreThanStartDate -> DateTimeError.DateIsEarlierThanCurrent
            else -> null
        }

        // Flags a missing due date once errors are shown, even though the field is passed
        // isRequired = false.
        endDate == null && state.showFieldsErrors -> DateTimeError.EmptyRequiredField

        else -> null
    }

    Text(
        text = stringResource(id = R.string.checklists_create_check_date_range_title),
        style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )
    )
    VerticalSpacer(12.dp)
    // The start field is marked required, and it reports changes as isFrom = true.
    BasicDateTimeField(
        modifier = Modifier.testTag("CreateCheckScreenTestTags.StartDateField"),
        dateTime = startDate,
        title = stringResource(
            id = R.string.checklists_start_date
        ),
        titleStyle = TextStyle(
            color = GraySecondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        ),
        datetimeError = startDateError,
        isRequired = true,
        onDateTimeChange = { selectedDateTime ->
            onDateTimeChanged(true, selectedDateTime)
        },
        focusRequester = null
    )
    VerticalSpacer(12.dp)
    BasicDateTimeField(
        modifier = Modifier.testTag("CreateCheckScreenTestTags.EndDateField"),
        dateTime = endDate,
        // Strip non-letter characters from both ends of the title
        title = stringResource(
            id = R.string.checklists_due_date
        ).trim { !it.isLetter() },
        startDateFromRange = startDate,
        titleStyle = TextStyle(
            color = GraySecondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        ),
        datetimeError = endDateError,
        isRequired = false,
        dateRangeType = nonSelectableUtil,
        onDateTimeChange = { selectedDateTime ->
            onDateTimeChanged(false, selectedDateTime)
        },
        focusRequester = null
    )
}

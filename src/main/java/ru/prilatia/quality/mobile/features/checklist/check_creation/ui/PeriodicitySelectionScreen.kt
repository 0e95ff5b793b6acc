/*
 * Lets the user edit a check's schedule and hands the result back to the create-check view model.
 * The route reads the view model's current periodicityData. The private screen keeps its own
 * editable copy in local state, and every field callback replaces that copy with data.copy.
 * requiredFields and emptyRequiredFields decide which values must be valid, which fields show
 * errors and whether Save goes through, and periodicityDescription turns a valid value into
 * display text. On Save the route stores the description in the copy, sends it as an event and
 * navigates up, while Cancel and Back only navigate up and drop the edits.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.ui

import android.content.Context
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationPeriodicity
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByMonth
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByWeek
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.WeekDay
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.WeekOfMonth
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.core.ui.views.QCButton
import ru.prilatia.quality.mobile.core.ui.views.QCOutlinedButton
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicListField
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicTextField
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.CreateCheckViewModel
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.CreateCheckViewEvent
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.PeriodicityData
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.PeriodicityRequesterFieldType

/**
 * Экран выбора периодичности проверки. Использует [CreateCheckViewModel] экрана создания проверки
 * (из [backStackEntry]), правит копию его [PeriodicityData] и по кнопке сохранения отдаёт её
 * обратно событием [CreateCheckViewEvent.OnSavePeriodicityButtonClicked].
 */
@Composable
internal fun PeriodicitySelectionRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    viewModel: CreateCheckViewModel = hiltViewModel(backStackEntry),
) {
    // Only periodicityData is read from the collected state; collectAsStateWithLifecycle stops
    // collecting while the lifecycle is below STARTED.
    val state by viewModel.viewStates().collectAsStateWithLifecycle()
    // The context is captured here so the save callback can resolve the description strings
    // outside composition.
    val context = LocalContext.current

    // The description is recomputed from exactly the data being saved, so the stored text matches
    // the saved values; the event is sent before navigateUp is called.
    PeriodicitySelectionScreen(
        initialData = state.periodicityData,
        onSaveClick = { periodicityData ->
            viewModel.obtainEvent(
                CreateCheckViewEvent.OnSavePeriodicityButtonClicked(
                    periodicityData.copy(periodicityDescription = periodicityDescription(context, periodicityData))
                )
            )
            navController.navigateUp()
        },
        onCancelClick = { navController.navigateUp() },
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PeriodicitySelectionScreen(
    initialData: PeriodicityData,
    onSaveClick: (PeriodicityData) -> Unit,
    onCancelClick: () -> Unit,
) {
    val context = LocalContext.current
    // remember without a key copies initialData only on first composition, so later changes to the
    // view model's periodicityData do not reset the edits while this screen stays composed.
    var data by remember { mutableStateOf(initialData) }
    // Errors stay hidden until the first rejected Save; after that the flags follow emptyFields on
    // every recomposition, so a field's error clears as soon as its value becomes valid.
    var showErrors by remember { mutableStateOf(false) }
    // Holds one BringIntoViewRequester per field type, created on first use through getOrPut and
    // reused across recompositions; it is a plain map, so adding entries does not trigger
    // recomposition.
    val requesters = remember { mutableMapOf<PeriodicityRequesterFieldType, BringIntoViewRequester>() }
    // Recomputed on every recomposition from the current copy and shared by the error flags, the
    // result text and the Save check. Example: MONTHLY with SPECIFIC_DAY_OF_MONTH and dayOfMonth
    // "32" gives [DAY_OF_MONTH], so the result text is blank and Save only turns on showErrors.
    val emptyFields = emptyRequiredFields(data)

    AppScreen(
        topBarTitle = stringResource(id = R.string.checklist_create_check_notifications_periodicity_title),
        titleSize = 24.sp,
        onBackClick = onCancelClick,
    ) {
        // weight(1f) gives the scrolling field area whatever height is left after the buttons
        // below, so Save and Cancel stay outside the scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
                .testTag(PeriodicitySelectionScreenTestTags.Root),
        ) {
            VerticalSpacer(16.dp)
            // Only periodicity itself changes here; the mode-specific values in data are kept, so
            // switching to another mode and back restores what was entered. The option ids are
            // enum ordinals, which selectedEntry turns back into an entry.
            BasicListField(
                modifier = Modifier.testTag(PeriodicitySelectionScreenTestTags.PeriodicityField),
                title = stringResource(id = R.string.checklist_create_check_notifications_periodicity_title),
                tooltipTextResId = null,
                isEnabled = true,
                placeholderResId = R.string.checklist_create_check_result_default_periodicity_value,
                items = enumOptions(context, NotificationPeriodicity.entries, data.periodicity) { it.labelRes },
                isMultipleChoices = false,
                bringIntoViewRequester = remember { BringIntoViewRequester() },
                onCheckedChange = { options ->
                    selectedEntry(options, NotificationPeriodicity.entries)?.let { data = data.copy(periodicity = it) }
                },
                hasError = false,
                focusRequester = null,
            )
            // NONE hides every detail field, and requiredFields returns nothing for it, so Save
            // goes through at once.
            if (data.periodicity != NotificationPeriodicity.NONE) {
                VerticalSpacer(20.dp)
                // DAILY falls into the else branch: it has no extra choices, only the repeat
                // interval and quantity fields below.
                when (data.periodicity) {
                    NotificationPeriodicity.WEEKLY -> {
                        BasicListField(
                            modifier = Modifier.testTag(PeriodicitySelectionScreenTestTags.RepetitionByWeekField),
                            title = stringResource(id = R.string.checklist_create_check_periodicity_repetition_title),
                            tooltipTextResId = null,
                            isEnabled = true,
                            placeholderResId = R.string.checklist_create_check_quantity_placeholder,
                            items = enumOptions(context, RepetitionByWeek.entries, data.repetitionByWeek) { it.labelRes },
                            isMultipleChoices = false,
                            bringIntoViewRequester = remember { BringIntoViewRequester() },
                            onCheckedChange = { options ->
                                selectedEntry(options, RepetitionByWeek.entries)?.let { data = data.copy(repetitionByWeek = it) }
                            },
                            hasError = false,
                            focusRequester = null,
                        )
                        // Days are picked only for SPECIFIC_DAY_OF_WEEK; with ANY_DAY_OF_WEEK the
                        // daysOfWeek list keeps its old content, but requiredFields no longer asks
                        // for it.
                        if (data.repetitionByWeek == RepetitionByWeek.SPECIFIC_DAY_OF_WEEK) {
                            VerticalSpacer(20.dp)
                            // Multiple choice writes daysOfWeek by filtering WeekDay.entries
                            // against the selected ids, so the list comes out in enum order
                            // without duplicates, whatever order the days were tapped in. Example:
                            // selected ids "4" and "0" give entries 0 and 4 in that order, which
                            // is also the order periodicityDescription joins them.
                            BasicListField(
                                modifier = Modifier.testTag(PeriodicitySelectionScreenTestTags.DayOfWeekField),
                                title = stringResource(id = R.string.checklist_create_check_periodicity_day_of_week_title),
                                tooltipTextResId = null,
                                isEnabled = true,
                                placeholderResId = R.string.checklist_create_check_quantity_placeholder,
                                items = WeekDay.entries.map { day ->
                                    ListOptionData(
                                        id = day.ordinal.toString(),
                                        title = context.getString(day.labelRes),
                                        abbreviatedTitle = context.getString(day.abbreviatedLabelRes),
                                        isSelected = day in data.daysOfWeek,
                                    )
                                },
                                isMultipleChoices = true,
                                bringIntoViewRequester = requesters.getOrPut(PeriodicityRequesterFieldType.DAY_OF_WEEK) { BringIntoViewRequester() },
                                onCheckedChange = { options ->
                                    data = data.copy(
                                        daysOfWeek = WeekDay.entries.filter { day ->
                                            options.any { it.id == day.ordinal.toString() }
                                        }
                                    )
                                },
                                hasError = showErrors && PeriodicityRequesterFieldType.DAY_OF_WEEK in emptyFields,
                                focusRequester = null,
                            )
                        }
                    }

                    NotificationPeriodicity.MONTHLY -> {
                        BasicListField(
                            modifier = Modifier.testTag(PeriodicitySelectionScreenTestTags.RepetitionByMonthField),
                            title = stringResource(id = R.string.checklist_create_check_periodicity_repetition_title),
                            tooltipTextResId = null,
                            isEnabled = true,
                            placeholderResId = R.string.checklist_create_check_quantity_placeholder,
                            items = enumOptions(context, RepetitionByMonth.entries, data.repetitionByMonth) { it.labelRes },
                            isMultipleChoices = false,
                            bringIntoViewRequester = remember { BringIntoViewRequester() },
                            onCheckedChange = { options ->
                                selectedEntry(options, RepetitionByMonth.entries)?.let { data = data.copy(repetitionByMonth = it) }
                            },
                            hasError = false,
                            focusRequester = null,
                        )
                        // The sub-fields depend on the monthly mode, and this when names all three
                        // RepetitionByMonth cases handled by requiredFields.
                        when (data.repetitionByMonth) {
                            RepetitionByMonth.SPECIFIC_DAY_OF_MONTH -> {
                                VerticalSpacer(20.dp)
                                // Non-digits are stripped from the input, so "1a5" is stored as
                                // "15". The 1..31 range is not enforced while typing, so "45"
                                // stays in the field and is flagged only through
                                // emptyRequiredFields.
                                BasicTextField(
                                    modifier = Modifier.testTag(PeriodicitySelectionScreenTestTags.DayOfMonthField),
                                    bringIntoViewRequester = requesters.getOrPut(PeriodicityRequesterFieldType.DAY_OF_MONTH) { BringIntoViewRequester() },
                                    title = stringResource(id = R.string.checklist_create_check_periodicity_day_of_month_title),
                                    placeholderResId = R.string.checklist_create_check_quantity_placeholder,
                                    value = data.dayOfMonth,
                                    isEnabled = true,
                                    hasError = showErrors && PeriodicityRequesterFieldType.DAY_OF_MONTH in emptyFields,
                                    focusRequester = null,
                                ) { input ->
                                    data = data.copy(dayOfMonth = input.filter(Char::isDigit))
                                }
                            }

                            // This mode uses weekOfMonth and the single dayOfWeek, not the weekly
                            // daysOfWeek list; both single-choice fields always hold a value, so
                            // neither is a required field.
                            RepetitionByMonth.SPECIFIC_DAY_OF_WEEK -> {
                                VerticalSpacer(20.dp)
                                BasicListField(
                                    modifier = Modifier.testTag(PeriodicitySelectionScreenTestTags.WeekOfMonthField),
                                    title = stringResource(id = R.string.checklist_create_check_periodicity_week_of_month_title),
                                    tooltipTextResId = null,
                                    isEnabled = true,
                                    placeholderResId = R.string.checklist_create_check_quantity_placeholder,
                                    items = enumOptions(context, WeekOfMonth.entries, data.weekOfMonth) { it.labelRes },
                                    isMultipleChoices = false,
                                    bringIntoViewRequester = remember { BringIntoViewRequester() },
                                    onCheckedChange = { options ->
                                        selectedEntry(options, WeekOfMonth.entries)?.let { data = data.copy(weekOfMonth = it) }
                                    },
                                    hasError = false,
                                    focusRequester = null,
                                )
                                VerticalSpacer(20.dp)
                                // Shares the DayOfWeekField test tag with the weekly multi-choice
                                // field; the two cannot appear together because they sit in
                                // different periodicity branches.
                                BasicListField(
                                    modifier = Modifier.testTag(PeriodicitySelectionScreenTestTags.DayOfWeekField),
                                    title = stringResource(id = R.string.checklist_create_check_periodicity_day_of_week_title),
                                    tooltipTextResId = null,
                                    isEnabled = true,
                                    placeholderResId = R.string.checklist_create_check_quantity_placeholder,
                                    items = enumOptions(context, WeekDay.entries, data.dayOfWeek) { it.labelRes },
                                    isMultipleChoices = false,
                                    bringIntoViewRequester = remember { BringIntoViewRequester() },
                                    onCheckedChange = { options ->
                                        selectedEntry(options, WeekDay.entries)?.let { data = data.copy(dayOfWeek = it) }
                                    },
                                    hasError = false,
                                    focusRequester = null,
                                )
                            }

                            // No extra field here; requiredFields lists only REPETITION_QUANTITY
                            // for this mode, so the repeat-interval field below is hidden as well.
                            RepetitionByMonth.ANY_DAY_OF_MONTH -> Unit
                        }
                    }

                    else -> Unit
                }
                // Visibility comes from requiredFields, so the field is shown exactly when
                // validation checks it: for DAILY, WEEKLY and the two specific monthly modes.
                if (PeriodicityRequesterFieldType.REPEAT_INTERVAL in requiredFields(data)) {
                    VerticalSpacer(20.dp)
                    // Only digits are kept. A blank value, zero or a number too large for Int is
                    // accepted here and flagged by emptyRequiredFields.
                    BasicTextField(
                        modifier = Modifier.testTag(PeriodicitySelectionScreenTestTags.RepeatIntervalField),
                        bringIntoViewRequester = requesters.getOrPut(PeriodicityRequesterFieldType.REPEAT_INTERVAL) { BringIntoViewRequester() },
                        title = stringResource(id = R.string.checklist_create_check_periodicity_repeat_interval_title),
                        placeholderResId = R.string.checklist_create_check_quantity_placeholder,
                        value = data.repeatInterval,
                        isEnabled = true,
                        hasError = showErrors && PeriodicityRequesterFieldType.REPEAT_INTERVAL in emptyFields,
                        focusRequester = null,
                    ) { input ->
                        data = data.copy(repeatInterval = input.filter(Char::isDigit))
                    }
                }
                VerticalSpacer(20.dp)
                // Shown for every periodicity except NONE, matching requiredFields, which lists
                // REPETITION_QUANTITY in each of those cases.
                BasicTextField(
                    modifier = Modifier.testTag(PeriodicitySelectionScreenTestTags.RepetitionQuantityField),
                    bringIntoViewRequester = requesters.getOrPut(PeriodicityRequesterFieldType.REPETITION_QUANTITY) { BringIntoViewRequester() },
                    title = stringResource(id = R.string.checklist_create_check_periodicity_repetition_quantity_title),
                    placeholderResId = R.string.checklist_create_check_quantity_placeholder,
                    value = data.repetitionQuantity,
                    isEnabled = true,
                    hasError = showErrors && PeriodicityRequesterFieldType.REPETITION_QUANTITY in emptyFields,
                    focusRequester = null,
                ) { input ->
                    data = data.copy(repetitionQuantity = input.filter(Char::isDigit))
                }
            }
            VerticalSpacer(20.dp)
            // The preview is the same text the route stores on Save. It stays blank while any
            // required field fails, so it appears only once every required value passes.
            Text(
                modifier = Modifier.testTag(PeriodicitySelectionScreenTestTags.ResultView),
                text = if (emptyFields.isEmpty()) periodicityDescription(context, data) else "",
            )
            VerticalSpacer(8.dp)
        }
        VerticalSpacer(12.dp)
        // Save is always enabled; the check runs on click against the emptyFields of the current
        // recomposition.
        QCButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(PeriodicitySelectionScreenTestTags.SaveButton),
            textId = R.string.checklist_edit_create_corrective_action_save_button_text,
            enabled = true,
            onClick = {
                if (emptyFields.isEmpty()) {
                    onSaveClick(data)
                } else {
                    // A rejected Save only reveals the error flags. The flag is not reset
                    // afterwards, so each error stays visible until its value becomes valid.
                    showErrors = true
                }
            },
        )
        VerticalSpacer(4.dp)
        QCOutlinedButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag(PeriodicitySelectionScreenTestTags.CancelButton),
            textId = R.string.cancel,
            onClick = onCancelClick,
        )
        VerticalSpacer(8.dp)
    }
}

/**
 * Поля, которые нужно заполнить для выбранной периодичности.
 */
internal fun requiredFields(data: PeriodicityData): List<PeriodicityRequesterFieldType> = when (data.periodicity) {
    // NONE needs nothing, which also makes emptyRequiredFields empty.
    NotificationPeriodicity.NONE -> emptyList()
    NotificationPeriodicity.DAILY -> listOf(
        PeriodicityRequesterFieldType.REPETITION_QUANTITY,
        PeriodicityRequesterFieldType.REPEAT_INTERVAL,
    )
    // listOfNotNull drops DAY_OF_WEEK when takeIf returns null, so days are required only in
    // SPECIFIC_DAY_OF_WEEK mode.
    NotificationPeriodicity.WEEKLY -> listOfNotNull(
        PeriodicityRequesterFieldType.REPETITION_QUANTITY,
        PeriodicityRequesterFieldType.REPEAT_INTERVAL,
        PeriodicityRequesterFieldType.DAY_OF_WEEK.takeIf { data.repetitionByWeek == RepetitionByWeek.SPECIFIC_DAY_OF_WEEK },
    )
    // Week of month and day of week are not listed for SPECIFIC_DAY_OF_WEEK because a
    // single-choice enum field always holds a value.
    NotificationPeriodicity.MONTHLY -> when (data.repetitionByMonth) {
        RepetitionByMonth.SPECIFIC_DAY_OF_MONTH -> listOf(
            PeriodicityRequesterFieldType.REPETITION_QUANTITY,
            PeriodicityRequesterFieldType.DAY_OF_MONTH,
            PeriodicityRequesterFieldType.REPEAT_INTERVAL,
        )
        RepetitionByMonth.SPECIFIC_DAY_OF_WEEK -> listOf(
            PeriodicityRequesterFieldType.REPETITION_QUANTITY,
            PeriodicityRequesterFieldType.REPEAT_INTERVAL,
        )
        // Any day of the month needs only the quantity, so the screen also hides the repeat
        // interval.
        RepetitionByMonth.ANY_DAY_OF_MONTH -> listOf(PeriodicityRequesterFieldType.REPETITION_QUANTITY)
    }
}

/**
 * Незаполненные обязательные поля: пустые числа (или ноль) и не выбранные дни недели.
 */
internal fun emptyRequiredFields(data: PeriodicityData): List<PeriodicityRequesterFieldType> =
    requiredFields(data).filter { field ->
        when (field) {
            // A blank or unparsable string becomes 0 and fails: "" and "0" are flagged, while
            // "007" parses to 7 and passes. A digit string beyond Int range, such as
            // "99999999999", gives null and is flagged too.
            PeriodicityRequesterFieldType.REPETITION_QUANTITY -> (data.repetitionQuantity.toIntOrNull() ?: 0) < 1
            PeriodicityRequesterFieldType.REPEAT_INTERVAL -> (data.repeatInterval.toIntOrNull() ?: 0) < 1
            // Any value from 1 to 31 passes for every month; days that short months lack are not
            // checked here.
            PeriodicityRequesterFieldType.DAY_OF_MONTH -> (data.dayOfMonth.toIntOrNull() ?: 0) !in 1..31
            // Only the weekly multi-choice list can be empty.
            PeriodicityRequesterFieldType.DAY_OF_WEEK -> data.daysOfWeek.isEmpty()
        }
    }

/**
 * Текст выбранной периодичности для поля экрана создания проверки.
 */
internal fun periodicityDescription(context: Context, data: PeriodicityData): String = when (data.periodicity) {
    // NONE reuses the placeholder string of the periodicity field.
    NotificationPeriodicity.NONE -> context.getString(R.string.checklist_create_check_result_default_periodicity_value)
    // Numbers go into the format as the typed strings, without parsing, with repeatInterval first
    // and repetitionQuantity second.
    NotificationPeriodicity.DAILY -> context.getString(
        R.string.checklist_create_check_periodicity_description_daily,
        data.repeatInterval,
        data.repetitionQuantity,
    )
    NotificationPeriodicity.WEEKLY -> if (data.repetitionByWeek == RepetitionByWeek.ANY_DAY_OF_WEEK) {
        context.getString(
            R.string.checklist_create_check_periodicity_description_weekly_any_day,
            data.repeatInterval,
            data.repetitionQuantity,
        )
    } else {
        // Days are joined with joinToString's default ", " separator in the order of daysOfWeek,
        // which the screen keeps in enum order. Two selected days give their two abbreviated
        // labels separated by a comma and a space.
        context.getString(
            R.string.checklist_create_check_periodicity_description_weekly,
            data.repeatInterval,
            data.daysOfWeek.joinToString { context.getString(it.abbreviatedLabelRes) },
            data.repetitionQuantity,
        )
    }
    NotificationPeriodicity.MONTHLY -> when (data.repetitionByMonth) {
        RepetitionByMonth.SPECIFIC_DAY_OF_MONTH -> context.getString(
            R.string.checklist_create_check_periodicity_description_monthly_day,
            data.dayOfMonth,
            data.repeatInterval,
            data.repetitionQuantity,
        )
        // Week of month and day of week are passed as localized labels, resolved before the outer
        // format call.
        RepetitionByMonth.SPECIFIC_DAY_OF_WEEK -> context.getString(
            R.string.checklist_create_check_periodicity_description_monthly_week_day,
            context.getString(data.weekOfMonth.labelRes),
            context.getString(data.dayOfWeek.labelRes),
            data.repeatInterval,
            data.repetitionQuantity,
        )
        // Only the quantity is used; interval and day values held in data are ignored in this
        // mode.
        RepetitionByMonth.ANY_DAY_OF_MONTH -> context.getString(
            R.string.checklist_create_check_periodicity_description_monthly_any_day,
            data.repetitionQuantity,
        )
    }
}

/**
 * Builds single-choice options: the id is each entry's ordinal as text, and only the entry equal
 * to selected is marked. Every call here passes a full entries list, so exactly one option is
 * selected.
 */
private fun <T : Enum<T>> enumOptions(
    context: Context,
    entries: List<T>,
    selected: T,
    labelRes: (T) -> Int,
): List<ListOptionData> = entries.map { entry ->
    ListOptionData(
        id = entry.ordinal.toString(),
        title = context.getString(labelRes(entry)),
        isSelected = entry == selected,
    )
}

/**
 * Reverses enumOptions: the first option's id is parsed as an ordinal and looked up in entries. An
 * empty list, a non-numeric id or an out-of-range ordinal gives null, and callers then keep the
 * previous value through ?.let. Example: an option with id "2" gives entries[2].
 */
private fun <T : Enum<T>> selectedEntry(options: List<ListOptionData>, entries: List<T>): T? =
    options.firstOrNull()?.id?.toIntOrNull()?.let { entries.getOrNull(it) }

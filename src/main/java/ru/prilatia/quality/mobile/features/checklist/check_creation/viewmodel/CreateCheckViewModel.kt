/*
 * Runs the check-creation screen. It loads templates and employees into the view state, turns UI
 * events into state changes or one-shot navigation actions, and submits the form through the
 * checklist repository. Every handler replaces viewState with a copy, so later steps in a handler
 * see the writes of earlier ones. A periodicity choice goes through setPeriodicityData, which
 * picks a start instant with the date helpers at the bottom and derives the end with
 * calculateEndDate; editing the start date later derives the end the same way. Submission
 * validates first, then posts on the IO dispatcher and either leaves with a result or shows an
 * error dialog chosen by exception type.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckNoRights
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleIntervalGreaterThanDay
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleIntervalGreaterThanMonth
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleIntervalGreaterThanWeek
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleIntervalGreaterThanYear
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleIntervalInThePast
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleStartAfterEnd
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationPeriodicity
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationTimeBeforeType
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByMonth
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByWeek
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.WeekDay
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.employees.EmployeeRepository
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.CreateCheckDialogType
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.CreateCheckViewAction
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.CreateCheckViewEvent
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.CreateCheckViewState
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.PeriodicityData
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.RequesterFieldType
import ru.prilatia.quality.mobile.features.logging.logE

@HiltViewModel
class CreateCheckViewModel @Inject constructor(
    private val checklistRepository: ChecklistRepository,
    private val employeeRepository: EmployeeRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<CreateCheckViewState, CreateCheckViewAction, CreateCheckViewEvent>(initialState = CreateCheckViewState()) {
    /**
     * Read once from the navigation arguments under the key "fixedTemplateId". When it is
     * non-null, loadScreenData preselects the template with this id and setFixedTemplateIfPassedId
     * locks the template field.
     */
    val fixedTemplateId: String? = savedStateHandle["fixedTemplateId"]

    init {
        // Starts loading as soon as the view model is created, so the lists fill in without any
        // event from the screen.
        loadScreenData()
    }

    /**
     * Single entry point for UI events. Each branch either edits viewState or sets viewAction, the
     * one-shot command the screen consumes.
     */
    override fun obtainEvent(viewEvent: CreateCheckViewEvent) {
        when (viewEvent) {
            is CreateCheckViewEvent.OnTemplatesLoaded -> viewState =
                viewState.copy(templates = viewEvent.templates)

            is CreateCheckViewEvent.OnResponsibleEmployeesLoaded -> viewState =
                viewState.copy(responsibleEmployees = viewEvent.responsibleEmployees)

            is CreateCheckViewEvent.OnCheckNameChanged -> textFieldChanged(
                input = viewEvent.input, fieldType = viewEvent.fieldType
            )

            is CreateCheckViewEvent.OnCheckedChanged -> toggleItemsSelection(
                options = viewEvent.options, fieldType = viewEvent.fieldType
            )

            is CreateCheckViewEvent.OnPeriodicityChanged -> viewState =
                viewState.copy(periodicity = viewEvent.periodicity)

            is CreateCheckViewEvent.OnSavePeriodicityButtonClicked -> setPeriodicityData(
                viewEvent.periodicityData
            )

            // The screen reports that it has handled the action, and clearing it keeps the same
            // navigation from running again.
            CreateCheckViewEvent.ActionInvoked -> viewAction = null

            CreateCheckViewEvent.OnCreateCheckButtonClicked -> postCreateCheckForm()

            // Sent by the screen after a failed validation pass. It only resets the trigger flag
            // (see onValidationFailed).
            CreateCheckViewEvent.OnValidationFailed -> onValidationFailed()

            CreateCheckViewEvent.OnPeriodicityFieldClicked -> {
                viewAction = CreateCheckViewAction.OpenPeriodicitySelectionScreen
            }

            is CreateCheckViewEvent.DefaultPeriodicityValueSet -> viewState = viewState.copy(
                periodicityData = viewState.periodicityData.copy(
                    periodicityDescription = viewEvent.defaultValue
                )
            )

            CreateCheckViewEvent.OnBackClicked -> handleBack()
            // Closes the exit dialog and leaves without a result, so the previous screen gets no
            // signal that a check was created.
            CreateCheckViewEvent.OnConfirmExitClicked -> {
                viewState = viewState.copy(dialogType = null)
                viewAction = CreateCheckViewAction.Back(withResult = false)
            }
            is CreateCheckViewEvent.OnDismissDialogClicked -> {
                viewState = viewState.copy(dialogType = null)
            }

            is CreateCheckViewEvent.OnDateTimeChanged -> {
                // The same event carries both pickers, and the flag selects which date is written.
                // Only a start date change also derives the end date.
                if (viewEvent.iStartDate) {
                    setStartDate(viewEvent.value)
                } else {
                    setEndDate(viewEvent.value)
                }
            }

            is CreateCheckViewEvent.OnNotifyCheckedChanged -> {
                // Order matters: the flag is flipped first, and the next call reads the new value
                // to decide whether the TIME field is kept.
                toggleNotifyByTimeCheckbox()
                addOrRemoveNotifyByTimeFieldForValidation()
            }
        }
    }

    private fun toggleNotifyByTimeCheckbox() {
        viewState = viewState.copy(isNotifyTimeChecked = !viewState.isNotifyTimeChecked)
    }

    /**
     * Keeps RequesterFieldType.TIME in textFieldsValues only while the notify checkbox is on. When
     * it is re-checked, the last typed value comes back from notifyTime, or "" if nothing was
     * typed. postCreateCheckForm reads TIME from this map, so an unchecked box sends notifyByTime
     * = null.
     */
    private fun addOrRemoveNotifyByTimeFieldForValidation() {
        val newMap = viewState.textFieldsValues.toMutableMap()
        if (viewState.isNotifyTimeChecked) {
            newMap[RequesterFieldType.TIME] = viewState.notifyTime ?: ""
        } else {
            newMap.remove(RequesterFieldType.TIME)
        }
        viewState = viewState.copy(textFieldsValues = newMap)
    }

    private fun handleBack() {
        // Если по умолчанию все пустые и ничего не выбрано, можно сразу выйти
        val requiredFields = 6
        // Six empty required fields plus default periodicity, ignoring its description, mean
        // nothing was entered, so the screen exits without asking. requiredFields must match the
        // number of required fields the state tracks.
        if (viewState.emptyRequiredFields.size == requiredFields && viewState.periodicityData.equalsWithoutPeriodicityDescription(PeriodicityData())) {
            viewAction = CreateCheckViewAction.Back(withResult = false)
        } else {
            // The dialog stays open until OnConfirmExitClicked or OnDismissDialogClicked sets
            // dialogType back to null.
            viewState = viewState.copy(dialogType = CreateCheckDialogType.EXIT_CONFIRMATION)
        }
    }

    /**
     * Must run after the templates are in the state, because it looks up the template already
     * marked as selected. loadScreenData sets that mark by comparing ids with fixedTemplateId and
     * then calls this. The selected template is also copied into listOptionsFieldsValues, so the
     * form sees the field as filled.
     */
    internal fun setFixedTemplateIfPassedId() {
        if (fixedTemplateId != null) {
            viewState = viewState.copy(isTemplateFixed = true)
            val fixedTemplate = viewState.templates.first { template ->
                template.isSelected
            }
            updateListFieldValue(RequesterFieldType.TEMPLATE, listOf(fixedTemplate))
        }
    }

    /**
     * Stores any text field by type. TIME is also copied into notifyTime, so the value survives
     * when the notify checkbox removes TIME from the map and later restores it.
     */
    private fun textFieldChanged(input: String, fieldType: RequesterFieldType) {
        val newValues = viewState.textFieldsValues.toMutableMap().apply {
            put(fieldType, input)
        }
        viewState = viewState.copy(
            notifyTime = if (fieldType == RequesterFieldType.TIME) input else viewState.notifyTime,
            textFieldsValues = newValues
        )
    }

    /**
     * Runs on the IO dispatcher. Each source is read from local storage first, and the repository
     * refresh runs only when that read returns an empty list. Any exception is logged and nothing
     * else happens, so the state keeps its empty defaults.
     */
    private fun loadScreenData() = viewModelScope.launch(Dispatchers.IO) {
        runCatching {
            val templates = checklistRepository.getAllTemplates().takeIf { it.isNotEmpty() }
                ?: checklistRepository.refreshTemplates()

            val employees = employeeRepository.getAllEmployees().takeIf { it.isNotEmpty() }
                ?: employeeRepository.refreshEmployees()

            // One option list, titled by employee role and with nothing selected, is used as the
            // start value for both the responsible and the notify pickers. After that each picker
            // changes its own copy in state.
            val employeesOptions = employees.map { employee ->
                ListOptionData(
                    id = employee.id,
                    title = employee.role,
                    isSelected = false
                )
            }

            // State writes and the fixed-template lookup happen back on the main dispatcher, after
            // both lists are built.
            withContext(Dispatchers.Main) {
                viewState = viewState.copy(
                    responsibleEmployees = employeesOptions,
                    notifyEmployees = employeesOptions,
                    templates = templates.map { template ->
                        ListOptionData(
                            id = template.id,
                            title = template.title,
                            isSelected = template.id == fixedTemplateId
                        )
                    }
                )
                setFixedTemplateIfPassedId()
            }
        }.onFailure { th ->
            logE(TAG, "Failed to load screen data", th)
        }
    }

    /**
     * Applies a picker result to the matching list and mirrors the updated list into
     * listOptionsFieldsValues. Field types that are not listed here are ignored.
     */
    private fun toggleItemsSelection(
        options: List<ListOptionData>,
        fieldType: RequesterFieldType
    ) {
        when (fieldType) {
            RequesterFieldType.TEMPLATE -> {
                val allItems = viewState.templates
                val updated = getUpdatedItems(allItems, options)
                viewState = viewState.copy(templates = updated)
                updateListFieldValue(fieldType, updated)
            }

            RequesterFieldType.RESPONSIBLE_EMPLOYEES -> {
                val allItems = viewState.responsibleEmployees
                val updated = getUpdatedItems(allItems, options)
                viewState = viewState.copy(responsibleEmployees = updated)
                updateListFieldValue(fieldType, updated)
            }

            RequesterFieldType.NOTIFY_EMPLOYEES -> {
                val allItems = viewState.notifyEmployees
                val updated = getUpdatedItems(allItems, options)
                viewState = viewState.copy(notifyEmployees = updated)
                updateListFieldValue(fieldType, updated)
            }

            RequesterFieldType.NOTIFY_BY_TIME -> {
                // Only the first option's id is kept, or "" when the picker returns none.
                // postCreateCheckForm later parses this id as an index into
                // NotificationTimeBeforeType.entries.
                viewState = viewState.copy(selectedNotificationByTimeOptionId = options.firstOrNull()?.id ?: "")
            }

            else -> {
                // nothing to do
            }
        }
    }

    /**
     * Builds a new map with the entry replaced rather than changing the current one, so the copied
     * state holds its own map.
     */
    private fun updateListFieldValue(
        fieldType: RequesterFieldType,
        updated: List<ListOptionData>
    ) {
        viewState = viewState.copy(
            listOptionsFieldsValues = viewState.listOptionsFieldsValues
                .toMutableMap()
                .also {
                    it[fieldType] = updated
                }
        )
    }

    /**
     * Marks selection by id: an item is selected only if its id appears in selectedItems. Ids that
     * are not in allItems are dropped. For example, with allItems a, b, c and a selection of c and
     * x, only c ends up selected.
     */
    private fun getUpdatedItems(
        allItems: List<ListOptionData>,
        selectedItems: List<ListOptionData>
    ): List<ListOptionData> {
        val selectedIds = selectedItems.map { itemData -> itemData.id }.toSet()
        return allItems.map { listItem ->
            listItem.copy(isSelected = listItem.id in selectedIds)
        }
    }

    private fun isFormValidated(): Boolean {
        // Turning on showFieldsErrors and validationTriggered comes before reading firstErrorFieldType.
        // OnValidationFailed later clears validationTriggered.
        viewState = viewState.copy(showFieldsErrors = true, validationTriggered = true)
        return viewState.firstErrorFieldType == null
    }

    /**
     * showFieldsErrors is left true, so the field errors stay visible after the failed attempt.
     */
    private fun onValidationFailed() {
        viewState = viewState.copy(validationTriggered = false)
    }

    /**
     * The start date is written first, so a null value clears the start and leaves the old end
     * date as it was. A non-null start derives a new end from the current periodicity settings,
     * which replaces any end chosen earlier.
     */
    private fun setStartDate(startDate: Instant?) {
        viewState = viewState.copy(
            periodicityData = viewState.periodicityData.copy(startDate = startDate),
        )
        if (startDate == null) return
        val endDate = calculateEndDate(
            startDate = startDate,
            periodicityData = viewState.periodicityData
        )
        viewState = viewState.copy(
            periodicityData = viewState.periodicityData.copy(endDate = endDate),
        )
    }

    /**
     * Sets the end date as given, with no check against the start. Mismatches come back from the
     * server as the ErrSchedule* errors handled in handleErrors.
     */
    private fun setEndDate(endDate: Instant?) {
        viewState = viewState.copy(
            periodicityData = viewState.periodicityData.copy(endDate = endDate)
        )
    }

    /**
     * Replaces the whole periodicityData with the submitted one plus new start and end instants,
     * so dates chosen earlier are dropped. Each start keeps the current clock time and moves only
     * the date.
     */
    private fun setPeriodicityData(periodicityData: PeriodicityData) {
        val startDate = if (
            periodicityData.periodicity == NotificationPeriodicity.WEEKLY
            && periodicityData.repetitionByWeek == RepetitionByWeek.SPECIFIC_DAY_OF_WEEK
        ) {
            // если выбраны все дни недели, начинаем с текущего момента
            if (periodicityData.daysOfWeek.size == 7) {
                Instant.now()
            } else {
                // Only the first entry of daysOfWeek sets the start. For example, with days Friday
                // and Monday on a Wednesday, the start is this Friday at the current time.
                val daysOfWeek = periodicityData.daysOfWeek.first().let {
                    when(it) {
                        WeekDay.MONDAY -> DayOfWeek.MONDAY
                        WeekDay.TUESDAY -> DayOfWeek.TUESDAY
                        WeekDay.WEDNESDAY -> DayOfWeek.WEDNESDAY
                        WeekDay.THURSDAY -> DayOfWeek.THURSDAY
                        WeekDay.FRIDAY -> DayOfWeek.FRIDAY
                        WeekDay.SATURDAY -> DayOfWeek.SATURDAY
                        WeekDay.SUNDAY -> DayOfWeek.SUNDAY
                    }
                }
                nextWeekdayInstantKeepingTime(
                    from = Instant.now(),
                    target = daysOfWeek
                )
            }
        } else if (
            periodicityData.periodicity == NotificationPeriodicity.MONTHLY
            && periodicityData.repetitionByMonth == RepetitionByMonth.SPECIFIC_DAY_OF_WEEK
        ) {
            val dayOfWeek = periodicityData.dayOfWeek.let {
                when(it) {
                    WeekDay.MONDAY -> DayOfWeek.MONDAY
                    WeekDay.TUESDAY -> DayOfWeek.TUESDAY
                    WeekDay.WEDNESDAY -> DayOfWeek.WEDNESDAY
                    WeekDay.THURSDAY -> DayOfWeek.THURSDAY
                    WeekDay.FRIDAY -> DayOfWeek.FRIDAY
                    WeekDay.SATURDAY -> DayOfWeek.SATURDAY
                    WeekDay.SUNDAY -> DayOfWeek.SUNDAY
                }
            }
            // weekOfMonth is zero-based by ordinal, so the first entry means nth = 1. The helper
            // falls back to the last occurrence when the month has fewer than nth of them.
            nextNthWeekdayOfMonthClamped(
                from = Instant.now(),
                target = dayOfWeek,
                nth = periodicityData.weekOfMonth.ordinal + 1
            )
        } else if (
            periodicityData.periodicity == NotificationPeriodicity.MONTHLY
            && periodicityData.repetitionByMonth == RepetitionByMonth.SPECIFIC_DAY_OF_MONTH
        ) {
            nextDayOfMonth(
                from = Instant.now(),
                dayOfMonth = periodicityData.dayOfMonth.toInt()
            )
        }
        else {
            Instant.now()
        }

        val endDate = calculateEndDate(
            startDate = startDate,
            periodicityData = periodicityData
        )

        viewState = viewState.copy(
            periodicityData = periodicityData.copy(
                startDate = startDate,
                endDate = endDate
            )
        )
    }

    /**
     * Only two cases give a longer window: WEEKLY with ANY_DAY_OF_WEEK ends on the Sunday of the
     * start's week, and MONTHLY with ANY_DAY_OF_MONTH ends on the last day of the start's month.
     * All other cases end one hour after the start. For example, a Wednesday 10:00 start with any
     * weekday ends on Sunday at 23:59:59.999999999.
     */
    private fun calculateEndDate(startDate: Instant, periodicityData: PeriodicityData): Instant {
        val endDate = when(periodicityData.periodicity) {
            NotificationPeriodicity.DAILY -> {
                startDate.plus(1, ChronoUnit.HOURS)
            }
            NotificationPeriodicity.WEEKLY -> {
                 if (periodicityData.repetitionByWeek == RepetitionByWeek.ANY_DAY_OF_WEEK) {
                    // если выбрана проверка в любой день недели, то дата окончания — конец недели
                    endOfWeek(startDate)
                } else {
                    // если выбраны конкретные дни недели, то дата окончания +1 час со стартовой датой
                    startDate.plus(1, ChronoUnit.HOURS)
                }
            }
            NotificationPeriodicity.MONTHLY -> {
                if (
                    periodicityData.repetitionByMonth == RepetitionByMonth.ANY_DAY_OF_MONTH
                ) {
                    // если выбрано смены в любой день месяца, то дата окончания на последнем дне месяца
                    endOfMonth(startDate)
                } else {
                    startDate.plus(1, ChronoUnit.HOURS)
                }
            }
            NotificationPeriodicity.NONE -> {
                // дата окончания через час
                startDate.plus(1, ChronoUnit.HOURS)
            }
        }

        return endDate
    }

    /**
     * Validation runs synchronously on the caller's thread, and the network call starts only if no
     * field error remains.
     */
    private fun postCreateCheckForm() {
        if (isFormValidated()) {
            viewModelScope.launch {
                // Both values are parsed before runCatching, outside the error handling below.
                val notifyBefore = viewState.textFieldsValues[RequesterFieldType.TIME]?.toInt()
                val notifyBeforeType = NotificationTimeBeforeType.entries[viewState.selectedNotificationByTimeOptionId.toInt()]
                runCatching {
                    viewState = viewState.copy(isCheckSending = true)
                    // Any successful result leaves the screen with withResult = true.
                    // isCheckSending is not reset on this path.
                    viewAction = withContext(Dispatchers.IO) {
                        // The result of the call is not used; the let block turns any successful
                        // return into a Back action. The template id comes from
                        // listOptionsFieldsValues, while the employee ids are read from the
                        // selection flags in the lists.
                        checklistRepository.postCreateCheck(
                        checkName = viewState.textFieldsValues[RequesterFieldType.CHECK_NAME] ?: "",
                        templateId = viewState.listOptionsFieldsValues[RequesterFieldType.TEMPLATE]?.first { it.isSelected }?.id ?: "",
                        responsibleEmployeesIds = viewState.responsibleEmployees.filter { it.isSelected }.map { it.id },
                        notifyEmployeesIds = viewState.notifyEmployees.filter { it.isSelected }.map { it.id },
                        periodicityData = viewState.periodicityData,
                        notifyByTime = if (notifyBefore != null) notifyBefore to notifyBeforeType else null
                        )
                    }.let {
                        CreateCheckViewAction.Back(withResult = true)
                    }
                }.onFailure { th ->
                    logE(TAG, "Failed to postCreateCheckForm", th)
                    // The dialog is set before isCheckSending is cleared.
                    handleErrors(th)
                    viewState = viewState.copy(isCheckSending = false)
                }
            }
        }
    }

    /**
     * Maps known domain exceptions to specific dialogs. Any other exception, including ones not
     * listed, shows CREATE_CHECK_FAILED.
     */
    private fun handleErrors(error: Throwable) {
        val dialogType = when(error) {
            is NoInternetException -> CreateCheckDialogType.NO_INTERNET
            is CheckNoRights -> CreateCheckDialogType.NO_RIGHTS
            is ErrScheduleStartAfterEnd -> CreateCheckDialogType.START_DATE_AFTER_END
            is ErrScheduleIntervalGreaterThanDay -> CreateCheckDialogType.INTERVAL_GREATER_THAN_DAY
            is ErrScheduleIntervalGreaterThanWeek -> CreateCheckDialogType.INTERVAL_GREATER_THAN_WEEK
            is ErrScheduleIntervalGreaterThanMonth -> CreateCheckDialogType.INTERVAL_GREATER_THAN_MONTH
            is ErrScheduleIntervalGreaterThanYear -> CreateCheckDialogType.INTERVAL_GREATER_THAN_YEAR
            is ErrScheduleIntervalInThePast -> CreateCheckDialogType.INTERVAL_IN_THE_PAST
            else -> CreateCheckDialogType.CREATE_CHECK_FAILED
        }

        viewState = viewState.copy(dialogType = dialogType)
    }

    companion object {
        /**
         * Log tag passed to logE in both failure handlers.
         */
        const val TAG = "CreateCheckViewModel"
    }

    /**
     * Возвращает ближайший «данный день недели / время» в любое будущее.
     * @param from   текущий момент
     * @param target искомый день недели (например, DayOfWeek.TUESDAY)
     * @param includeToday если true — сегодня считается кандидатом
     * @param zone   временная зона
     */
    private fun nextWeekdayInstantKeepingTime(
        from: Instant,
        target: DayOfWeek,
        includeToday: Boolean = true,
        zone: ZoneId = ZoneId.systemDefault()
    ): Instant {
        // Works in the given zone, so the weekday and the time of day are both local.
        val now: ZonedDateTime = from.atZone(zone)
        // Days forward to the target weekday, from 0 to 6. For example, from Thursday (4) to
        // Tuesday (2): (2 - 4 + 7) % 7 = 5.
        var delta: Int = (target.value - now.dayOfWeek.value + 7) % 7
        // With the default includeToday = true, a matching weekday returns the same instant as
        // from.
        if (delta == 0 && !includeToday) delta = 7
        // Adds days to the local date and then reattaches the local time, so a daylight-saving
        // change keeps the clock time instead of shifting it by an hour.
        val next = now.toLocalDate().plusDays(delta.toLong()).atTime(now.toLocalTime()).atZone(zone)
        return next.toInstant()
    }

    /**
     * Возвращает n-ый указанный день недели месяца.
     * Если n-го вхождения в месяце нет – берётся последнее.
     * @param from         текущий момент
     * @param target       искомый день недели (например, DayOfWeek.TUESDAY)
     * @param nth          которое по счёту вхождение (1 = первое, 2 = второе)
     * @param includeToday если true – сегодня считается кандидатом (при совпадении даты и времени >= now)
     * @param zone         временная зона
     */
    fun nextNthWeekdayOfMonthClamped(
        from: Instant,
        target: DayOfWeek,
        nth: Int,
        includeToday: Boolean = true,
        zone: ZoneId = ZoneId.systemDefault()
    ): Instant {
        // A value below 1 throws IllegalArgumentException.
        require(nth >= 1) { "nth must be >= 1" }
        val now = from.atZone(zone)
        var ym: YearMonth = YearMonth.from(now)
        while (true) {
            val first = ym.atDay(1)
            val len = ym.lengthOfMonth()
            // Day of month of the first target weekday. For example, in a month starting on
            // Wednesday (3) with Monday (1) as target: ((1 - 3 + 7) % 7) + 1 = 6.
            val firstDow = ((target.value - first.dayOfWeek.value + 7) % 7) + 1 // 1..7
            // How many times the target falls in this month. With day 6 and 30 days: ((30 - 6) /
            // 7) + 1 = 4, that is the 6th, 13th, 20th and 27th.
            val maxNth = ((len - firstDow) / 7) + 1
            val candorMax = minOf(nth, maxNth)
            // With nth = 5 in that month, the value is clamped to 4, so the day is 6 + 3 * 7 = 27.
            val day = firstDow + (candorMax - 1) * 7
            val candidate = ym.atDay(day).atTime(now.toLocalTime()).atZone(zone)
            // A candidate in a later month is always after now, so it is returned without
            // comparing. This limits the loop to two passes.
            if (ym != YearMonth.from(now)) return candidate.toInstant()
            // тот же месяц — проверяем условие "больше/равно сейчас"
            if (candidate.isAfter(now) || (includeToday && !candidate.isBefore(now))) {
                return candidate.toInstant()
            }
            // This month's occurrence has already passed, so the search moves to the next month.
            ym = ym.plusMonths(1)
        }
    }

    private fun nextDayOfMonth(
        from: Instant,
        dayOfMonth: Int,
        includeToday: Boolean = true,
        zone: ZoneId = ZoneId.systemDefault(),
        clampToMonthEnd: Boolean = true
    ): Instant {
        // dayOfMonth outside 1..31 throws IllegalArgumentException.
        require(dayOfMonth in 1..31) { "dayOfMonth must be 1..31" }
        val now = from.atZone(zone)
        var ym = YearMonth.from(now)
        while (true) {
            val len = ym.lengthOfMonth()
            // With clamping on by default, day 31 in a 30-day month becomes the 30th.
            val day = if (clampToMonthEnd) minOf(dayOfMonth, len) else dayOfMonth
            // Without clamping, a month too short for the day is skipped entirely.
            if (!clampToMonthEnd && day > len) { ym = ym.plusMonths(1); continue }
            // Uses the current local time. For example, on the 15th at 10:00 with day 10, this
            // month's candidate is earlier than now, so the loop moves to the 10th of the next
            // month at 10:00.
            val candidate = ym.atDay(day).atTime(now.toLocalTime()).atZone(zone)
            if (ym != YearMonth.from(now)) return candidate.toInstant()
            if (candidate.isAfter(now) || (includeToday && !candidate.isBefore(now))) return candidate.toInstant()
            ym = ym.plusMonths(1)
        }
    }

    private fun endOfWeek(from: Instant, zone: ZoneId = ZoneId.systemDefault()): Instant {
        val z = from.atZone(zone)
        // Sunday is treated as the last day of the week, and a Sunday start stays on the same day.
        // LocalTime.MAX sets the time to 23:59:59.999999999 in the given zone.
        return z.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)).with(LocalTime.MAX).toInstant()
    }

    private fun endOfMonth(from: Instant, zone: ZoneId = ZoneId.systemDefault()): Instant {
        val z = from.atZone(zone)
        // Moves to the last calendar day of the start's month at 23:59:59.999999999 local time.
        // For example, a start on 10 February ends on 28 or 29 February.
        return z.with(TemporalAdjusters.lastDayOfMonth()).with(LocalTime.MAX).toInstant()
    }
}

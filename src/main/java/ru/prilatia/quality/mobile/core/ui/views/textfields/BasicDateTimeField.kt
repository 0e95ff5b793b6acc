/*
 * A read-only date-time input for Compose: tapping the field opens a date picker dialog,
 * confirming it opens a time input dialog, and confirming that combines both picker states through
 * getDatetimeInstant and passes the Instant to onDateTimeChange. The date picker state is shared
 * by three paths: the open handler preselects a day, the clear button nulls it, and the final step
 * reads it. When past dates are not allowed, the private helpers at the end limit which days can
 * be picked, measured from today or from startDateFromRange according to DateRangeType. Below the
 * field, a DateTimeError value is mapped to a localized message.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.misc.addMonthGoStyle
import ru.prilatia.quality.mobile.core.misc.getDatetimeInstant
import ru.prilatia.quality.mobile.core.misc.getHoursFromInstant
import ru.prilatia.quality.mobile.core.misc.getMinutesFromInstant
import ru.prilatia.quality.mobile.core.misc.instantToString
import ru.prilatia.quality.mobile.core.theme.BackgroundLightBlue
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.DateTimeError
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

/**
 * The caller owns the value. The field shows dateTime and reports picks or clears through
 * onDateTimeChange, and only changes its display when the caller passes a new dateTime back in.
 */
@Composable
fun BasicDateTimeField(
    modifier: Modifier = Modifier,
    bringIntoViewRequester: BringIntoViewRequester? = null,
    title: String?,
    titleStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    dateTime: Instant?,
    startDateFromRange: Instant? = null,
    dateFromPicker: Boolean = true,
    focusRequester: FocusRequester?,
    datetimeError: DateTimeError?,
    allowPastDates: Boolean = true,
    resetTime: Boolean = false,
    isRequired: Boolean = false,
    isEnabled: Boolean = true,
    dateRangeType: DateRangeType = DateRangeType.NONE,
    onDateTimeChange: (Instant?) -> Unit,
) {
    // Both values are captured on the first composition and kept from then on, so "today" here
    // means the day this field was first shown in this zone.
    val zone: ZoneId = remember { ZoneId.systemDefault() }
    val todayLocalDate: LocalDate = remember { LocalDate.now(zone) }

    // This colour applies only to the title. The field text below always uses GrayFont, whether or
    // not the field is enabled.
    val color = when (isEnabled) {
        true -> Black
        else -> GrayFont
    }

    // The selectable-dates rules below read the latest range start and type through these holders.
    val rangeStart by rememberUpdatedState(newValue = startDateFromRange)
    val rangeType by rememberUpdatedState(newValue = dateRangeType)

    // Инициализация DatePicker с учетом выбранного диапазона
    val state = if (allowPastDates) {
        // When past dates are allowed, no SelectableDates is given, so the picker applies no day
        // or year limits of its own.
        rememberDatePickerState()
    } else {
        // The rules read rangeStart and rangeType each time they are called, so they follow new
        // parameter values even though the state keeps the object it was first given.
        rememberDatePickerState(selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // The picker hands over midnight UTC of the candidate day, so the day is read in
                // UTC. Reading it in a zone behind UTC would move it to the previous day.
                val date = Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate()
                return isDateInRange(
                    instant = rangeStart,
                    zone = zone,
                    todayLocalDate = todayLocalDate,
                    dateRangeType = rangeType,
                    date = date,
                )
            }

            // Only YEAR ranges limit years. If the start instant falls in year Y in the local
            // zone, Y and Y + 1 are selectable. Days in those years are still checked by
            // isDateInRange, which for YEAR only requires today or later.
            override fun isSelectableYear(year: Int): Boolean {
                val start = rangeStart
                return when (rangeType) {
                    DateRangeType.YEAR -> {
                        if (start != null) {
                            val yearFromStartDate = start.atZone(zone).year
                            year in yearFromStartDate..(yearFromStartDate + 1)
                        } else {
                            // The interface's default implementation allows every year.
                            super.isSelectableYear(year)
                        }
                    }

                    else -> super.isSelectableYear(year)
                }
            }
        })
    }

    // Инициализация TimePicker на основе dateTime или по умолчанию
    val timeState = rememberTimePickerState(
        initialHour = if (resetTime) 0 else dateTime?.let(::getHoursFromInstant) ?: 0,
        initialMinute = if (resetTime) 0 else dateTime?.let(::getMinutesFromInstant) ?: 0,
        is24Hour = true,
    )

    // These two flags drive the two-step flow. Confirming the date dialog clears the first and
    // sets the second, and every other button clears whichever one is open.
    val showDatePicker = remember {
        mutableStateOf(false)
    }
    val showTimePicker = remember {
        mutableStateOf(false)
    }

    // Функция для открытия выбора даты
    val onOpen = remember(dateRangeType, dateTime, zone, todayLocalDate, startDateFromRange, state) {
        {
            // The preselected day is the current value's local day, or today when there is no
            // value. It is kept only if the same rule the picker applies accepts it.
            val dateFromDateTime = dateTime?.atZone(zone)?.toLocalDate()
            val date = dateFromDateTime ?: todayLocalDate
            val allowedDate = date.takeIf {
                isDateSelectable(
                    instant = startDateFromRange,
                    todayLocalDate = todayLocalDate,
                    allowPastDates = allowPastDates,
                    zone = zone,
                    dateRangeType = dateRangeType,
                    date = it,
                )
            }
            // This is the fallback when that day is not selectable. For example, with a MONTH
            // range from start S and no value, if today lies after the end of S's month range, the
            // picker opens on S.
            val initialDateForRangeType = firstAvailableDate(
                instant = startDateFromRange,
                date = todayLocalDate,
                dateRangeType = dateRangeType,
                zone = zone,
            )
            // The picker stores a day as midnight UTC in milliseconds, matching the UTC conversion
            // in isSelectableDate.
            state.selectedDateMillis = (allowedDate ?: initialDateForRangeType)
                .atStartOfDay(ZoneOffset.UTC)
                .toInstant()
                .toEpochMilli()
            showDatePicker.value = true
        }
    }
    // The effect below launches once per interaction source. Reading onOpen through this holder
    // makes it call the latest handler, with current dateTime and range values, rather than the
    // one captured at launch.
    val onDateFieldOpen by rememberUpdatedState(newValue = onOpen)

    // If instantToString yields null, the hint string is shown instead.
    val text = instantToString(
        applyOffset = dateFromPicker,
        instantDate = dateTime,
        onlyDate = false,
    ) ?: stringResource(id = R.string.logbook_edit_datetime_hint)

    // A required field gets an asterisk after its title. The optional bringIntoViewRequester is
    // attached to the title, not to the text field.
    title?.let {
        Text(
            text = if (isRequired) "$it*" else it,
            modifier = bringIntoViewRequester?.let { Modifier.bringIntoViewRequester(bringIntoViewRequester = it) }
                ?: Modifier,
            style = titleStyle.copy(color = color),
        )
        VerticalSpacer(height = 8.dp)
    }

    val datePickInteractionSource = remember {
        MutableInteractionSource()
    }

    // Taps are caught from the field's own interaction stream. Only Release opens the picker, so a
    // press that ends in Cancel, such as one turned into a scroll, does nothing.
    LaunchedEffect(key1 = datePickInteractionSource) {
        datePickInteractionSource.interactions.collect {
            if (it is PressInteraction.Release) {
                onDateFieldOpen()
            }
        }
    }

    // onValueChange is empty because the field is read-only; its text comes only from dateTime.
    OutlinedTextField(
        value = text,
        onValueChange = {},
        modifier = modifier
            .fillMaxWidth()
            .then(focusRequester?.let { Modifier.focusRequester(focusRequester = it) } ?: Modifier),
        enabled = isEnabled,
        readOnly = true,
        textStyle = TextStyle(
            color = GrayFont,
            fontSize = 16.sp,
        ),
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.CalendarToday,
                contentDescription = null,
            )
        },
        trailingIcon = if (dateTime != null && isEnabled) {
            {
                // Clearing reports null to the caller and also drops the picker's selection. This
                // icon is only offered while a value exists and the field is enabled.
                IconButton(
                    onClick = {
                        onDateTimeChange(null)
                        state.selectedDateMillis = null
                    },
                    content = {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            tint = GrayFont,
                        )
                    },
                )
            }
        } else {
            null
        },
        singleLine = true,
        interactionSource = datePickInteractionSource,
        shape = RoundedCornerShape(size = 8.dp),
    )
    VerticalSpacer(height = 8.dp)

    // The when covers each DateTimeError case shown here with its own message resource. A null
    // error shows nothing.
    datetimeError?.let {
        when (it) {
            DateTimeError.EmptyRequiredField -> FieldErrorTextView(text = stringResource(R.string.logbook_edit_error_empty))

            DateTimeError.DateIsEarlierThanCurrent -> FieldErrorTextView(
                text = stringResource(R.string.checklist_create_check_datetime_field_error),
            )

            DateTimeError.DateRangeMoreThanYear -> FieldErrorTextView(
                text = stringResource(R.string.checklist_create_check_datetime_field_error_more_than_year),
            )

            DateTimeError.StartDateLessThanEndDate -> FieldErrorTextView(
                text = stringResource(R.string.checklist_create_check_datetime_field_error_start_date_less_than_end_date),
            )

            DateTimeError.DateRangeMoreThanDay -> FieldErrorTextView(
                text = stringResource(R.string.checklist_create_check_datetime_field_error_more_than_day),
            )

            DateTimeError.DateRangeMoreThanWeek -> FieldErrorTextView(
                text = stringResource(R.string.checklist_create_check_datetime_field_error_more_than_week),
            )

            DateTimeError.DateRangeMoreThanMonth -> FieldErrorTextView(
                text = stringResource(R.string.checklist_create_check_datetime_field_error_more_than_month),
            )
        }
    }

    // The derived state makes the confirm button recompose only when the selection switches
    // between set and empty. While no day is selected, confirm stays disabled.
    if (showDatePicker.value) {
        val dateSelected = remember {
            derivedStateOf { state.selectedDateMillis != null }
        }

        DatePickerDialog(
            onDismissRequest = {
                showDatePicker.value = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDatePicker.value = false
                        showTimePicker.value = true
                    },
                    enabled = dateSelected.value,
                    content = {
                        Text(
                            text = stringResource(id = R.string.change).uppercase(),
                        )
                    },
                )
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showDatePicker.value = false
                    },
                    content = {
                        Text(
                            text = stringResource(id = R.string.cancel).uppercase(),
                        )
                    },
                )
            },
            colors = DatePickerDefaults.colors(containerColor = White),
            content = {
                DatePicker(
                    state = state,
                    colors = DatePickerDefaults.colors(containerColor = White),
                    headline = {
                        if (title != null) {
                            // The field title is reused as the picker headline; without a title,
                            // the headline is empty.
                            Text(
                                text = title,
                                modifier = Modifier.padding(
                                    start = 20.dp,
                                    end = 20.dp,
                                    bottom = 20.dp,
                                ),
                                style = TextStyle(
                                    color = Black,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(weight = 400),
                                ),
                            )
                        }
                    },
                    showModeToggle = false,
                )
            },
        )
    }

    // Confirming combines the chosen day from state with the hour and minute from timeState. If
    // getDatetimeInstant returns null, no change is reported, but the dialog still closes. Cancel
    // leaves both picker states as they are.
    if (showTimePicker.value) {
        AlertDialog(
            onDismissRequest = {
                showTimePicker.value = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        val datetimeInstant = getDatetimeInstant(
                            datePickerState = state,
                            timePickerState = timeState,
                        )

                        if (datetimeInstant != null) {
                            // This is the only place that reports a non-null value, so a pick
                            // counts only after both dialogs are confirmed.
                            onDateTimeChange(datetimeInstant)
                        }

                        showTimePicker.value = false
                    },
                    content = {
                        Text(
                            text = stringResource(id = R.string.ok).uppercase(),
                        )
                    },
                )
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showTimePicker.value = false
                    },
                    content = {
                        Text(
                            text = stringResource(id = R.string.cancel).uppercase(),
                        )
                    },
                )
            },
            title = {
                Text(
                    text = stringResource(id = R.string.logbook_datetime_selection_title),
                )
            },
            text = {
                TimeInput(
                    state = timeState,
                    colors = TimePickerDefaults.colors(
                        timeSelectorSelectedContainerColor = Blue.copy(alpha = 0.5f),
                        timeSelectorUnselectedContainerColor = BackgroundLightBlue,
                    ),
                )
            },
            containerColor = White,
        )
    }
}

// Вспомогательная функция для определения доступности даты
private fun isDateInRange(
    instant: Instant?,
    zone: ZoneId,
    todayLocalDate: LocalDate,
    dateRangeType: DateRangeType,
    date: LocalDate,
): Boolean {
    // Without a range start, every range type reduces to today or later, whatever the
    // DateRangeType.
    if (instant == null) {
        return date >= todayLocalDate
    }
    // The start is turned into a calendar day in the device zone, while candidate dates arrive as
    // UTC days; the comparison is between plain LocalDates.
    val startLocalDate = instant.atZone(zone).toLocalDate()
    return when (dateRangeType) {
        // DAY allows the start day and the next day, both inclusive. WEEK allows start through
        // start plus 7, which is eight calendar days. Neither checks against today, so a start in
        // the past makes past days selectable.
        DateRangeType.DAY -> isWithinDaysRange(
            date = date,
            startDate = startLocalDate,
            days = 1,
        )

        DateRangeType.WEEK -> isWithinDaysRange(
            date = date,
            startDate = startLocalDate,
            days = 7,
        )

        DateRangeType.MONTH -> {
            // The upper bound is the local day of the instant that addMonthGoStyle returns for the
            // start. Both ends are inclusive.
            val endOfMonth = addMonthGoStyle(instant = instant, zone = zone)
                .atZone(zone)
                .toLocalDate()
            date >= startLocalDate && date <= endOfMonth
        }

        else -> date >= todayLocalDate
    }
}

// Вспомогательная функция для определения, можно ли выбрать дату в DatePicker
private fun isDateSelectable(
    instant: Instant?,
    zone: ZoneId,
    date: LocalDate,
    todayLocalDate: LocalDate,
    dateRangeType: DateRangeType,
    allowPastDates: Boolean,
): Boolean {
    // This mirrors the picker being built without SelectableDates when past dates are allowed, so
    // preselection and picking agree in both modes.
    if (allowPastDates) {
        return true
    }
    return isDateInRange(
        instant = instant,
        zone = zone,
        todayLocalDate = todayLocalDate,
        dateRangeType = dateRangeType,
        date = date,
    )
}

// Вспомогательная функция для вычисления первой доступной даты для начального отображения
private fun firstAvailableDate(
    instant: Instant?,
    date: LocalDate,
    zone: ZoneId,
    dateRangeType: DateRangeType,
): LocalDate {
    // The result is always a day that isDateInRange accepts for the same inputs. With a start and
    // a DAY, WEEK or MONTH range, the start day is the lower bound. In every other case, today
    // passes the today-or-later check.
    if (instant == null) {
        return date
    }
    return when (dateRangeType) {
        DateRangeType.DAY,
        DateRangeType.WEEK,
        DateRangeType.MONTH,
        -> instant.atZone(zone).toLocalDate()

        else -> date
    }
}

/**
 * Both ends are inclusive. For a start day S and days = 1, S and S + 1 pass, while S − 1 and S + 2
 * fail.
 */
private fun isWithinDaysRange(
    date: LocalDate,
    startDate: LocalDate,
    days: Long,
): Boolean {
    val endDateInRange = startDate.plusDays(days)
    return date >= startDate && date <= endDateInRange
}

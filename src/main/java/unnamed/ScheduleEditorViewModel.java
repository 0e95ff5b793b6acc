/*
 * Keeps the editable state of a schedule form in the state object inherited from QrScanViewModel
 * and changes it only through handleIntent. The starting state is built before the object exists,
 * from the enabled ScheduleField entries grouped by input type into text, option and instant maps.
 * Each intent reads the current ScheduleEditorState, builds a replacement with
 * ScheduleEditorState.copy and writes it back with n. Some intents send a one-off event through
 * sendEvent instead of, or after, a write. Recurrence changes derive a start instant from the
 * current clock in the system time zone, and computeEndTime turns that start into an end.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ScheduleEditorViewModel extends QrScanViewModel {
    public final CardRepository cardRepository;

    public final TagRepository tagRepository;

    public final String fixedTemplateId;

    public ScheduleEditorViewModel(CardRepository cardRepository, TagRepository tagRepository, zw5 savedState) {
        // super needs the finished state, so the static initialState runs before any field of this
        // class is assigned and cannot use them.
        super(initialState(cardRepository, tagRepository, savedState));
        this.cardRepository = cardRepository;
        this.tagRepository = tagRepository;
        // Read only after super returns, so the initial state never reflects it; the cast throws
        // if the stored value is not a String.
        this.fixedTemplateId = (String) savedState.a("fixedTemplateId");
        e11 scope = fg7.a(this);
        ju1 dispatcher = yz1.a;
        // Started last, once all three fields are set, so anything the CoroutineBlock reads from
        // this is already assigned.
        ob9.e(scope, zt1.Y, null, new CoroutineBlock(this, null, (byte) 5), 2);
    }

    /**
     * Null-checks its three arguments through getClass, which throws NullPointerException, then
     * assembles the default state from enum entries alone.
     */
    private static ScheduleEditorState initialState(CardRepository cardRepository, TagRepository tagRepository, zw5 savedState) {
        cardRepository.getClass();
        tagRepository.getClass();
        savedState.getClass();
        // Constructed with the same arguments as the defaults that handleIntent compares against
        // on back press.
        RecurrenceValue recurrenceValue = new RecurrenceValue(null, null, null, 4095);
        // Stores the ordinal of the PresetOption that j21.C returns, as a decimal string such as
        // "0".
        String ordinal = String.valueOf(((PresetOption) j21.C(PresetOption.entries)).ordinal());
        ArrayList arrayList = new ArrayList();
        // Keeps enabled fields in entries order; this list goes into the state and is the source
        // that the three value maps below filter by input type.
        Iterator fieldIterator = ScheduleField.entries.iterator();
        while (fieldIterator.hasNext()) {
            Object next = fieldIterator.next();
            if (((ScheduleField) next).enabled) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator textIterator = arrayList.iterator();
        while (textIterator.hasNext()) {
            Object next2 = textIterator.next();
            if (((ScheduleField) next2).inputType == FieldInputType.TEXT) {
                arrayList2.add(next2);
            }
        }
        int textCapacity = fb4.e(k21.d(arrayList2, 10));
        // Capacity is fb4.e of the text-field count, floored at 16; LinkedHashMap keeps the field
        // order for later iteration.
        Map textValues = new LinkedHashMap(textCapacity < 16 ? 16 : textCapacity);
        for (Object obj : arrayList2) {
            // Each text field starts mapped to an empty string, so lookups find a key from the
            // start.
            textValues.put(obj, "");
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator optionIterator = arrayList.iterator();
        while (optionIterator.hasNext()) {
            Object next3 = optionIterator.next();
            if (((ScheduleField) next3).inputType == FieldInputType.OPTION) {
                arrayList3.add(next3);
            }
        }
        int optionCapacity = fb4.e(k21.d(arrayList3, 10));
        Map optionValues = new LinkedHashMap(optionCapacity < 16 ? 16 : optionCapacity);
        Iterator optionFieldIterator = arrayList3.iterator();
        while (optionFieldIterator.hasNext()) {
            Object next4 = optionFieldIterator.next();
            // All option fields share the same z72.e value at first; updateOptionValues later puts
            // a new list per field into a copied map.
            optionValues.put(next4, z72.e);
        }
        ArrayList arrayList4 = new ArrayList();
        Iterator instantIterator = arrayList.iterator();
        while (instantIterator.hasNext()) {
            Object next5 = instantIterator.next();
            if (((ScheduleField) next5).inputType == FieldInputType.INSTANT) {
                arrayList4.add(next5);
            }
        }
        int instantCapacity = fb4.e(k21.d(arrayList4, 10));
        Map instantValues = new LinkedHashMap(instantCapacity < 16 ? 16 : instantCapacity);
        Iterator instantFieldIterator = arrayList4.iterator();
        while (instantFieldIterator.hasNext()) {
            Object next6 = instantFieldIterator.next();
            // Instant fields are present as keys with null values, so containsKey is true before
            // any date is picked.
            instantValues.put(next6, null);
        }
        // The default state has a DAILY frequency, the default recurrence, the strings "10" and
        // the preset ordinal, the enabled fields and the three maps, with every boolean false.
        return new ScheduleEditorState(z72.e, RepeatFrequency.DAILY, z72.e, z72.e, recurrenceValue, false, "10", ordinal, arrayList, textValues, optionValues, instantValues, false, false, false, false, null);
    }

    /**
     * Derives the end instant for a start from the frequency and mode, in the system default zone.
     */
    public static Instant computeEndTime(Instant instant, RecurrenceValue recurrenceValue) {
        if (recurrenceValue.frequency == RepeatFrequency.WEEKLY && recurrenceValue.weeklyMode == WeeklyMode.ANY_DAY_OF_WEEK) {
            ZoneId systemDefault = ZoneId.systemDefault();
            systemDefault.getClass();
            ZonedDateTime zonedDateTime = instant.atZone(systemDefault);
            // For a start on Wednesday 10:00 the end is the coming Sunday at 23:59:59.999999999; a
            // start already on a Sunday keeps that same Sunday.
            ZonedDateTime zonedDateTimeWith = zonedDateTime.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)).with(LocalTime.MAX);
            Instant instant2 = zonedDateTimeWith.toInstant();
            instant2.getClass();
            return instant2;
        }
        if (recurrenceValue.frequency == RepeatFrequency.MONTHLY && recurrenceValue.monthlyMode == RepeatMode.ANY_DAY_OF_MONTH) {
            ZoneId systemDefault2 = ZoneId.systemDefault();
            systemDefault2.getClass();
            ZonedDateTime zonedDateTime2 = instant.atZone(systemDefault2);
            // A start on 10 February in a leap year ends on 29 February at the last nanosecond of
            // the day.
            ZonedDateTime zonedDateTimeWith2 = zonedDateTime2.with(TemporalAdjusters.lastDayOfMonth()).with(LocalTime.MAX);
            Instant instant3 = zonedDateTimeWith2.toInstant();
            instant3.getClass();
            return instant3;
        }
        // Every other combination, DAILY included, gets a one-hour span, so 10:00 gives 11:00.
        Instant instantPlus = instant.plus(1L, ChronoUnit.HOURS);
        instantPlus.getClass();
        return instantPlus;
    }

    /**
     * Returns a copy of every option in list, in list's order, with a flag set when its id appears
     * among list2's ids. With ids [a, b, c] in list and [c, x] in list2, the flags are false,
     * false, true. x is dropped because only list's options are emitted, and duplicates in list2
     * collapse in the id set.
     */
    public static ArrayList applySelection(List list, List list2) {
        ArrayList arrayList = new ArrayList(k21.d(list2, 10));
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            arrayList.add(((ListOptionData) it.next()).id);
        }
        Set selectedIds = j21.g0(arrayList);
        ArrayList arrayList2 = new ArrayList(k21.d(list, 10));
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            ListOptionData listOptionData = (ListOptionData) it2.next();
            arrayList2.add(ListOptionData.copy(listOptionData, null, selectedIds.contains(listOptionData.id), 7));
        }
        return arrayList2;
    }

    /**
     * Copies optionValues before the put so the previous state keeps its own map; an existing key
     * keeps its position in the LinkedHashMap, and a new one goes last.
     */
    public final void updateOptionValues(ScheduleField field, List list) {
        og6 mutableStateFlow = this.state;
        ScheduleEditorState current = (ScheduleEditorState) mutableStateFlow.getValue();
        LinkedHashMap linkedHashMap = new LinkedHashMap(((ScheduleEditorState) mutableStateFlow.getValue()).optionValues);
        linkedHashMap.put(field, list);
        mutableStateFlow.n(null, ScheduleEditorState.copy(current, null, null, null, null, false, null, null, null, linkedHashMap, false, false, null, 261119));
    }

    @Override // unnamed.QrScanViewModel
    public final void handleIntent(Object obj) {
        // The cast throws ClassCastException for a non-intent and getClass throws on null, so no
        // state is written in either case.
        ScheduleEditorIntent intent = (ScheduleEditorIntent) obj;
        intent.getClass();
        // The EditorAction constants are compared with equals first; the data-carrying intents are
        // told apart by instanceof below.
        if (intent.equals(EditorAction.NAVIGATE)) {
            sendEvent(NavigationEvent.INSTANCE);
            return;
        }
        if (intent.equals(EditorAction.EVENT_CONSUMED)) {
            // EVENT_CONSUMED is answered by sending null through sendEvent.
            sendEvent(null);
            return;
        }
        if (intent.equals(EditorAction.CLEAR_FLAG)) {
            og6 mutableStateFlow = this.state;
            mutableStateFlow.n(null, ScheduleEditorState.copy((ScheduleEditorState) mutableStateFlow.getValue(), null, null, null, null, false, null, null, null, null, false, false, null, 253951));
            return;
        }
        if (intent.equals(EditorAction.OPEN_PICKER)) {
            og6 mutableStateFlow = this.state;
            mutableStateFlow.n(null, ScheduleEditorState.copy((ScheduleEditorState) mutableStateFlow.getValue(), null, null, null, null, false, null, null, null, null, true, false, null, 249855));
            // Reads the state just written; LaunchBlock is started only while the state has no
            // template, so opening the picker again after one is set starts nothing.
            if (((ScheduleEditorState) mutableStateFlow.getValue()).template == null) {
                e11 scope = fg7.a(this);
                ju1 dispatcher = yz1.a;
                ob9.e(scope, zt1.Y, null, new LaunchBlock(this, null, (byte) 9), 2);
                return;
            }
            return;
        }
        if (intent instanceof TextChanged) {
            TextChanged textChanged = (TextChanged) intent;
            String value = textChanged.value;
            ScheduleField field = textChanged.field;
            og6 mutableStateFlow = this.state;
            ScheduleEditorState current = (ScheduleEditorState) mutableStateFlow.getValue();
            LinkedHashMap linkedHashMap = new LinkedHashMap(((ScheduleEditorState) mutableStateFlow.getValue()).textValues);
            linkedHashMap.put(field, value);
            // A TIME edit is also copied into the separate time property, which TimeToggled uses
            // to put the value back after time is turned off and on again.
            ScheduleEditorState updated = ScheduleEditorState.copy(current, null, null, null, null, false, field == ScheduleField.TIME ? value : ((ScheduleEditorState) mutableStateFlow.getValue()).time, null, linkedHashMap, null, false, false, null, 261567);
            mutableStateFlow.n(null, updated);
            return;
        }
        // OptionsSelected skips this whole block to the code at its end, and RecurrenceChanged
        // skips the inner block to the code after it; every other intent is handled inside.
        if (!(intent instanceof OptionsSelected)) {
            if (!(intent instanceof RecurrenceChanged)) {
                if (intent instanceof RecurrenceOptionChanged) {
                    og6 mutableStateFlow = this.state;
                    ScheduleEditorState current = (ScheduleEditorState) mutableStateFlow.getValue();
                    RecurrenceValue recurrenceValue = ((ScheduleEditorState) mutableStateFlow.getValue()).recurrence;
                    // Only the final recurrence argument is replaced with the intent's value;
                    // start and end are kept rather than recomputed as they are for
                    // RecurrenceChanged.
                    mutableStateFlow.n(null, ScheduleEditorState.copy(current, null, null, null, RecurrenceValue.copy(recurrenceValue, null, null, null, null, null, null, null, null, null, null, null, ((RecurrenceOptionChanged) intent).value, 2047), false, null, null, null, null, false, false, null, 262127));
                    return;
                }
                if (intent.equals(EditorAction.BACK_PRESSED)) {
                    og6 mutableStateFlow = this.state;
                    // Back closes at once only with exactly four field entries and the untouched
                    // recurrence checked below; any other count always opens the confirmation.
                    if (((ScheduleEditorState) mutableStateFlow.getValue()).fieldEntries.size() == 4) {
                        RecurrenceValue current = ((ScheduleEditorState) mutableStateFlow.getValue()).recurrence;
                        RecurrenceValue defaults = new RecurrenceValue(null, null, null, 4095);
                        // Untouched recurrence settings: leave without asking
                        if (current == defaults || (current.frequency == defaults.frequency && ae3.b(current.start, defaults.start)
                                && ae3.b(current.end, defaults.end) && ae3.b(current.interval, "1")
                                && ae3.b(current.occurrences, "1") && current.weeklyMode == WeeklyMode.ANY_DAY_OF_WEEK
                                && ae3.b(current.daysOfWeek, z72.e) && current.dayOfWeek == WeekdayOption.MONDAY
                                && current.monthlyMode == RepeatMode.SPECIFIC_DAY_OF_MONTH && ae3.b(current.dayOfMonth, "1")
                                && current.weekOfMonth == WeekOfMonth.FIRST)) {
                            sendEvent(new CloseEvent(false));
                            return;
                        }
                    }
                    // Sets EXIT_CONFIRMATION; EXIT_CONFIRMED and DialogDismissed put null back in
                    // the same argument slot using the same 131071 value.
                    mutableStateFlow.n(null, ScheduleEditorState.copy((ScheduleEditorState) mutableStateFlow.getValue(), null, null, null, null, false, null, null, null, null, false, false, EditorDialog.EXIT_CONFIRMATION, 131071));
                    return;
                }
                if (intent.equals(EditorAction.EXIT_CONFIRMED)) {
                    og6 mutableStateFlow = this.state;
                    mutableStateFlow.n(null, ScheduleEditorState.copy((ScheduleEditorState) mutableStateFlow.getValue(), null, null, null, null, false, null, null, null, null, false, false, null, 131071));
                    // The dialog is cleared first, so the state holds no dialog by the time
                    // CloseEvent is sent.
                    sendEvent(new CloseEvent(false));
                    return;
                }
                if (intent instanceof DialogDismissed) {
                    og6 mutableStateFlow = this.state;
                    mutableStateFlow.n(null, ScheduleEditorState.copy((ScheduleEditorState) mutableStateFlow.getValue(), null, null, null, null, false, null, null, null, null, false, false, null, 131071));
                    return;
                }
                if (intent instanceof DateSelected) {
                    DateSelected dateSelected = (DateSelected) intent;
                    boolean isStart = dateSelected.isStart;
                    Instant selected = dateSelected.instant;
                    // An end date is stored as chosen; start is left untouched and nothing is
                    // recomputed.
                    if (!isStart) {
                        og6 mutableStateFlow = this.state;
                        ScheduleEditorState current = (ScheduleEditorState) mutableStateFlow.getValue();
                        RecurrenceValue recurrenceValue = ((ScheduleEditorState) mutableStateFlow.getValue()).recurrence;
                        mutableStateFlow.n(null, ScheduleEditorState.copy(current, null, null, null, RecurrenceValue.copy(recurrenceValue, null, null, selected, null, null, null, null, null, null, null, null, null, 4091), false, null, null, null, null, false, false, null, 262127));
                        return;
                    }
                    og6 mutableStateFlow = this.state;
                    ScheduleEditorState current = (ScheduleEditorState) mutableStateFlow.getValue();
                    RecurrenceValue recurrenceValue = ((ScheduleEditorState) mutableStateFlow.getValue()).recurrence;
                    mutableStateFlow.n(null, ScheduleEditorState.copy(current, null, null, null, RecurrenceValue.copy(recurrenceValue, null, selected, null, null, null, null, null, null, null, null, null, null, 4093), false, null, null, null, null, false, false, null, 262127));
                    // A non-null start overwrites any chosen end with computeEndTime's result:
                    // under a DAILY recurrence, a start of Wednesday 10:00 sets the end to 11:00.
                    // A null start leaves the earlier end in place.
                    if (selected != null) {
                        // Reads the state again after the start write; only the recurrence's
                        // frequency and modes affect computeEndTime, since selected is passed
                        // directly.
                        Instant end = computeEndTime(selected, ((ScheduleEditorState) mutableStateFlow.getValue()).recurrence);
                        ScheduleEditorState latest = (ScheduleEditorState) mutableStateFlow.getValue();
                        RecurrenceValue latestRecurrence = ((ScheduleEditorState) mutableStateFlow.getValue()).recurrence;
                        mutableStateFlow.n(null, ScheduleEditorState.copy(latest, null, null, null, RecurrenceValue.copy(latestRecurrence, null, null, end, null, null, null, null, null, null, null, null, null, 4091), false, null, null, null, null, false, false, null, 262127));
                        return;
                    }
                    return;
                }
                if (intent instanceof TimeToggled) {
                    og6 mutableStateFlow = this.state;
                    mutableStateFlow.n(null, ScheduleEditorState.copy((ScheduleEditorState) mutableStateFlow.getValue(), null, null, null, null, !((ScheduleEditorState) mutableStateFlow.getValue()).timeEnabled, null, null, null, null, false, false, null, 262111));
                    LinkedHashMap linkedHashMap;
                    // This reads the flag just flipped: turning time on puts the remembered time,
                    // or "" when there is none, back under TIME, and turning it off removes the
                    // TIME key.
                    if (((ScheduleEditorState) mutableStateFlow.getValue()).timeEnabled) {
                        linkedHashMap = new LinkedHashMap(((ScheduleEditorState) mutableStateFlow.getValue()).textValues);
                        String time = ((ScheduleEditorState) mutableStateFlow.getValue()).time;
                        linkedHashMap.put(ScheduleField.TIME, time != null ? time : "");
                    } else {
                        linkedHashMap = new LinkedHashMap(((ScheduleEditorState) mutableStateFlow.getValue()).textValues);
                        linkedHashMap.remove(ScheduleField.TIME);
                    }
                    mutableStateFlow.n(null, ScheduleEditorState.copy((ScheduleEditorState) mutableStateFlow.getValue(), null, null, null, null, false, null, null, linkedHashMap, null, false, false, null, 261631));
                    return;
                }
                // Any intent not matched by the branches above ends in dq1.b() with no state
                // change.
                dq1.b();
                return;
            }
            og6 mutableStateFlow = this.state;
            RecurrenceValue recurrence = ((RecurrenceChanged) intent).recurrence;
            RepeatFrequency frequency = recurrence.frequency;
            RepeatMode monthlyMode = recurrence.monthlyMode;
            List days = recurrence.daysOfWeek;
            Instant start;
            // Only weekly specific-day and the two monthly specific modes search for a date; every
            // other frequency and mode starts now.
            if (frequency == RepeatFrequency.WEEKLY && recurrence.weeklyMode == WeeklyMode.SPECIFIC_DAY_OF_WEEK) {
                // With all seven days selected, start is the current instant and no weekday lookup
                // is done.
                if (days.size() == 7) {
                    start = Instant.now();
                } else {
                    DayOfWeek dayOfWeek;
                    // WeekdayOption ordinals 0 to 6 map to MONDAY through SUNDAY; any other
                    // ordinal calls dq1.b() and returns without writing state.
                    switch (((WeekdayOption) j21.C(days)).ordinal()) {
                        case 0:
                            dayOfWeek = DayOfWeek.MONDAY;
                            break;
                        case 1:
                            dayOfWeek = DayOfWeek.TUESDAY;
                            break;
                        case 2:
                            dayOfWeek = DayOfWeek.WEDNESDAY;
                            break;
                        case 3:
                            dayOfWeek = DayOfWeek.THURSDAY;
                            break;
                        case 4:
                            dayOfWeek = DayOfWeek.FRIDAY;
                            break;
                        case 5:
                            dayOfWeek = DayOfWeek.SATURDAY;
                            break;
                        case 6:
                            dayOfWeek = DayOfWeek.SUNDAY;
                            break;
                        default:
                            dq1.b();
                            return;
                    }
                    Instant now = Instant.now();
                    now.getClass();
                    ZoneId systemDefault = ZoneId.systemDefault();
                    systemDefault.getClass();
                    ZonedDateTime zonedDateTime = now.atZone(systemDefault);
                    // Counts the days until the target weekday, from 0 to 6: a Monday target (1)
                    // seen on a Wednesday (3) gives (1 - 3 + 7) % 7 = 5, and the same weekday
                    // gives 0, so today counts.
                    int daysAhead = (dayOfWeek.getValue() - zonedDateTime.getDayOfWeek().getValue() + 7) % 7;
                    // Keeps the current local time of day on the target date, so a same-day target
                    // gives a start equal to now.
                    start = zonedDateTime.toLocalDate().plusDays(daysAhead).atTime(zonedDateTime.toLocalTime()).atZone(systemDefault).toInstant();
                    start.getClass();
                }
            } else if (frequency == RepeatFrequency.MONTHLY) {
                if (monthlyMode == RepeatMode.SPECIFIC_DAY_OF_WEEK) {
                    DayOfWeek dayOfWeek;
                    switch (recurrence.dayOfWeek.ordinal()) {
                        case 0:
                            dayOfWeek = DayOfWeek.MONDAY;
                            break;
                        case 1:
                            dayOfWeek = DayOfWeek.TUESDAY;
                            break;
                        case 2:
                            dayOfWeek = DayOfWeek.WEDNESDAY;
                            break;
                        case 3:
                            dayOfWeek = DayOfWeek.THURSDAY;
                            break;
                        case 4:
                            dayOfWeek = DayOfWeek.FRIDAY;
                            break;
                        case 5:
                            dayOfWeek = DayOfWeek.SATURDAY;
                            break;
                        case 6:
                            dayOfWeek = DayOfWeek.SUNDAY;
                            break;
                        default:
                            dq1.b();
                            return;
                    }
                    Instant now = Instant.now();
                    now.getClass();
                    // Week-of-month ordinal 0 gives nth 1, ordinal 1 gives 2, and so on.
                    int nth = recurrence.weekOfMonth.ordinal() + 1;
                    ZoneId systemDefault = ZoneId.systemDefault();
                    systemDefault.getClass();
                    dayOfWeek.getClass();
                    if (nth < 1) {
                        wj2.k("nth must be >= 1");
                        return;
                    }
                    ZonedDateTime zonedDateTime = now.atZone(systemDefault);
                    YearMonth yearMonth = YearMonth.from(zonedDateTime);
                    ZonedDateTime candidate;
                    // Take the nth matching weekday, moving to the next month while it already passed
                    while (true) {
                        LocalDate firstDay = yearMonth.atDay(1);
                        int lengthOfMonth = yearMonth.lengthOfMonth();
                        // Finds the day of month of the first matching weekday: a month starting
                        // on Thursday (4) with a Monday target (1) gives (1 - 4 + 7) % 7 + 1 = 5.
                        int firstMatch = (dayOfWeek.getValue() - firstDay.getDayOfWeek().getValue() + 7) % 7 + 1;
                        // (lengthOfMonth - firstMatch) / 7 + 1 counts the matches, and nth is
                        // capped at that count so a week past the end falls back to the last
                        // match. A 30-day month with firstMatch 5 has (30 - 5) / 7 + 1 = 4 matches
                        // (5, 12, 19, 26), so nth 5 lands on (4 - 1) * 7 + 5 = 26.
                        candidate = yearMonth.atDay((Math.min(nth, (lengthOfMonth - firstMatch) / 7 + 1) - 1) * 7 + firstMatch)
                                .atTime(zonedDateTime.toLocalTime()).atZone(systemDefault);
                        // The loop runs at most twice: only a candidate strictly before now in the
                        // current month moves on, and any later month is accepted at once. A
                        // candidate equal to now, when the nth weekday is today, is kept.
                        if (!yearMonth.equals(YearMonth.from(zonedDateTime)) || candidate.isAfter(zonedDateTime) || !candidate.isBefore(zonedDateTime)) {
                            break;
                        }
                        yearMonth = yearMonth.plusMonths(1L);
                    }
                    start = candidate.toInstant();
                    start.getClass();
                } else if (monthlyMode == RepeatMode.SPECIFIC_DAY_OF_MONTH) {
                    Instant now = Instant.now();
                    now.getClass();
                    // A non-numeric dayOfMonth is rejected here in the same way as one outside the
                    // range.
                    int dayOfMonth;
                    try {
                        dayOfMonth = Integer.parseInt(recurrence.dayOfMonth);
                    } catch (NumberFormatException e) {
                        wj2.k("dayOfMonth must be 1..31");
                        return;
                    }
                    ZoneId systemDefault = ZoneId.systemDefault();
                    systemDefault.getClass();
                    // Day numbers 1 to 31 pass whatever the month; 0, 32 or negatives stop here
                    // through wj2.k and return with no state written.
                    if (1 > dayOfMonth || dayOfMonth >= 32) {
                        wj2.k("dayOfMonth must be 1..31");
                        return;
                    }
                    ZonedDateTime zonedDateTime = now.atZone(systemDefault);
                    YearMonth yearMonth = YearMonth.from(zonedDateTime);
                    ZonedDateTime candidate;
                    while (true) {
                        // A day past the month's end is clamped to its last day: 31 in April gives
                        // 30, and 30 in a non-leap February gives 28.
                        candidate = yearMonth.atDay(Math.min(dayOfMonth, yearMonth.lengthOfMonth()))
                                .atTime(zonedDateTime.toLocalTime()).atZone(systemDefault);
                        // Same rule as the weekday search: only a day already passed this month
                        // moves on one month.
                        if (!yearMonth.equals(YearMonth.from(zonedDateTime)) || candidate.isAfter(zonedDateTime) || !candidate.isBefore(zonedDateTime)) {
                            break;
                        }
                        yearMonth = yearMonth.plusMonths(1L);
                    }
                    start = candidate.toInstant();
                    start.getClass();
                } else {
                    // Monthly modes other than the two specific ones start now.
                    start = Instant.now();
                }
            } else {
                // Any other frequency, and weekly outside the specific-day mode, starts now.
                start = Instant.now();
            }
            start.getClass();
            // The copy is based on the intent's recurrence, not the stored one, so it replaces the
            // stored recurrence whole, with start and end set in a single write.
            Instant end = computeEndTime(start, recurrence);
            mutableStateFlow.n(null, ScheduleEditorState.copy((ScheduleEditorState) mutableStateFlow.getValue(), null, null, null, RecurrenceValue.copy(recurrence, null, start, end, null, null, null, null, null, null, null, null, null, 4089), false, null, null, null, null, false, false, null, 262127));
            return;
        }
        OptionsSelected optionsSelected = (OptionsSelected) intent;
        List options = optionsSelected.options;
        ScheduleField field = optionsSelected.field;
        // Dispatches on the ScheduleField ordinal, so reordering the entries changes which list
        // each field updates; ordinals other than 1, 2, 6 and 7 are ignored.
        switch (field.ordinal()) {
            case 1: {
                // The rebuilt list goes both into primaryOptions and, through updateOptionValues,
                // into optionValues, as two separate writes.
                ArrayList updated = applySelection(((ScheduleEditorState) this.state.getValue()).primaryOptions, options);
                og6 mutableStateFlow = this.state;
                mutableStateFlow.n(null, ScheduleEditorState.copy((ScheduleEditorState) mutableStateFlow.getValue(), updated, null, null, null, false, null, null, null, null, false, false, null, 262142));
                updateOptionValues(field, updated);
                return;
            }
            case 2: {
                // Same pattern, against secondaryOptions.
                ArrayList updated = applySelection(((ScheduleEditorState) this.state.getValue()).secondaryOptions, options);
                og6 mutableStateFlow = this.state;
                mutableStateFlow.n(null, ScheduleEditorState.copy((ScheduleEditorState) mutableStateFlow.getValue(), null, updated, null, null, false, null, null, null, null, false, false, null, 262139));
                updateOptionValues(field, updated);
                return;
            }
            case 6: {
                og6 mutableStateFlow = this.state;
                ScheduleEditorState current = (ScheduleEditorState) mutableStateFlow.getValue();
                ListOptionData listOptionData = (ListOptionData) j21.E(options);
                String selectedId = listOptionData != null ? listOptionData.id : null;
                // Keeps only one id, from the option that j21.E returns; a null result stores an
                // empty string instead of null.
                mutableStateFlow.n(null, ScheduleEditorState.copy(current, null, null, null, null, false, null, selectedId == null ? "" : selectedId, null, null, false, false, null, 262015));
                return;
            }
            case 7: {
                // Same two writes as the primary case, against tertiaryOptions.
                ArrayList updated = applySelection(((ScheduleEditorState) this.state.getValue()).tertiaryOptions, options);
                og6 mutableStateFlow = this.state;
                mutableStateFlow.n(null, ScheduleEditorState.copy((ScheduleEditorState) mutableStateFlow.getValue(), null, null, updated, null, false, null, null, null, null, false, false, null, 262135));
                updateOptionValues(field, updated);
                return;
            }
            default:
                return;
        }
    }
}

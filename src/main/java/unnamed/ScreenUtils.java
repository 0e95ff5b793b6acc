/*
 * Screen functions for editing a schedule. ViewModelHost resolves a ScheduleEditorViewModel,
 * remembers one callback per action, and hands them to ScreenContent. It then shows a tag section
 * when details exist and runs an effect on the view model's event. ScreenContent runs two
 * remembered effects and draws an app bar. DateRangeFields computes start and end date errors from
 * the recurrence settings and draws two date pickers. Each function opens with a0, skips its body
 * when P returns false, and ends by storing a scope block built from its arguments.
 */
package unnamed;

import android.content.Context;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ScreenUtils {
    /**
     * ComposableBody modes 5, 6, 7 and 8 back the primary, secondary, tertiary and quaternary
     * constants.
     */
    public static final ComposableFunction STYLE_PRIMARY = new ComposableFunction(27996625, false, new ComposableBody((byte) 5));
    public static final ComposableFunction STYLE_SECONDARY = new ComposableFunction(-1472597304, false, new ComposableBody((byte) 6));
    public static final ComposableFunction STYLE_QUATERNARY = new ComposableFunction(783554124, false, new ComposableBody((byte) 8));
    public static final ComposableFunction STYLE_TERTIARY = new ComposableFunction(726743291, false, new ComposableBody((byte) 7));

    public static final void ViewModelHost(NavigationController nav, ScheduleEditorViewModel vm, nv2 composer, int i) {
        composer.a0(-1026511643);
        // Bit 16 is always set, and bit 4 or bit 2 records whether composer.h(nav) was true.
        // Example: with i = 0 and h false, input is 18, input & 19 is 18, and P's second argument
        // is false.
        int input = ((composer.h(nav) ? 4 : 2) | i | 16);
        ScheduleEditorViewModel savedState = vm;
        if (composer.P((input & 1), (input & 19) != 18)) {
            composer.U();
            // When bit 0 of i is set and z() is false, S() is called and the passed vm is used as
            // is instead of being resolved.
            if (((i & 1) != 0) && !composer.z()) {
                composer.S();
            } else {
                kg7 owner = LocalOwners.current(composer);

                // With no owner the function closes its groups, stores the scope block and returns.
                if (owner == null) {
                    CoroutineErrors.log("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    composer.q();
                    ScopeUpdater ownerlessScope = composer.r();
                    if (ownerlessScope != null) {
                        // The ownerless block keeps the vm argument, since nothing was resolved.
                        ownerlessScope.block = new ScreenLambdaHelper((byte) 13, i, nav, vm);
                    }
                    return;
                } else {
                    // Resolves ScheduleEditorViewModel against the owner, using a factory obtained
                    // from the owner's default factory and the owner's default extras.
                    savedState = (ScheduleEditorViewModel) ViewModelResolver.resolve(ViewModelClassRef.of(ScheduleEditorViewModel.class), owner, ViewModelFactoryProvider.obtain(DebugFlags2.defaultFactory(owner), composer), DebugFlags2.defaultExtras(owner), composer);
                }
            }

            composer.q();

            lg6 uiState = StateCollector.collectAsState(savedState.getUiState(), composer, 8, 3);
            // Every callback below follows this pattern. The value from M is reused unless
            // composer.f reports a new savedState or the value is ComposerSentinels.EMPTY; in
            // those cases a fresh object is built and stored with j0. As a result, each callback
            // keeps its identity while the view model stays the same.
            boolean editChanged = composer.f(savedState);
            Object editValue = composer.M();

            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (editChanged || editValue == empty) {
                editValue = new ActionCallbackImpl(savedState, ActionKind.EDIT, (byte) 1);
                composer.j0(editValue);
            }
            Callback editCallback = (Callback) editValue;

            boolean retryChanged = composer.f(savedState);
            Object retryValue = composer.M();
            if (retryChanged || retryValue == empty) {
                // TwoArgLambda modes 0, 1 and 2 back the retry, startDone and loading callbacks,
                // all over the same view model.
                retryValue = new TwoArgLambda(savedState, (byte) 0);
                composer.j0(retryValue);
            }
            TwoArgContent retryCallback = (TwoArgContent) retryValue;

            boolean cancelChanged = composer.f(savedState);
            Object cancelValue = composer.M();
            if (cancelChanged || cancelValue == empty) {
                cancelValue = new ActionCallbackImpl(savedState, ActionKind.CANCEL, (byte) 1);
                composer.j0(cancelValue);
            }
            Callback cancelCallback = (Callback) cancelValue;

            boolean skipChanged = composer.f(savedState);
            Object skipValue = composer.M();
            if (skipChanged || skipValue == empty) {
                skipValue = new ActionCallbackImpl(savedState, ActionKind.SKIP, (byte) 1);
                composer.j0(skipValue);
            }
            Callback skipCallback = (Callback) skipValue;

            boolean doneChanged = composer.f(savedState);
            Object doneValue = composer.M();
            if (doneChanged || doneValue == empty) {
                doneValue = new ActionCallbackImpl(savedState, ActionKind.DONE, (byte) 1);
                composer.j0(doneValue);
            }
            Callback doneCallback = (Callback) doneValue;

            boolean nextChanged = composer.f(savedState);
            Object nextValue = composer.M();
            if (nextChanged || nextValue == empty) {
                nextValue = new ActionCallbackImpl(savedState, ActionKind.NEXT, (byte) 1);
                composer.j0(nextValue);
            }
            Callback nextCallback = (Callback) nextValue;

            boolean noneChanged = composer.f(savedState);
            Object noneValue = composer.M();
            if (noneChanged || noneValue == empty) {
                // Unlike the other action callbacks, this one takes NoneAction.INSTANCE rather
                // than an ActionKind.
                noneValue = new ActionCallbackImpl(savedState, NoneAction.INSTANCE, (byte) 1);
                composer.j0(noneValue);
            }
            Callback noneCallback = (Callback) noneValue;

            boolean startDoneChanged = composer.f(savedState);
            Object startDoneValue = composer.M();
            if (startDoneChanged || startDoneValue == empty) {
                startDoneValue = new TwoArgLambda(savedState, (byte) 1);
                composer.j0(startDoneValue);
            }
            TwoArgContent startDoneCallback = (TwoArgContent) startDoneValue;

            boolean loadingChanged = composer.f(savedState);
            Object loadingValue = composer.M();
            if (loadingChanged || loadingValue == empty) {
                loadingValue = new TwoArgLambda(savedState, (byte) 2);
                composer.j0(loadingValue);
            }
            ScheduleState state2 = (ScheduleState) uiState.getValue();
            TwoArgContent loadingCallback = (TwoArgContent) loadingValue;

            boolean transformChanged = composer.f(savedState);

            Object transformValue = composer.M();
            if (transformChanged || transformValue == empty) {
                // ListTransform modes 0 and 1 give the two transforms.
                transformValue = new ListTransform(savedState, (byte) 0);
                composer.j0(transformValue);
            }
            Transform listTransform = (Transform) transformValue;

            boolean transformChanged2 = composer.f(savedState);
            Object transformValue2 = composer.M();
            if (transformChanged2 || transformValue2 == empty) {
                transformValue2 = new ListTransform(savedState, (byte) 1);
                composer.j0(transformValue2);
            }
            Transform listTransform2 = (Transform) transformValue2;
            // The arguments follow ScreenContent's parameter order, not build order: done, retry,
            // loading, startDone, skip, edit, cancel, then the mode 1 transform and the mode 0
            // transform.
            ScreenContent(state2, doneCallback, retryCallback, loadingCallback, startDoneCallback, skipCallback, editCallback, cancelCallback, listTransform2, listTransform, composer, 8);
            TagDetails tagDetails = (state2).details;
            // Each branch opens with its own int through Y and closes with p(false). The tag
            // section, wired to the next and none callbacks, is drawn only while details is
            // non-null.
            if (tagDetails != null) {
                composer.Y(-638679274);
                TagSection.show(tagDetails, nextCallback, noneCallback, composer, 0);
                composer.p(false);
            } else {
                composer.Y(-638488035);
                composer.p(false);
            }
            xj4 eventState = StateCollector.collectAsState(savedState.getEvent(), composer);
            Object eventValue = eventState.getValue();
            // The effect task gets the event state, view model and nav. The event's current value
            // is passed as run's last argument.
            SuspendLambdaTask eventTask = new SuspendLambdaTask(eventState, savedState, null, nav, (byte) 8);
            EffectRunner.run(eventTask, composer, eventValue);
        } else {
            composer.S();
        }
        // Reached on every path except the ownerless return and stores a block built from i, nav
        // and whichever view model was in use.
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new ScreenLambdaHelper((byte) 13, i, nav, savedState);
        }
    }

    /**
     * Draws the schedule screen's app bar and body and launches two effects from the state.
     */
    public static final void ScreenContent(ScheduleState state, Callback callback, TwoArgContent twoArgContent, TwoArgContent twoArgContent2, TwoArgContent twoArgContent3, Callback callback2, Callback callback3, Callback callback4, Transform transform, Transform transform2, nv2 composer, int i) {
        composer.a0(209755125);
        // Argument k (state is 0, transform2 is 9) adds 4 shifted left by 3k when composer.h
        // returns true, and 2 shifted left by 3k otherwise. For example, callback (k = 1) adds 32
        // or 16, and transform (k = 8) adds 67108864 or 33554432.
        int i2 = ((composer.h(state) ? 4 : 2) | i | (composer.h(callback) ? 32 : 16) | (composer.h(twoArgContent) ? 256 : 128) | (composer.h(twoArgContent2) ? 2048 : 1024) | (composer.h(twoArgContent3) ? 16384 : 8192) | (composer.h(callback2) ? 131072 : 65536) | (composer.h(callback3) ? 1048576 : 524288) | (composer.h(callback4) ? 8388608 : 4194304) | (composer.h(transform) ? 67108864 : 33554432) | (composer.h(transform2) ? 536870912 : 268435456));
        // The mask keeps bit 0 plus the 2-shifted bit of every argument, and 306783378 is that
        // mask without bit 0. So P's second argument is false only when bit 0 is clear and every
        // one of those bits is set, for example when every h call returned false and i is 0.
        if (composer.P((i2 & 1), (i2 & 0x12492493) != 306783378)) {
            ItemStyle itemStyle = (ItemStyle) composer.j(ItemStyleLocals.LOCAL);
            Context context = (Context) composer.j(ContextLocals.LOCAL_CONTEXT);
            String label = Resources2.stringResource(2131755170, composer);
            Object mapValue = composer.M();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // Created only when M yields EMPTY and reused afterwards; the same LinkedHashMap goes
            // to the launch task and to the body lambda.
            if (mapValue == empty) {
                mapValue = new LinkedHashMap<>();
                composer.j0(mapValue);
            }
            Map linkedHashMap2 = (Map) mapValue;
            // i3 is state's field. It equals 4 only when h(state) returned true; otherwise
            // h(state) is asked again below.
            int i3 = i2 & 14;
            // The label effect is rebuilt when state is reported changed, when transform's field
            // equals 67108864 (the value its h call adds when true), or when f(label) is true.
            boolean labelChanged = (i3 == 4 || composer.h(state)) | (i2 & 0xe000000) == 67108864 | composer.f(label);
            Object labelEffect = composer.M();
            if (labelChanged || labelEffect == empty) {
                labelEffect = new SuspendLambdaTask(state, transform, label, null, (byte) 9);
                composer.j0(labelEffect);
            }
            EffectRunner.run((TwoArgContent) labelEffect, composer, b67.a);
            Boolean showDatePicker = state.showDatePicker;

            boolean stateGroups = (i3 == 4 || composer.h(state)) | composer.h(itemStyle) |
                    composer.h(linkedHashMap2) |
                    ((i2 & 0x1c00000) == 8388608);
            Object launchEffect = composer.M();

            if (stateGroups || launchEffect == empty) {
                launchEffect = new LaunchTask(state, itemStyle, linkedHashMap2, callback4, null, (byte) 15);
                composer.j0(launchEffect);
            }
            // The launch task is run with state.showDatePicker as its last argument.
            EffectRunner.run((TwoArgContent) launchEffect, composer, showDatePicker);
            String headerTitle = Resources2.stringResource(2131755246, composer);

            // The body lambda captures state, the map, itemStyle, label, context and most
            // callbacks, and callback also goes straight to AppBar. (i2 << 6) & 0x1c00 moves
            // callback's three-bit field from bits 4–6 up to bits 10–12, then 384 is added.
            AppBar.show(null, headerTitle, DateUtils2.toSp(24), callback, null, state.toolbarState, null, null, null, null, false, null, null,
                    ComposableLambdas.rememberLambda(-1244812505, new ScreenContentLambda3(state, callback2, callback, linkedHashMap2, twoArgContent, twoArgContent3, callback3, twoArgContent2, transform2, itemStyle, label, context), composer),
                    composer, ((i2 << 6) & 0x1c00) | 384, 24576, 16337);
        } else {
            composer.S();
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            // Stored whether or not the body ran and holds all ten parameters plus i.
            scope.block = new ScreenContentLambda(state, callback, twoArgContent, twoArgContent2, twoArgContent3, callback2, callback3, callback4, transform, transform2, i);
        }
    }

    /**
     * Draws the start and end date pickers and works out each picker's error from the state's
     * recurrence.
     */
    public static final void DateRangeFields(ScheduleState state, TwoArgContent twoArgContent, nv2 composer, int i) {
        composer.a0(2109336364);
        // state adds 4 or 2 and twoArgContent adds 32 or 16; i3 & 112 later reads twoArgContent's
        // field back.
        int i3 = ((composer.h(state) ? 4 : 2) | i | (composer.h(twoArgContent) ? 32 : 16));
        if (composer.P((i3 & 1), (i3 & 19) != 18)) {
            Instant now = Instant.now();
            Object tickerValue = composer.M();
            EmptyMarker empty = ComposerSentinels.EMPTY;

            if (tickerValue == empty) {
                // ZoneTicker is remembered once and drives rememberInstant, which is seeded with
                // the current instant and read twice below.
                tickerValue = new ZoneTicker(2, null, (byte) 0);
                composer.j0(tickerValue);
            }
            xj4 rememberInstant = StateHelpers.rememberInstant((TwoArgContent) tickerValue, composer, now);
            Map map = state.fieldStates;
            // isAllDay holds state.validationRequested. It decides only whether a missing date is
            // reported as EmptyRequiredField.
            boolean isAllDay = state.validationRequested;
            RecurrenceValue value = state.recurrence;
            RecurrenceMode presetMode = value.monthMode;
            WeekdayMode presetWeekday = value.weekdayMode;
            RecurrenceStyle presetStyle = value.style;

            Instant startInstant = value.start;
            Instant endInstant = value.end;
            Instant currentTime = (Instant) rememberInstant.getValue();
            // Each derived error flag is rebuilt when the field-state map or the current ticker
            // value changes; TickerCallback mode 0 feeds the start error and mode 1 the end error.
            boolean startPickerCallback = composer.f(map);
            startPickerCallback |= composer.f(currentTime);

            Object rememberedValue = composer.M();
            if (startPickerCallback || rememberedValue == empty) {
                rememberedValue = StateFlowHolder.derive(new TickerCallback(state, rememberInstant, (byte) 0));
                composer.j0(rememberedValue);
            }
            lg6 startDateError = (lg6) rememberedValue;
            Map map2 = state.fieldStates;
            Instant value2 = (Instant) rememberInstant.getValue();

            boolean endPickerCallback = composer.f(map2);
            endPickerCallback |= composer.f(value2);

            Object rememberedValue2 = composer.M();
            if (endPickerCallback || rememberedValue2 == empty) {
                rememberedValue2 = StateFlowHolder.derive(new TickerCallback(state, rememberInstant, (byte) 1));
                composer.j0(rememberedValue2);
            }
            lg6 endDateError = (lg6) rememberedValue2;
            DateError emptyFieldError = DateError.EmptyRequiredField;
            DateError dateInPastError = DateError.DateIsEarlierThanCurrent;

            // Start error: with both dates set, it is DateIsEarlierThanCurrent if startDateError
            // is true, else StartDateLessThanEndDate if start is after end, else null. With only
            // start set it is null. With start missing it is EmptyRequiredField when validation
            // was requested, else null.
            DateError str;
            if (startInstant != null) {
                if (endInstant != null) {
                    if (((boolean) startDateError.getValue())) {
                        str = dateInPastError;
                    } else {
                        str = startInstant.isAfter(endInstant) ? DateError.StartDateLessThanEndDate : null;
                    }
                } else {
                    str = null;
                }
            } else if (isAllDay) {
                str = emptyFieldError;
            } else {
                str = null;
            }

            // Bitwise | runs all three d calls; the interval unit is recomputed when any of the
            // three ordinals is reported changed.
            boolean cached = (composer.d(presetStyle.ordinal()) |
                    composer.d(presetWeekday.ordinal()) |
                    composer.d(presetMode.ordinal()));

            Object intervalValue = composer.M();

            if (cached || intervalValue == empty) {
                // Maps the style ordinal to the end picker's interval unit: 0 gives DAY, 1 gives
                // WEEK only with ANY_DAY_OF_WEEK, 2 gives MONTH only with ANY_DAY_OF_MONTH, and 3
                // gives YEAR. Example: ordinal 1 with any other weekday mode gives DAY.
                switch (presetStyle.ordinal()) {
                    case 0:
                        intervalValue = IntervalUnit.DAY;
                        break;
                    case 1:
                        if (presetWeekday == WeekdayMode.ANY_DAY_OF_WEEK) {
                            intervalValue = IntervalUnit.WEEK;
                            break;
                        } else {
                            intervalValue = IntervalUnit.DAY;
                            break;
                        }
                    case 2:
                        if (presetMode == RecurrenceMode.ANY_DAY_OF_MONTH) {
                            intervalValue = IntervalUnit.MONTH;
                            break;
                        } else {
                            intervalValue = IntervalUnit.DAY;
                            break;
                        }
                    case 3:
                        intervalValue = IntervalUnit.YEAR;
                        break;
                    default:
                        // For an ordinal outside 0 to 3, Logger2.noBranch is called and the
                        // function returns, skipping the pickers and the scope block.
                        Logger2.noBranch();
                        return;
                }
                composer.j0(intervalValue);
            }
            IntervalUnit intervalUnit = (IntervalUnit) intervalValue;

            // Validation of the end date against the start date and the recurrence settings
            endValidation:
            {
                // emptyFieldError now serves as the end error. It starts as EmptyRequiredField,
                // and each branch below either overwrites it or leaves it.
                if (startInstant != null && endInstant != null) {
                    if (presetStyle == RecurrenceStyle.NONE) {
                        ZoneId defaultZone = DateUtils.DEFAULT_ZONE;
                        ZoneId zone = ZoneId.systemDefault();
                        // With style NONE, an end later than one calendar year after start
                        // (computed in the system zone) gives DateRangeMoreThanYear. For example,
                        // an end one year and one day after start fails here.
                        if (endInstant.compareTo(startInstant.atZone(zone).plusYears(1L).toInstant()) > 0) {
                            emptyFieldError = DateError.DateRangeMoreThanYear;
                            break endValidation;
                        }
                    }
                    // This is the fallback value. It remains for DAILY ranges longer than a day,
                    // and for WEEKLY or MONTHLY ranges that the checks below do not clear.
                    emptyFieldError = DateError.DateRangeMoreThanDay;
                    if (presetStyle != RecurrenceStyle.DAILY || !DateUtils.isMoreThanDayApart(startInstant, endInstant)) {
                        if (presetStyle == RecurrenceStyle.WEEKLY) {
                            ZoneId defaultZone = DateUtils.DEFAULT_ZONE;
                            // WEEKLY: more than seven days with ANY_DAY_OF_WEEK gives
                            // DateRangeMoreThanWeek. A range within a day, or any weekday mode
                            // other than SPECIFIC_DAY_OF_WEEK, clears the error. So a
                            // SPECIFIC_DAY_OF_WEEK range longer than a day keeps
                            // DateRangeMoreThanDay.
                            if (Duration.between(startInstant, endInstant).abs().compareTo(Duration.ofDays(7L)) > 0 && presetWeekday == WeekdayMode.ANY_DAY_OF_WEEK) {
                                emptyFieldError = DateError.DateRangeMoreThanWeek;
                            } else if (!DateUtils.isMoreThanDayApart(startInstant, endInstant) || presetWeekday != WeekdayMode.SPECIFIC_DAY_OF_WEEK) {
                                emptyFieldError = null;
                            }
                        } else if (presetStyle != RecurrenceStyle.MONTHLY) {
                            // Reached for every style other than WEEKLY and MONTHLY that got this
                            // far, including NONE within a year and DAILY within a day; the only
                            // remaining check is endDateError.
                            if ((Boolean) endDateError.getValue()) {
                                emptyFieldError = dateInPastError;
                            } else {
                                emptyFieldError = null;
                            }
                        } else {
                            ZoneId defaultZone = DateUtils.DEFAULT_ZONE;
                            ZoneId zone = ZoneId.systemDefault();
                            // MONTHLY: an end later than oneMonthLater with ANY_DAY_OF_MONTH gives
                            // DateRangeMoreThanMonth. Otherwise the error is cleared unless the
                            // dates are more than a day apart with SPECIFIC_DAY_OF_MONTH or
                            // SPECIFIC_DAY_OF_WEEK.
                            if (endInstant.compareTo(DateUtils.oneMonthLater(startInstant, zone)) > 0 && presetMode == RecurrenceMode.ANY_DAY_OF_MONTH) {
                                emptyFieldError = DateError.DateRangeMoreThanMonth;
                            } else if (!DateUtils.isMoreThanDayApart(startInstant, endInstant) || (presetMode != RecurrenceMode.SPECIFIC_DAY_OF_MONTH && presetMode != RecurrenceMode.SPECIFIC_DAY_OF_WEEK)) {
                                emptyFieldError = null;
                            }
                        }
                    }
                } else if (endInstant != null || !isAllDay) {
                    // With a date missing, the end error is cleared when end is set or validation
                    // was not requested; so a missing end under validation stays
                    // EmptyRequiredField.
                    emptyFieldError = null;
                }
            }

            String startDateText = Resources2.stringResource(2131755245, composer);

            fq2 startDateStyle = fq2.k0;

            TextStyleConfig textStyleConfig = new TextStyleConfig(0L, DateUtils2.toSp(16), startDateStyle, null, 0L, 0, 0L, null, 16777209);
            TextLabel.show(startDateText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyleConfig, composer, 0, 0, 131070);

            float f = (float) 12;
            Spacer.vertical(f, null, composer, 6);
            String startLabel = Resources2.stringResource(2131755257, composer);

            fq2 labelWeight = fq2.k0;

            TextStyleConfig textStyleConfig2 = new TextStyleConfig(ColorPalette.LABEL, DateUtils2.toSp(16), labelWeight, null, 0L, 0, 0L, null, 16777208);
            Instant startValue = value.start;
            Modifier2 modifier = androidx.compose.ui.platform.a.a(bg4.b, "CreateCheckScreenTestTags.StartDateField");

            int i4 = i3 & 112;
            // i4 is twoArgContent's field, and 32 means its h call returned true. Both date
            // handlers are rebuilt only then, or when M yields EMPTY.
            boolean isStartDateError = i4 == 32;

            Object startHandler = composer.M();
            if (isStartDateError || startHandler == empty) {
                // DateChangeHandler mode 6 serves the start picker and mode 7 the end picker, both
                // built over twoArgContent.
                startHandler = new DateChangeHandler(twoArgContent, (byte) 6);
                composer.j0(startHandler);
            }

            // The start picker shows str as its error and gets null where the end picker gets the
            // start instant and the interval unit.
            DatePickerContent.show(
                    modifier,
                    startLabel,
                    textStyleConfig2,
                    startValue,
                    null,
                    false,
                    str,
                    true,
                    false,
                    false,
                    null,
                    (Transform) startHandler,
                    composer,
                    817889334,
                    0,
                    15456
            );

            Spacer.vertical(f, null, composer, 6);

            String endLabelText = Resources2.stringResource(2131755247, composer);

            // Strip non-letter characters from both ends of the label
            int end = endLabelText.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Trace for "*To*": start skips index 0 and stops on 'T', then end drops index 3 and
            // stops on 'o', giving "To". A label with no letters, or an empty one, ends with start
            // equal to end + 1 and yields an empty string.
            while (start <= end) {
                boolean letter = Character.isLetter(endLabelText.charAt(startFound ? end : start));
                if (!startFound) {
                    if (letter) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (letter) {
                    break;
                }
                end--;
            }
            String trim = endLabelText.subSequence(start, end + 1).toString();

            TextStyleConfig textStyleConfig3 = new TextStyleConfig(ColorPalette.LABEL, DateUtils2.toSp(16), fq2.k0, null, 0L, 0, 0L, null, 16777208);
            RecurrenceValue endInstant1 = value;
            Instant endInstant3 = endInstant1.end;

            // The end picker receives the start instant, the interval unit computed above, and
            // emptyFieldError as its error.
            Instant instant3 = startInstant;
            Modifier2 modifier2 = androidx.compose.ui.platform.a.a(bg4.b, "CreateCheckScreenTestTags.EndDateField");

            boolean cached2 = i4 == 32;
            Object endHandler = composer.M();
            if (cached2 || endHandler == empty) {
                endHandler = new DateChangeHandler(twoArgContent, (byte) 7);
                composer.j0(endHandler);
            }

            DatePickerContent.show(
                    modifier2,
                    trim,
                    textStyleConfig3,
                    endInstant3,
                    instant3,
                    false,
                    emptyFieldError,
                    false,
                    true,
                    false,
                    intervalUnit,
                    (Transform) endHandler,
                    composer,
                    817889334,
                    6,
                    6208
            );

        } else {
            composer.S();
        }

        ScopeUpdater scope = composer.r();
        if (scope != null) {
            // Mode 12 block built from i, state and twoArgContent.
            scope.block = new ScreenLambdaHelper((byte) 12, i, state, twoArgContent);
        }
    }

    /**
     * number is the result of the first of three IntSource.next calls. config ends as the argument
     * after briefly holding ItemStyleDefaults.DEFAULT, and kind is always ItemKind.DEFAULT.
     */
    public static DatePickerState createDatePickerState(ItemStyleConfig itemStyleConfig) {
        int number = IntSource.next();
        ItemKind kind = ItemKind.DEFAULT;
        IntSource.next();
        DatePickerState datePickerState = new DatePickerState();
        datePickerState.config = ItemStyleDefaults.DEFAULT;
        IntSource.next();
        datePickerState.config = itemStyleConfig;
        datePickerState.number = number;
        datePickerState.kind = kind;
        return datePickerState;
    }
}

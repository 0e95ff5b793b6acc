/*
 * Renders a date-and-time picker field in Compose and supplies three helpers: a day filter, a
 * placement routine for list items and a suspending send wrapper. DatePicker resolves its
 * defaulted parameters, then keeps the zone, today's date, a selection callback and two open flags
 * as remembered state across recompositions. It shows an optional label, a full-width text field
 * with the formatted instant, an optional weekday caption, and a date dialog and a time sheet,
 * each composed while its own flag is true. isSelectableDate accepts days relative to a start
 * instant and an interval, and placeItems places one earlier item ahead of the next listed one.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class DatePickerContent {

    /**
     * instant is the current selection and instant2 an optional end. z2 switches to a date source
     * built from null arguments, and z3 zeroes the initial hour and minute. z4 picks the accent
     * label color, allows the trailing icon and is passed on to the text field. weekDay adds a
     * day-name caption. i and i2 carry incoming change bits, and each set bit of i3 marks a
     * parameter whose default must be used.
     */
    public static final void DatePicker(Modifier2 modifier2, String str, TextStyleConfig textStyleConfig, Instant instant, Instant instant2, boolean z, WeekDay weekDay, boolean z2, boolean z3, boolean z4, IntervalUnit intervalUnit, Transform transform, Composer composer, int i, int i2, int i3) {
        composer.startRestartGroup(-1562395645);
        // Change-tracking bits for each parameter, as the Compose runtime expects them
        int modifierDefault = i3 & 1;
        int dirty;
        Modifier2 modifier3;
        if (modifierDefault != 0) {
            dirty = i | 6;
            modifier3 = modifier2;
        } else if ((i & 6) == 0) {
            modifier3 = modifier2;
            dirty = i | (composer.changedObject(modifier2) ? 4 : 2);
        } else {
            modifier3 = modifier2;
            dirty = i;
        }
        if ((i3 & 2) != 0) {
            dirty |= 0x30;
        } else if ((i & 0x30) == 0) {
            dirty |= composer.changedObject(null) ? 32 : 16;
        }
        dirty |= composer.changedObject(str) ? 256 : 128;
        int styleBits;
        TextStyleConfig textStyle;
        if ((i3 & 8) == 0) {
            textStyle = textStyleConfig;
            if (composer.changedObject(textStyleConfig)) {
                styleBits = 2048;
            } else {
                styleBits = 1024;
            }
        } else {
            textStyle = textStyleConfig;
            styleBits = 1024;
        }
        dirty |= styleBits;
        // The start instant is always compared by instance, since no bit of i3 covers it.
        boolean instantChanged = composer.changedInstance(instant);
        dirty |= instantChanged ? 16384 : 8192;
        int endDefault = i3 & 0x20;
        Instant endInstant;
        if (endDefault != 0) {
            dirty |= 0x30000;
            endInstant = instant2;
        } else {
            endInstant = instant2;
            dirty |= composer.changedInstance(instant2) ? 131072 : 65536;
        }
        dirty |= 0x180000;
        // weekDay is compared by its ordinal, with -1 standing for null, so two calls that both
        // pass null count as unchanged.
        if ((i & 0x6000000) == 0) {
            dirty |= composer.changed(weekDay == null ? -1 : weekDay.ordinal()) ? 67108864 : 33554432;
        }
        int ignoreTimeDefault = i3 & 0x400;
        int dirty1;
        if (ignoreTimeDefault != 0) {
            dirty1 = i2 | 6;
        } else if ((i2 & 6) == 0) {
            dirty1 = i2 | (composer.changed(z3) ? 4 : 2);
        } else {
            dirty1 = i2;
        }
        if ((i3 & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((i2 & 0x30) == 0) {
            dirty1 |= composer.changed(false) ? 32 : 16;
        }
        int enabledDefault = i3 & 0x1000;
        if (enabledDefault != 0) {
            dirty1 |= 0x180;
        } else if ((i2 & 0x180) == 0) {
            dirty1 |= composer.changed(z4) ? 256 : 128;
        }
        int intervalDefault = i3 & 0x2000;
        if (intervalDefault != 0) {
            dirty1 |= 0xc00;
        } else {
            // The interval is compared by ordinal, with -1 for null; a reported change sets 2048
            // in dirty1, which the key check of the DateChangeCallback tests later.
            dirty1 |= composer.changed(intervalUnit != null ? intervalUnit.ordinal() : -1) ? 2048 : 1024;
        }
        if ((i2 & 0x6000) == 0) {
            dirty1 |= composer.changedInstance(transform) ? 16384 : 8192;
        }
        IntervalUnit interval;
        // The body runs when shouldExecute allows it; otherwise the whole group is skipped and the
        // incoming values are kept for the restart lambda.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x2493) != 9362)) {
            composer.startDefaults();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // With bit 1 set in i and defaults still valid, the defaults block is skipped and the
            // passed values stand, the interval included.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                interval = intervalUnit;
            } else {
                if (modifierDefault != 0) {
                    modifier3 = emptyModifier;
                }
                // The default text style sets only font size 16 and FontFamilyHolder; the
                // remaining fields follow the constructor's mask.
                if ((i3 & 8) != 0) {
                    FontFamilyHolder fontFamily = FontFamilyHolder.INSTANCE;
                    long fontSize = LanguageDropdownComposables.packInt(16);
                    textStyle = new TextStyleConfig(0L, fontSize, fontFamily, (FontWeightEnums) null, 0L, 0, 0L, (TextDecorat) null, 16777209);
                }
                if (endDefault != 0) {
                    endInstant = null;
                }
                if (ignoreTimeDefault != 0) {
                    z3 = false;
                }
                if (enabledDefault != 0) {
                    z4 = true;
                }
                if (intervalDefault != 0) {
                    interval = IntervalUnit.NONE;
                } else {
                    interval = intervalUnit;
                }
                z = true;
            }
            composer.endDefaults();
            // When formatInstant returns null, the field shows the date_picker_placeholder string;
            // the empty group in the other branch keeps the group structure the same on both
            // paths.
            String strFormatInstant = DateUtils.formatInstant(z, instant, false);
            if (strFormatInstant == null) {
                strFormatInstant = Registry.resolveResource(composer, 1776363771, R.string.date_picker_placeholder, composer, false);
            } else {
                composer.startReplaceableGroup(1776359989);
                composer.endReplaceableGroup(false);
            }
            // A disabled picker draws its label in the muted color.
            long labelColor = z4 ? ColorPalette.accentColor : ColorPalette.mutedColor;
            Object objRememberedValue = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerSentinels.EMPTY;
            // The zone and today's date are computed only while their slot is empty and are reused
            // on later recompositions, so today stays fixed for as long as the picker remains
            // composed, even across midnight.
            if (objRememberedValue == emptyMarker) {
                objRememberedValue = ZoneId.systemDefault();
                composer.updateRememberedValue(objRememberedValue);
            }
            ZoneId zoneId = (ZoneId) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == emptyMarker) {
                objRememberedValue2 = LocalDate.now(zoneId);
                composer.updateRememberedValue(objRememberedValue2);
            }
            LocalDate localDate = (LocalDate) objRememberedValue2;
            CompilerHints transformSpec;
            // With z2 the date source is built without selection arguments; otherwise it gets the
            // end instant, today, the zone and the interval.
            if (z2) {
                composer.startReplaceableGroup(-765047562);
                transformSpec = DateSourceFactory.rememberDateSource(null, composer, 31);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-764961165);
                transformSpec = DateSourceFactory.rememberDateSource(new DateSelectionArgs(endInstant, localDate, zoneId, interval), composer, 15);
                composer.endReplaceableGroup(false);
            }
            // The time of day starts at the instant's hour and minute in DateUtils.systemZone, not
            // the remembered zone; with z3 set or no instant it starts at 0:00.
            TimeOfDay timeOfDay = TimeOfDayFactory.rememberTimeOfDay(!z3 && instant != null ? instant.atZone(DateUtils.systemZone).getHour() : 0,
                    !z3 && instant != null ? instant.atZone(DateUtils.systemZone).getMinute() : 0, composer);
            // Two remembered flags start false: mutableState gates the date dialog and
            // mutableState2 the time sheet.
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == emptyMarker) {
                objRememberedValue3 = StateFlowFactory.createState(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue3);
            }
            MutableState mutableState = (MutableState) objRememberedValue3;
            Object objRememberedValue4 = composer.rememberedValue();
            if (objRememberedValue4 == emptyMarker) {
                objRememberedValue4 = StateFlowFactory.createState(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue4);
            }
            MutableState mutableState2 = (MutableState) objRememberedValue4;
            // The DateChangeCallback is rebuilt on first composition or when the instant, zone,
            // today, end instant, date source or interval changed; it also receives mutableState.
            boolean zChangedInstance = composer.changedInstance(instant) | composer.changedInstance(zoneId) | composer.changedInstance(localDate) | composer.changedInstance(endInstant) | (dirty1 & 0x1c00) == 2048 | composer.changedObject(transformSpec);
            Object objRememberedValue5 = composer.rememberedValue();
            if (zChangedInstance || objRememberedValue5 == emptyMarker) {
                objRememberedValue5 = new DateChangeCallback(instant, zoneId, localDate, transformSpec, z2, endInstant, interval, mutableState);
                composer.updateRememberedValue(objRememberedValue5);
            }
            // rememberState turns the callback into the selection state that keys the
            // ButtonContent effect below.
            MutableState selectionState = StateFlowFactory.rememberState((Callback) objRememberedValue5, composer);
            if (str != null) {
                composer.startReplaceableGroup(-761572524);
                TextLabel.textLabel(str, emptyModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyleConfig.copy$default(textStyle, labelColor, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0, 131068);
                SpacerComposables.spacer(8.0f, null, composer, 6);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-761254433);
                composer.endReplaceableGroup(false);
            }
            // The caller's modifier is widened to full width; the field text uses the muted color
            // at size 16, whatever the label style.
            Modifier2 fieldModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier3, 1.0f).then(emptyModifier);
            TextStyleConfig fieldStyle = new TextStyleConfig(ColorPalette.mutedColor, LanguageDropdownComposables.packInt(16), (FontFamilyHolder) null, (FontWeightEnums) null, 0L, 0, 0L, (TextDecorat) null, 16777212);
            ShapeAsset shapeAssetRounded = ShapeDefaults.rounded(8.0f);
            composer.startReplaceableGroup(1776576131);
            Object objRememberedValue6 = composer.rememberedValue();
            // The padding holder comes from StringUtil.rememberHolder only when the slot is empty;
            // the same object goes to the effect runner and to the text field.
            ButtonContentPadding buttonContentPadding = (ButtonContentPadding) (objRememberedValue6 == emptyMarker ? StringUtil.rememberHolder(composer) : objRememberedValue6);
            boolean zChangedObject = composer.changedObject(buttonContentPadding) | composer.changedObject(selectionState);
            Object objRememberedValue7 = composer.rememberedValue();
            // The ButtonContent effect is rebuilt whenever the padding holder or the selection
            // state changes, so it always holds the current selection.
            if (zChangedObject || objRememberedValue7 == emptyMarker) {
                objRememberedValue7 = new ButtonContent(buttonContentPadding, selectionState, null, (byte) 0);
                composer.updateRememberedValue(objRememberedValue7);
            }
            EffectRunner.runEffect((TwoArgContent) objRememberedValue7, composer, buttonContentPadding);
            composer.endReplaceableGroup(false);
            ComposeLambda trailingIcon;
            // The trailing icon exists only when an instant is selected and z4 is true; it wraps
            // the transform and the date source.
            if (instant != null && z4) {
                composer.startReplaceableGroup(-760125537);
                trailingIcon = ComposableLambdas.composableLambda(-1967760905, new TransformLambda(transform, transformSpec), composer);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-760149222);
                composer.endReplaceableGroup(false);
                trailingIcon = null;
            }
            // The field's transform is a NoOpTransform made once and reused on every
            // recomposition.
            Object objRememberedValue8 = composer.rememberedValue();
            if (objRememberedValue8 == emptyMarker) {
                objRememberedValue8 = new NoOpTransform((byte) 26);
                composer.updateRememberedValue(objRememberedValue8);
            }
            TextFieldComposables.textField(strFormatInstant, (Transform) objRememberedValue8, fieldModifier, z4, true, fieldStyle, null, FieldDefaults.indicator, trailingIcon, null, null, false, null, null, null, true, 0, 0,
                    buttonContentPadding, shapeAssetRounded, null, composer, dirty1 << 3 & 0x1c00 | 0x6006030, 12582912, 5110976);
            SpacerComposables.spacer(8.0f, null, composer, 6);
            if (weekDay != null) {
                composer.startReplaceableGroup(-759585951);
                // Ordinals 0 to 6 map onto Sunday through Saturday; any other ordinal throws the
                // result of Registry.unexpectedState.
                switch (weekDay.ordinal()) {
                    case 0:
                        composer.startReplaceableGroup(1776613800);
                        TextComposables.text(0, composer, null, Resources2.stringResource(R.string.session_week_sunday, composer));
                        composer.endReplaceableGroup(false);
                        break;
                    case 1:
                        composer.startReplaceableGroup(1776617787);
                        TextComposables.text(0, composer, null, Resources2.stringResource(R.string.session_week_monday, composer));
                        composer.endReplaceableGroup(false);
                        break;
                    case 2:
                        composer.startReplaceableGroup(1776622282);
                        TextComposables.text(0, composer, null, Resources2.stringResource(R.string.session_week_tuesday, composer));
                        composer.endReplaceableGroup(false);
                        break;
                    case 3:
                        composer.startReplaceableGroup(1776632745);
                        TextComposables.text(0, composer, null, Resources2.stringResource(R.string.session_week_wednesday, composer));
                        composer.endReplaceableGroup(false);
                        break;
                    case 4:
                        composer.startReplaceableGroup(1776637674);
                        TextComposables.text(0, composer, null, Resources2.stringResource(R.string.session_week_thursday, composer));
                        composer.endReplaceableGroup(false);
                        break;
                    case 5:
                        composer.startReplaceableGroup(1776642667);
                        TextComposables.text(0, composer, null, Resources2.stringResource(R.string.session_week_friday, composer));
                        composer.endReplaceableGroup(false);
                        break;
                    case 6:
                        composer.startReplaceableGroup(1776627353);
                        TextComposables.text(0, composer, null, Resources2.stringResource(R.string.session_week_saturday, composer));
                        composer.endReplaceableGroup(false);
                        break;
                    default:
                        throw Registry.unexpectedState(1776612545, composer, false);
                }
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-758536353);
                composer.endReplaceableGroup(false);
            }
            // While mutableState holds true the date dialog is composed; its loader holder and
            // dismiss callback live in this group, so they are created when the dialog enters the
            // composition and dropped when it leaves.
            if ((Boolean) mutableState.getValue()) {
                composer.startReplaceableGroup(-758427016);
                Object objRememberedValue9 = composer.rememberedValue();
                if (objRememberedValue9 == emptyMarker) {
                    objRememberedValue9 = StateFlowHolderFactory.create(new DatePickerLoader(transformSpec, (byte) 0));
                    composer.updateRememberedValue(objRememberedValue9);
                }
                StateFlowHolder stateFlowHolder = (StateFlowHolder) objRememberedValue9;
                Object objRememberedValue10 = composer.rememberedValue();
                if (objRememberedValue10 == emptyMarker) {
                    // A dismiss request goes through a SetterCallback built on mutableState.
                    objRememberedValue10 = new SetterCallback(mutableState, (byte) 11);
                    composer.updateRememberedValue(objRememberedValue10);
                }
                Callback callback2 = (Callback) objRememberedValue10;
                // The dialog content receives both flags and the loader holder, and the last
                // lambda gets the date source and the label text.
                ComposeLambda composeLambdaComposableLambda2 = ComposableLambdas.composableLambda(1331522856, new PickerComposable(mutableState, mutableState2, stateFlowHolder, (byte) 6), composer);
                ComposeLambda composeLambdaComposableLambda3 = ComposableLambdas.composableLambda(-1694846422, new DismissAction(mutableState, (byte) 3), composer);
                ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
                AlertDialogComposables.alertDialog(callback2, composeLambdaComposableLambda2, null, composeLambdaComposableLambda3, null, ButtonDefaults.buttonColors(ColorPalette.surfaceColor, composer), null,
                        ComposableLambdas.composableLambda(1064379967, new ComposeLambda3(transformSpec, str, (byte) 1), composer), composer, 100666422);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-756882689);
                composer.endReplaceableGroup(false);
            }
            // While mutableState2 holds true the time sheet is composed on the surface color; its
            // content shows the remembered time of day, and its second-argument lambda receives
            // the date source, time of day, transform and flag.
            if ((Boolean) mutableState2.getValue()) {
                composer.startReplaceableGroup(-756748273);
                long containerColor = ColorPalette.surfaceColor;
                Object objRememberedValue11 = composer.rememberedValue();
                if (objRememberedValue11 == emptyMarker) {
                    objRememberedValue11 = new SetterCallback(mutableState2, (byte) 8);
                    composer.updateRememberedValue(objRememberedValue11);
                }
                Callback callback3 = (Callback) objRememberedValue11;
                ComposeLambda composeLambdaComposableLambda4 = ComposableLambdas.composableLambda(-377662705, new UpdateScopeLambda(transformSpec, timeOfDay, transform, mutableState2, (byte) 3), composer);
                ComposeLambda composeLambdaComposableLambda5 = ComposableLambdas.composableLambda(1728410829, new DismissAction(mutableState2, (byte) 2), composer);
                ComposeLambda composeLambdaComposableLambda6 = ComposableLambdas.composableLambda(592553834, new TimeOfDayContent(timeOfDay, (byte) 0), composer);
                SheetComposables.sheet(callback3, composeLambdaComposableLambda4, null, composeLambdaComposableLambda5, FieldDefaults.shape, composeLambdaComposableLambda6, null, containerColor, 0L, 0L, 0L, null, composer, 1772598, 0, 16020);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-754820321);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
            interval = intervalUnit;
        }
        // When a restart scope exists, it re-calls DatePicker with the resolved values, defaults
        // included, together with the original i, i2 and i3.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new DatePickerRestartLambda(modifier3, str, textStyle, instant, endInstant, z, weekDay, z2, z3, z4, interval, transform, i, i2, i3);
        }
    }

    public static final boolean isSelectableDate(Instant instant, LocalDate localDate, ZoneId zoneId, IntervalUnit intervalUnit, LocalDate localDate2) {
        // Without a start instant, any day from localDate onward may be picked.
        if (instant == null) {
            return !localDate2.isBefore(localDate);
        }
        LocalDate localDate3 = instant.atZone(zoneId).toLocalDate();
        // The start day is the instant's date in zoneId. Ordinals 1, 2 and 3 accept days from the
        // start through start plus one day, start plus seven days, or the date of
        // DateUtils.startOfNextMonth, all ends inclusive; any other ordinal falls back to
        // localDate onward. For example, a start on day D with ordinal 2 accepts D to D+7, eight
        // days.
        switch (intervalUnit.ordinal()) {
            case 1:
                return !localDate2.isBefore(localDate3) && !localDate2.isAfter(localDate3.plusDays(1L));
            case 2:
                return !localDate2.isBefore(localDate3) && !localDate2.isAfter(localDate3.plusDays(7L));
            case 3: {
                LocalDate localDateEnd = DateUtils.startOfNextMonth(instant, zoneId).atZone(zoneId).toLocalDate();
                return !localDate2.isBefore(localDate3) && !localDate2.isAfter(localDateEnd);
            }
            default:
                return !localDate2.isBefore(localDate);
        }
    }

    /**
     * Returns the placed items, or an empty list when layoutConfig is null or no items or indices
     * are given. z picks which 32-bit half of a packed size is the main axis, and i3, i4 and i5
     * feed the placement.
     */
    public static final List placeItems(LayoutConfig layoutConfig, int i, int i2, ArrayList arrayList, IntArrayList intArrayList, int i3, int i4, int i5, boolean z, Transform transform) {
        if (layoutConfig == null || arrayList.isEmpty() || intArrayList.size == 0) {
            return EmptyLists.EMPTY;
        }
        // The last listed index at or before the first visible one, if any
        IntArrayList candidateIndices;
        // Only when i2 is not below i, the index list is scanned from its start while entries are
        // at most i, keeping the last such entry. For example, indices [2, 5, 9] with i = 6 give
        // 5; with i = 1 nothing qualifies and the candidate list is empty.
        if (i2 - i >= 0 && intArrayList.size != 0) {
            IndexRange range = RangeUtils.until(0, intArrayList.size);
            int first = range.first;
            int last = range.last;
            int lastBefore = -1;
            if (first <= last) {
                for (; intArrayList.get(first) <= i; first++) {
                    lastBefore = intArrayList.get(first);
                    if (first == last) {
                        break;
                    }
                }
            }
            if (lastBefore == -1) {
                candidateIndices = IntArrays.EMPTY;
            } else {
                candidateIndices = new IntArrayList(1);
                candidateIndices.add(lastBefore);
            }
        } else {
            candidateIndices = IntArrays.EMPTY;
        }
        // arrayList3 collects, in the passed order, each item whose index appears in the index
        // list.
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList(arrayList.size());
        int size = arrayList.size();
        for (int i6 = 0; i6 < size; i6++) {
            MeasureItem measureItem = (MeasureItem) arrayList.get(i6);
            int index = measureItem.getIndex();
            int[] iArr = intArrayList.values;
            int size2 = intArrayList.size;
            for (int i7 = 0; i7 < size2; i7++) {
                if (iArr[i7] == index) {
                    arrayList3.add(measureItem);
                    break;
                }
            }
        }
        int[] iArr2 = candidateIndices.values;
        int candidateCount = candidateIndices.size;
        for (int i8 = 0; i8 < candidateCount; i8++) {
            int i9 = iArr2[i8];
            // Finds the candidate's position among the passed items; a found item is removed from
            // that caller-owned list, while a missing one is fetched through transform.get and has
            // no known offset.
            Iterator it = arrayList.iterator();
            int i10 = 0;
            while (true) {
                if (!it.hasNext()) {
                    i10 = -1;
                    break;
                }
                if (((MeasureItem) it.next()).getIndex() == i9) {
                    break;
                }
                i10++;
            }
            MeasureItem measureItemRemove = i10 == -1 ? (MeasureItem) transform.get(i9) : (MeasureItem) arrayList.remove(i10);
            int iMainAxisSize = MeasureUtils.mainAxisSize(measureItemRemove, z);
            Object obj = null;
            int m;
            if (i10 == -1) {
                m = Integer.MIN_VALUE;
            } else {
                // The offset is the low 32 bits of packedSize(0) when z is true, and the high 32
                // bits otherwise.
                long jPackedSize = measureItemRemove.packedSize(0);
                m = (int) (z ? jPackedSize & 4294967295L : jPackedSize >> 32);
            }
            int size3 = arrayList3.size();
            int i11 = 0;
            // The next listed item is the first in arrayList3 with a different index; its offset
            // bounds the candidate from the far side.
            while (true) {
                if (i11 >= size3) {
                    break;
                }
                Object obj2 = arrayList3.get(i11);
                if (((MeasureItem) obj2).getIndex() != i9) {
                    obj = obj2;
                    break;
                }
                i11++;
            }
            MeasureItem measureItem2 = (MeasureItem) obj;
            int m2;
            if (measureItem2 != null) {
                long jPackedSize2 = measureItem2.packedSize(0);
                m2 = (int) (z ? jPackedSize2 & 4294967295L : jPackedSize2 >> 32);
            } else {
                m2 = Integer.MIN_VALUE;
            }
            // The offset is at least -i3, or exactly -i3 when unknown, then capped so the
            // candidate ends where the next item starts. Example: with i3 = 0, m = -40, size 50
            // and the next item at 30, max(0, -40) = 0, then min(0, 30 - 50) = -20.
            int iMax = m == Integer.MIN_VALUE ? -i3 : Math.max(-i3, m);
            if (m2 != Integer.MIN_VALUE) {
                iMax = Math.min(iMax, m2 - iMainAxisSize);
            }
            // reset runs before place, and each candidate is placed at its computed offset with i4
            // and i5, then appended to the result.
            measureItemRemove.reset();
            measureItemRemove.place(iMax, 0, i4, i5);
            arrayList2.add(measureItemRemove);
        }
        return arrayList2;
    }

    /**
     * Sends str with a SendCallback; if the call suspends, the suspension marker is returned so
     * the caller suspends too, otherwise Unit.
     */
    public static final Object awaitSend(ContextProvider contextProvider, String str, ContinuationBase continuationBase) {
        Object objSend = contextProvider.send(str, new SendCallback((byte) 20), continuationBase);
        return objSend == CoroutineSingletons.COROUTINE_SUSPENDED ? objSend : Unit.INSTANCE;
    }
}

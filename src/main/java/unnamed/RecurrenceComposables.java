/*
 * Builds the Jetpack Compose screens for editing a repeat schedule and for the photo, reason and
 * text parts of a card sheet. RecurrenceRoute resolves a ScheduleEditorViewModel and hands its
 * state to RecurrenceEditorScreen. That screen keeps one MutableState2 of RecurrenceValue, a
 * shared map of FocusRequest objects and several derived holders, and passes them to the Daily,
 * Weekly or Monthly field and summary composables. The summary composables render a SummaryBanner
 * and also write the text they build back into the shared RecurrenceValue. Each composable packs
 * per-argument change bits into an int, runs its body only when the composer's P check passes, and
 * afterwards hands a restart object carrying its own arguments to the ScopeUpdater that
 * composer.r() returns.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declared abstract and holds only static members, so it serves as a namespace for these
 * composable functions and is never meant to be instantiated.
 */
public abstract class RecurrenceComposables {
    /**
     * A single ComposableFunction shared by all users, built once when the class loads with key
     * -1344403870 and a StyleSeed made from byte 17; nothing in this class reads it.
     */
    public static final ComposableFunction defaultStyle = new ComposableFunction(-1344403870, false, new StyleSeed((byte)17));

    /**
     * Shows either a progress indicator while existing photos are being prepared, or a camera
     * button and a gallery button when the form has no photos yet. The gallery button goes through
     * an activity-result launcher that is remembered on every pass, including passes that end up
     * showing the progress box.
     */
    public static final void PhotoButtons(CardSheetForm form, boolean busy, Transform onAction, nv2 composer, int changed) {
        composer.a0(1493852461);
        // Each argument gets its own three-bit slot: form uses 4 or 2, busy uses 32 or 16 and
        // onAction uses 256 or 128, depending on whether the composer reports that argument as
        // changed. Bits the caller already set in changed are kept.
        int flags = changed | (composer.h(form) ? 4 : 2) | (composer.g(busy) ? 32 : 16) | (composer.h(onAction) ? 256 : 128);
        ScopeUpdater scope;
        // 0x93 keeps bit 0 and the low two bits of each slot. With changed 0 and no argument
        // changed, flags is 2|16|128 = 146, the test fails and only composer.S() runs.
        if (composer.P(flags & 1, (flags & 0x93) != 146)) {
            PickerContract contract = new PickerContract((byte) 2);
            int actionFlags = flags & 0x380;
            // Only the onAction slot (0x380) decides whether the lambdas that wrap onAction are
            // rebuilt; a value of exactly 256 means the composer reported onAction as changed.
            boolean actionChanged = actionFlags == 256;
            Object remembered = composer.M();
            EmptyMarker empty = Unset.EMPTY;
            // The object read back from the composer is reused unless it is the Unset.EMPTY marker
            // or onAction changed. In either of those cases a fresh TransformLambda is built and
            // handed to j0, so the next pass reads back the new one.
            if (actionChanged || remembered == empty) {
                remembered = new TransformLambda(onAction, (byte) 3);
                composer.j0(remembered);
            }
            // The launcher is created before the photo check, so the contract and callback stay in
            // the same position in the composition whichever branch runs below.
            ResultLauncher launcher = ActivityResults.rememberLauncher(contract, (Transform) remembered, composer, 0);
            // With at least one photo present, no action buttons are shown. The method returns
            // early from this branch after registering its restart block.
            if (!form.photos.items.isEmpty()) {
                composer.Y(-1091867832);
                // When the photos are ready and no operation is busy, this group stays empty and
                // nothing is drawn; otherwise the progress box is shown.
                if (form.photosReady && !busy) {
                    composer.Y(-1091630155);
                    composer.p(false);
                } else {
                    // Progress indicator centered in a full-width box
                    composer.Y(-1091820433);
                    // A full-width box with 16 passed to Paddings.symmetric in its second size
                    // position, which holds the indicator centred through the CENTER box policy
                    // built next.
                    Modifier2 modifier = Paddings.symmetric(androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0F), 0.0F, 16.0F, 1);
                    BoxPolicy policy = BoxPolicies.of(Alignments.CENTER, false);
                    // The hash of composer.T is stored on the new node through the KEY_HASH setter
                    // below. It is read before the node is opened so that it reflects the position
                    // of the parent.
                    int keyHash = Long.hashCode(composer.T);
                    LocalValues locals = composer.l();
                    Modifier2 materialized = ModifierMaterializer.materialize(composer, modifier);
                    composer.c0();
                    // The composer.S flag chooses between k(LayoutNode.W0) and m0(). The setters
                    // that follow run in both cases, so policy, locals, key hash and modifier are
                    // written in the same order either way.
                    if (composer.S) {
                        composer.k(LayoutNode.W0);
                    } else {
                        composer.m0();
                    }
                    NodeUpdater.set(NodeSetters.POLICY, composer, policy);
                    NodeUpdater.set(NodeSetters.LOCALS, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(NodeSetters.KEY_HASH, composer, keyHashValue);
                    // NodeUpdater.sync runs after the key hash is set and before the modifier; the
                    // modifier setter comes last, as in SummaryBanner.
                    NodeUpdater.sync(composer);
                    NodeUpdater.set(NodeSetters.MODIFIER, composer, materialized);
                    ProgressIndicator.show(null, ColorPalette.PRIMARY, 0.0F, 0L, 0, 0.0F, composer, 0, 61);
                    // p(true) closes the layout node opened by c0, and the p(false) that follows
                    // closes the group opened by Y(-1091820433).
                    composer.p(true);
                    composer.p(false);
                }
                composer.p(false);
                // This early exit registers a PhotoButtonsRestart tagged 0, while the normal exit
                // at the end of the method uses tag 1; both carry the same arguments and the
                // original changed value.
                scope = composer.r();
                if (scope != null) {
                    scope.block = new PhotoButtonsRestart(form, busy, onAction, changed, (byte) 0);
                    return;
                }
                return;
            }
            // Empty photo list: an empty group is opened and closed with Y/p so that the group
            // structure matches on every pass, and then both action buttons are drawn.
            composer.Y(-1091609323);
            composer.p(false);
            ImageFrame cameraIcon = IconCache.photoCamera;
            // The camera icon is built at most once per process. It is built only while
            // IconCache.photoCamera is null and then stored there, so later compositions reuse the
            // same ImageFrame.
            if (cameraIcon == null) {
                ImageFrameBuilder builder = new ImageFrameBuilder("Outlined.PhotoCamera", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidFill fill = new SolidFill(ColorConstants.BLACK);
                PathSteps path = new PathSteps((byte) 0);
                path.moveTo(14.12F, 4.0F);
                path.lineBy(1.83F, 2.0F);
                path.lineTo(20.0F, 6.0F);
                path.verticalBy(12.0F);
                path.lineTo(4.0F, 18.0F);
                path.lineTo(4.0F, 6.0F);
                path.horizontalBy(4.05F);
                path.lineBy(1.83F, -2.0F);
                path.horizontalBy(4.24F);
                path.moveTo(15.0F, 2.0F);
                path.lineTo(9.0F, 2.0F);
                path.lineTo(7.17F, 4.0F);
                path.lineTo(4.0F, 4.0F);
                path.curveBy(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalBy(12.0F);
                path.curveBy(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalBy(16.0F);
                path.curveBy(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(22.0F, 6.0F);
                path.curveBy(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.horizontalBy(-3.17F);
                path.lineTo(15.0F, 2.0F);
                path.close();
                path.moveTo(12.0F, 9.0F);
                path.curveBy(1.65F, 0.0F, 3.0F, 1.35F, 3.0F, 3.0F);
                path.smoothCurveBy(-1.35F, 3.0F, -3.0F, 3.0F);
                path.smoothCurveBy(-3.0F, -1.35F, -3.0F, -3.0F);
                path.smoothCurveBy(1.35F, -3.0F, 3.0F, -3.0F);
                // This relative move is appended straight to path.nodes, the same list that is
                // later passed to addPath, so it sits between the two smooth-curve groups exactly
                // as if a builder method had added it.
                RelativeMove move = new RelativeMove(0.0F, -2.0F);
                ArrayList nodes = path.nodes;
                nodes.add(move);
                path.curveBy(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                path.smoothCurveBy(2.24F, 5.0F, 5.0F, 5.0F);
                path.smoothCurveBy(5.0F, -2.24F, 5.0F, -5.0F);
                path.smoothCurveBy(-2.24F, -5.0F, -5.0F, -5.0F);
                path.close();
                // Only the collected node list and a black SolidFill reach the builder; the
                // fillType read above is not passed on.
                ImageFrameBuilder.addPath(builder, nodes, fill);
                cameraIcon = builder.build();
                IconCache.photoCamera = cameraIcon;
            }
            String cameraLabel = Resources2.string(2131755374, composer);
            // Same rule as above: the camera callback is rebuilt only when the onAction slot
            // equals 256 or the composer returned Unset.EMPTY.
            boolean cameraActionChanged = actionFlags == 256;
            Object takePhoto = composer.M();
            if (cameraActionChanged || takePhoto == empty) {
                takePhoto = new CallbackLambda(onAction, (byte) 9);
                composer.j0(takePhoto);
            }
            ActionButtons.iconButton(cameraIcon, cameraLabel, false, (Callback) takePhoto, composer, 0, 4);
            ImageFrame pickIcon = PickerIcons.photos();
            String pickLabel = Resources2.string(2131755580, composer);
            // The gallery callback depends on the launcher rather than on onAction, so it is
            // rebuilt whenever the composer reports a different launcher instance.
            boolean launcherChanged = composer.h(launcher);
            Object pickPhoto = composer.M();
            if (launcherChanged || pickPhoto == empty) {
                pickPhoto = new LauncherCallback(launcher, (byte) 20);
                composer.j0(pickPhoto);
            }
            ActionButtons.iconButton(pickIcon, pickLabel, false, (Callback) pickPhoto, composer, 0, 4);
        } else {
            composer.S();
        }
        scope = composer.r();
        if (scope == null) {
            return;
        }
        // The registered restart re-invokes PhotoButtons with the same form, busy and onAction and
        // the caller's original changed bits, not the computed flags.
        scope.block = new PhotoButtonsRestart(form, busy, onAction, changed, (byte) 1);
    }

    /**
     * Renders one muted or red line of text for a status value. The text resource is chosen by the
     * enum ordinal, and the text is drawn with a fixed 11sp font at full width.
     */
    public static final void StatusLabel(StatusKind status, nv2 composer, int changed) {
        composer.a0(-846924218);
        // Only the status ordinal is compared through composer.d, so two different StatusKind
        // values never share a slot result unless they have the same ordinal.
        int flags = changed | (composer.d(status.ordinal()) ? 4 : 2);
        if (composer.P(flags & 1, (flags & 3) != 2)) {
            Modifier2 modifier = androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0F);
            int textRes;
            // Ordinals 0 to 3 each map to their own string resource. Any other ordinal goes to the
            // default branch.
            switch (status.ordinal()) {
                case 0 -> textRes = 2131755292;
                case 1 -> textRes = 2131755294;
                case 2 -> textRes = 2131755293;
                case 3 -> textRes = 2131755291;
                default -> {
                    // An unknown ordinal calls Logger2.fail() and returns at once, so no text is
                    // drawn and no restart block is registered on this path.
                    Logger2.fail();
                    return;
                }
            }
            String text = Resources2.string(textRes, composer);
            // Only StatusKind.ERROR uses ColorPalette.ERROR; every other status uses
            // ColorPalette.MUTED.
            TextStyleConfig style = new TextStyleConfig(status == StatusKind.ERROR ? ColorPalette.ERROR : ColorPalette.MUTED, MoreColors.sp(11), null, null, 0L, 0, 0L, null, 16777212);
            TextLabel.show(text, modifier, 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 130044);
        } else {
            composer.S();
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new ValueRestart(status, changed, (byte) 16);
        }
    }

    public static final void AttachmentSheet(CardDetails details, CardSheetForm form, List entries, int position, boolean busy, Transform onAction, nv2 composer, int changed) {
        composer.a0(572407984);
        // Slots run from 4/2 for details up to 131072/65536 for onAction; entries and busy sit at
        // 256/128 and 16384/8192. With changed 0 and nothing changed the total is 74898, which
        // fails the P test below and skips the body.
        int flags = changed | (composer.h(details) ? 4 : 2) | (composer.h(form) ? 32 : 16) | (composer.f(entries) ? 256 : 128) | (composer.d(position) ? 2048 : 1024)
                | (composer.g(busy) ? 16384 : 8192) | (composer.h(onAction) ? 131072 : 65536);
        if (composer.P(flags & 1, (0x12493 & flags) != 74898)) {
            // The form and busy flag are wrapped in remembered states, so the sheet-state lambda
            // always reads their latest values instead of the values captured when it was first
            // built.
            MutableState2 formState = StateFlowFactory.remembered(form, composer);
            MutableState2 busyState = StateFlowFactory.remembered(busy, composer);
            boolean statesChanged = composer.f(formState) | composer.f(busyState);
            Object remembered = composer.M();
            EmptyMarker empty = Unset.EMPTY;
            // The StatePairLambda over the two states is rebuilt only when either state object
            // itself changes, not when the values inside them change.
            if (statesChanged || remembered == empty) {
                remembered = new StatePairLambda(formState, busyState, (byte) 0);
                composer.j0(remembered);
            }
            SheetStateHolder sheetState = SheetComponents.rememberState((Transform) remembered, composer, 6, 0);
            // Missing fields are computed only after the form has been validated; before that
            // EmptySets.NONE is passed, so the content gets no missing fields to show.
            Set missing = form.validated ? form.missingFields(details) : EmptySets.NONE;
            // 0x70000 is the onAction slot; exactly 131072 means onAction changed and the dismiss
            // callback must be rebuilt around the new one.
            boolean actionChanged = (flags & 0x70000) == 131072;
            Object dismiss = composer.M();
            if (actionChanged || dismiss == empty) {
                dismiss = new CallbackLambda(onAction, (byte) 6);
                composer.j0(dismiss);
            }
            // The sheet body is a composable lambda keyed 1643468306 that captures form, details,
            // the missing set, busy, onAction, entries and position. It is created fresh on each
            // pass through this branch.
            SheetComponents.modalSheet((Callback) dismiss, null, sheetState, 0.0F, false, null, ColorPalette.SHEET, 0L, 0L, null, null, null,
                    ComposableLambdas.of(1643468306, new AttachmentSheetContent(form, details, missing, busy, onAction, entries, position), composer), composer, 0, 3072, 8122);
        } else {
            composer.S();
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new AttachmentSheetRestart(details, form, entries, position, busy, onAction, changed);
        }
    }

    /**
     * Draws the two number fields for a daily schedule, repetition quantity and repeat interval,
     * separated by a 20 spacer. Each field gets its own focus request from the shared map and its
     * own update lambda over the RecurrenceValue state.
     */
    public static final void DailyFields(MutableState2 value, ConnectionHandle handle, Map focusRequests, List invalidKeys, boolean showErrors, nv2 composer, int changed) {
        // The same hint resource is passed to both number fields as their fifth argument.
        Integer hintRes = 2131755162;
        composer.a0(-65231458);
        // The value state has no slot check of its own; its bits 2 to 8 come only from changed.
        // For example, changed 2 with nothing else changed gives 2|16|128|1024|8192 = 9362, and
        // the body is skipped.
        int flags = changed | (composer.f(handle) ? 32 : 16) | (composer.f(focusRequests) ? 256 : 128) | (composer.f(invalidKeys) ? 2048 : 1024)
                | (composer.g(showErrors) ? 16384 : 8192);
        if (composer.P(flags & 1, (flags & 0x2493) != 9362)) {
            ModifierKey quantityKey = ModifierKey.REPETITION_QUANTITY;
            // Focus requests are created lazily and stored back into the caller's map. Because the
            // map comes from RecurrenceEditorScreen, the same key keeps the same FocusRequest
            // across sections and frequency switches.
            Object quantityFocus = focusRequests.get(quantityKey);
            if (quantityFocus == null) {
                quantityFocus = new FocusRequest();
                focusRequests.put(quantityKey, quantityFocus);
            }
            String repetitions = ((RecurrenceValue) value.getValue()).repetitions;
            String quantityLabel = Resources2.string(2131755163, composer);
            String quantityHint = Resources2.string(2131755157, composer);
            // An error is marked only when the key is in invalidKeys and showErrors is true;
            // before the first save attempt both fields stay neutral.
            boolean quantityError = invalidKeys.contains(quantityKey) && showErrors;
            Object onQuantity = composer.M();
            EmptyMarker empty = Unset.EMPTY;
            // The update lambda is built only once, on the pass where the composer returns
            // Unset.EMPTY. It captures the value state object, which RecurrenceEditorScreen also
            // creates only once.
            if (onQuantity == empty) {
                onQuantity = new RecurrenceUpdateLambda(value, (byte) 12);
                composer.j0(onQuantity);
            }
            // Shifting left by 6 moves the handle slot (16/32) into 0x1c00 (1024/2048), the slot
            // where NumberFields reads its handle argument. 0x30c00000 supplies fixed bits for the
            // other arguments.
            int fieldFlags = flags << 6 & 0x1c00 | 0x30c00000;
            NumberFields.show(repetitions, quantityLabel, (FocusRequest) quantityFocus, handle, hintRes, quantityHint, quantityError, 1, 0, (Transform) onQuantity, composer, fieldFlags, 0, 1040);
            Spacers.height(20.0F, null, composer, 6);
            ModifierKey intervalKey = ModifierKey.REPEAT_INTERVAL;
            Object intervalFocus = focusRequests.get(intervalKey);
            if (intervalFocus == null) {
                intervalFocus = new FocusRequest();
                focusRequests.put(intervalKey, intervalFocus);
            }
            // The interval is read fresh from the state after the quantity field, so an edit that
            // has already landed in the state shows up on this same pass.
            String interval = ((RecurrenceValue) value.getValue()).interval;
            String intervalLabel = Resources2.string(2131755159, composer);
            String intervalHint = Resources2.string(2131755158, composer);
            boolean intervalError = invalidKeys.contains(intervalKey) && showErrors;
            Object onInterval = composer.M();
            if (onInterval == empty) {
                onInterval = new RecurrenceUpdateLambda(value, (byte) 13);
                composer.j0(onInterval);
            }
            NumberFields.show(interval, intervalLabel, (FocusRequest) intervalFocus, handle, hintRes, intervalHint, intervalError, 1, 0, (Transform) onInterval, composer, fieldFlags, 0, 1040);
        } else {
            composer.S();
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new SectionRestart(value, handle, focusRequests, invalidKeys, showErrors, changed);
        }
    }

    /**
     * Builds a daily summary such as an every-N text, a separator and a plural repetition count.
     * When both numbers are present it stores the summary in the state and shows it; otherwise it
     * shows a fixed fallback banner.
     */
    public static final void DailySummary(MutableState2 value, nv2 composer, int changed) {
        composer.a0(1502157570);
        // Only the value slot is tested; with changed 2 (value unchanged) and bit 0 clear, the
        // body is skipped.
        if (composer.P(changed & 1, (changed & 3) != 2)) {
            // Both repetitions and interval must pass TextChecks.isBlank as non-blank; if either
            // fails, the fallback string is shown and the state is left untouched.
            if (!TextChecks.isBlank(((RecurrenceValue) value.getValue()).repetitions) && !TextChecks.isBlank(((RecurrenceValue) value.getValue()).interval)) {
                composer.Y(1512138512);
                String everyText;
                // The interval is compared as a string with "1", so "1" uses the singular resource
                // while "01" or "2" go through the formatted resource with the interval inserted.
                if (ObjectUtils.areEqual(((RecurrenceValue) value.getValue()).interval, "1")) {
                    everyText = GroupHelpers.groupString(composer, 1512183586, 2131755183, composer, false);
                } else {
                    composer.Y(1512285483);
                    everyText = Resources2.format(2131755182, new Object[]{((RecurrenceValue) value.getValue()).interval}, composer);
                    composer.p(false);
                }
                String separator = Resources2.string(2131755186, composer);
                Integer count = Numbers.toIntOrNull(((RecurrenceValue) value.getValue()).repetitions);
                // A repetitions string that Numbers.toIntOrNull cannot turn into an Integer counts
                // as 0 for both the plural choice and the number inserted into the text.
                int quantity = count != null ? count.intValue() : 0;
                Integer countArg = Numbers.toIntOrNull(((RecurrenceValue) value.getValue()).repetitions);
                String summary = everyText + separator + Resources2.plural(2131623943, quantity, new Object[]{countArg != null ? countArg.intValue() : 0}, composer);
                // The summary is written into the shared state through RecurrenceValue.copy, with
                // summary as the only non-null field value. Writing a new value can trigger
                // another pass, which rebuilds the same string.
                value.setValue(RecurrenceValue.copy((RecurrenceValue) value.getValue(), null, null, null, null, null, null, null, null, null, null, null,
                        summary, 2047));
                SummaryBanner(summary, composer, 0);
                composer.p(false);
            } else {
                composer.Y(1512993430);
                // Fallback banner: shown when either number is blank; the stored summary keeps
                // whatever value it had before.
                SummaryBanner(Resources2.string(2131755171, composer), composer, 0);
                composer.p(false);
            }
        } else {
            composer.S();
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new StateRestart(value, changed, (byte) 6);
        }
    }

    /**
     * Shows a message as red 12sp text with a 4 padding value from Paddings.sides. PhotoSection
     * uses it to report a photo error.
     */
    public static final void ErrorHint(String message, nv2 composer, int changed) {
        composer.a0(2106991310);
        int flags = changed | (composer.f(message) ? 4 : 2);
        if (composer.P(flags & 1, (flags & 3) != 2)) {
            // flags & 0xe passes this method's message slot straight through as TextLabel's first
            // slot, and 0x30 adds fixed bits for the modifier slot.
            TextLabel.show(message, Paddings.sides(ModifierCompanion.INSTANCE, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(ColorPalette.ERROR, MoreColors.sp(12), null, null, 0L, 0, 0L, null, 16777212), composer, flags & 0xe | 0x30, 0, 131068);
        } else {
            composer.S();
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new TextRestart(message, changed, (byte) 7);
        }
    }

    /**
     * Shows a muted 12sp caption followed by a 7 high spacer. LabeledField places it above its
     * option field when a caption is given.
     */
    public static final void FieldCaption(String caption, nv2 composer, int changed) {
        composer.a0(-2038766865);
        int flags;
        // The caption is compared only when the caller left its slot (bits 1 to 2) at zero; if the
        // caller already filled that slot, the caller's bits are used as they stand.
        if ((changed & 6) == 0) {
            flags = changed | (composer.f(caption) ? 4 : 2);
        } else {
            flags = changed;
        }
        if (composer.P(flags & 1, (flags & 3) != 2)) {
            long fontSize = MoreColors.sp(12);
            long color = ColorPalette.MUTED;
            TextLabel.show(caption, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(color, fontSize, null, null, 0L, 0, 0L, null, 16777212), composer, flags & 0xe, 0, 131070);
            Spacers.height(7.0F, null, composer, 6);
        } else {
            composer.S();
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new FieldCaptionRestart(caption, changed);
        }
    }

    /**
     * Draws the monthly fields: the repetition quantity, a month-rule selector, then the fields
     * that depend on the chosen rule, and finally the interval field unless the rule is
     * ANY_DAY_OF_MONTH. Options lists are rebuilt whenever the matching ordinal in the state
     * changes.
     */
    public static final void MonthlyFields(Context context, MutableState2 value, ConnectionHandle handle, Map focusRequests, List invalidKeys, boolean showErrors, nv2 composer, int changed) {
        Integer hintRes = 2131755162;
        composer.a0(1912305215);
        // The value slot (16/32) is skipped and comes only from changed; handle uses 256/128,
        // focusRequests 2048/1024, invalidKeys 16384/8192 and showErrors 131072/65536.
        int flags = changed | (composer.h(context) ? 4 : 2) | (composer.f(handle) ? 256 : 128) | (composer.f(focusRequests) ? 2048 : 1024)
                | (composer.f(invalidKeys) ? 16384 : 8192) | (composer.g(showErrors) ? 131072 : 65536);
        if (composer.P(flags & 1, (0x12493 & flags) != 74898)) {
            // The rule option list depends on the current monthRule ordinal, because each
            // ListOptionData carries a selected flag; a new rule forces a rebuild so the selection
            // mark moves.
            boolean ruleChanged = composer.d(((RecurrenceValue) value.getValue()).monthRule.ordinal());
            Object rememberedRules = composer.M();
            EmptyMarker empty = Unset.EMPTY;
            if (ruleChanged || rememberedRules == empty) {
                EnumEntryList rules = MonthlyRule.ENTRIES;
                ArrayList options = new ArrayList<>(CollectionSizes.sizeOr(rules, 10));
                rememberedRules = options;
                EntryIterator iterator = new EntryIterator(rules, (byte) 0);
                while (iterator.hasNext()) {
                    MonthlyRule rule = (MonthlyRule) iterator.next();
                    // Each option uses the ordinal as its id string and marks itself selected when
                    // that string equals the current rule's ordinal string. For example, with the
                    // current rule at ordinal 1, only the entry with id "1" is selected.
                    options.add(new ListOptionData(4, String.valueOf(rule.ordinal()), context.getString(rule.labelRes),
                            ObjectUtils.areEqual(String.valueOf(rule.ordinal()), String.valueOf(((RecurrenceValue) value.getValue()).monthRule.ordinal()))));
                }
                composer.j0(rememberedRules);
            }
            List ruleOptions = (List) rememberedRules;
            ModifierKey quantityKey = ModifierKey.REPETITION_QUANTITY;
            Object quantityFocus = focusRequests.get(quantityKey);
            if (quantityFocus == null) {
                quantityFocus = new FocusRequest();
                focusRequests.put(quantityKey, quantityFocus);
            }
            String repetitions = ((RecurrenceValue) value.getValue()).repetitions;
            String quantityLabel = Resources2.string(2131755163, composer);
            String quantityHint = Resources2.string(2131755157, composer);
            boolean quantityError = invalidKeys.contains(quantityKey) && showErrors;
            Object onQuantity = composer.M();
            if (onQuantity == empty) {
                onQuantity = new RecurrenceUpdateLambda(value, (byte) 15);
                composer.j0(onQuantity);
            }
            // Shifting left by 3 moves the handle slot here (128/256) into 0x1c00, the same target
            // that DailyFields reaches with a shift of 6.
            int fieldFlags = flags << 3 & 0x1c00 | 0x30c00000;
            NumberFields.show(repetitions, quantityLabel, (FocusRequest) quantityFocus, handle, hintRes, quantityHint, quantityError, 1, 0, (Transform) onQuantity, composer, fieldFlags, 0, 1040);
            Spacers.height(20.0F, null, composer, 6);
            // A "*" is appended to the rule label to mark it as required.
            String ruleLabel = Texts.concat(Resources2.string(2131755223, composer), "*");
            Object onRule = composer.M();
            if (onRule == empty) {
                onRule = new RecurrenceUpdateLambda(value, (byte) 16);
                composer.j0(onRule);
            }
            SelectFields.show(null, ruleLabel, null, null, null, null, false, ruleOptions, false, false, false, false, (Transform) onRule, composer, 806879232,
                    432, 1341);
            // Ordinal 0 adds a day-of-month number field, ordinal 1 adds the week and weekday
            // selectors, and ordinal 2 adds nothing. Any other ordinal throws from
            // GroupHelpers.groupError.
            switch (((RecurrenceValue) value.getValue()).monthRule.ordinal()) {
                case 0 -> {
                    composer.Y(1040734963);
                    Spacers.height(20.0F, null, composer, 6);
                    ModifierKey dayKey = ModifierKey.DAY_OF_MONTH;
                    Object dayFocus = focusRequests.get(dayKey);
                    if (dayFocus == null) {
                        dayFocus = new FocusRequest();
                        focusRequests.put(dayKey, dayFocus);
                    }
                    String dayOfMonth = ((RecurrenceValue) value.getValue()).dayOfMonth;
                    String dayLabel = Resources2.string(2131755138, composer);
                    boolean dayError = invalidKeys.contains(dayKey) && showErrors;
                    Object onDay = composer.M();
                    if (onDay == empty) {
                        onDay = new RecurrenceUpdateLambda(value, (byte) 17);
                        composer.j0(onDay);
                    }
                    // The day field passes 1 and 31 in the two numeric positions where the
                    // quantity and interval fields pass 1 and 0.
                    NumberFields.show(dayOfMonth, dayLabel, (FocusRequest) dayFocus, handle, hintRes, null, dayError, 1, 31, (Transform) onDay, composer, fieldFlags, 6, 80);
                    Spacers.height(20.0F, null, composer, 6);
                    composer.p(false);
                }
                case 1 -> {
                    composer.Y(1041770828);
                    // The week-of-month selector appears only when the rule is
                    // SPECIFIC_DAY_OF_WEEK; otherwise an empty group keeps the group structure
                    // matching.
                    if (((RecurrenceValue) value.getValue()).monthRule == MonthlyRule.SPECIFIC_DAY_OF_WEEK) {
                        composer.Y(1041832084);
                        // Week options are rebuilt when the weekOfMonth ordinal changes, for the
                        // same selected-flag reason as the rule list.
                        boolean weekChanged = composer.d(((RecurrenceValue) value.getValue()).weekOfMonth.ordinal());
                        Object rememberedWeeks = composer.M();
                        if (weekChanged || rememberedWeeks == empty) {
                            EnumEntryList weeks = WeekOfMonth.ENTRIES;
                            ArrayList options = new ArrayList<>(CollectionSizes.sizeOr(weeks, 10));
                            rememberedWeeks = options;
                            EntryIterator iterator = new EntryIterator(weeks, (byte) 0);
                            while (iterator.hasNext()) {
                                WeekOfMonth week = (WeekOfMonth) iterator.next();
                                options.add(new ListOptionData(4, String.valueOf(week.ordinal()),
                                        context.getString(week.labelRes),
                                        ObjectUtils.areEqual(String.valueOf(week.ordinal()),
                                        String.valueOf(((RecurrenceValue) value.getValue()).weekOfMonth.ordinal()))));
                            }
                            composer.j0(rememberedWeeks);
                        }
                        List weekOptions = (List) rememberedWeeks;
                        Spacers.height(20.0F, null, composer, 6);
                        String weekLabel = Resources2.string(2131755190, composer);
                        Object onWeek = composer.M();
                        if (onWeek == empty) {
                            onWeek = new RecurrenceUpdateLambda(value, (byte) 18);
                            composer.j0(onWeek);
                        }
                        SelectFields.show(null, weekLabel, null, null, null, null, false, weekOptions, false, false, false, false, (Transform) onWeek, composer,
                                806879232, 432, 1341);
                        Spacers.height(20.0F, null, composer, 6);
                        composer.p(false);
                    } else {
                        composer.Y(1043015075);
                        composer.p(false);
                    }
                    // The weekday selector is drawn in this branch whatever the inner check
                    // decided. Its options mark the single state weekday as selected.
                    boolean weekdayChanged = composer.d(((RecurrenceValue) value.getValue()).weekday.ordinal());
                    Object rememberedWeekdays = composer.M();
                    if (weekdayChanged || rememberedWeekdays == empty) {
                        EnumEntryList weekdays = WeekdayOption.ENTRIES;
                        ArrayList options = new ArrayList<>(CollectionSizes.sizeOr(weekdays, 10));
                        rememberedWeekdays = options;
                        EntryIterator iterator = new EntryIterator(weekdays, (byte) 0);
                        while (iterator.hasNext()) {
                            WeekdayOption weekday = (WeekdayOption) iterator.next();
                            options.add(new ListOptionData(4, String.valueOf(weekday.ordinal()),
                                    context.getString(weekday.labelRes),
                                    ObjectUtils.areEqual(String.valueOf(weekday.ordinal()),
                                    String.valueOf(((RecurrenceValue) value.getValue()).weekday.ordinal()))));
                        }
                        composer.j0(rememberedWeekdays);
                    }
                    List weekdayOptions = (List) rememberedWeekdays;
                    String weekdayLabel = Texts.concat(Resources2.string(2131755224, composer), "*");
                    Object onWeekday = composer.M();
                    if (onWeekday == empty) {
                        onWeekday = new RecurrenceUpdateLambda(value, (byte) 19);
                        composer.j0(onWeekday);
                    }
                    // The weekday selector passes true as its ninth argument where the rule and
                    // week selectors pass false, and uses its own fixed flag words.
                    SelectFields.show(null, weekdayLabel, null, null, null, null, false, weekdayOptions, true, false, false, false, (Transform) onWeekday, composer,
                            907542528, 432, 1085);
                    Spacers.height(20.0F, null, composer, 6);
                    composer.p(false);
                }
                case 2 -> {
                    composer.Y(1044209319);
                    composer.p(false);
                }
                default -> throw GroupHelpers.groupError(-520617712, composer, false);
            }
            // The interval field is skipped only for ANY_DAY_OF_MONTH; the empty Y/p group on the
            // other path keeps the group count the same.
            if (((RecurrenceValue) value.getValue()).monthRule != MonthlyRule.ANY_DAY_OF_MONTH) {
                composer.Y(1044368225);
                ModifierKey intervalKey = ModifierKey.REPEAT_INTERVAL;
                Object intervalFocus = focusRequests.get(intervalKey);
                if (intervalFocus == null) {
                    intervalFocus = new FocusRequest();
                    focusRequests.put(intervalKey, intervalFocus);
                }
                String interval = ((RecurrenceValue) value.getValue()).interval;
                String intervalLabel = Resources2.string(2131755165, composer);
                boolean intervalError = invalidKeys.contains(intervalKey) && showErrors;
                String intervalHint = Resources2.string(2131755161, composer);
                Object onInterval = composer.M();
                if (onInterval == empty) {
                    onInterval = new RecurrenceUpdateLambda(value, (byte) 20);
                    composer.j0(onInterval);
                }
                NumberFields.show(interval, intervalLabel, (FocusRequest) intervalFocus, handle, hintRes, intervalHint, intervalError, 1, 0, (Transform) onInterval, composer, fieldFlags, 0, 1040);
                composer.p(false);
            } else {
                composer.Y(1045237155);
                composer.p(false);
            }
        } else {
            composer.S();
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new MonthlyFieldsRestart(context, value, handle, focusRequests, invalidKeys, showErrors, changed);
        }
    }

    /**
     * Builds the monthly summary according to the month rule: a day-of-month form, a
     * weekday-of-week form, or an any-day form. When the needed strings are non-empty it stores
     * the text in the state and shows it; otherwise it shows the fallback banner.
     */
    public static final void MonthlySummary(MutableState2 value, nv2 composer, int changed) {
        composer.a0(238187038);
        if (composer.P(changed & 1, (changed & 3) != 2)) {
            String everyText;
            // The every-N prefix is used only by the day-of-month form; "1" picks the singular
            // resource and any other string goes through the formatted resource.
            if (ObjectUtils.areEqual(((RecurrenceValue) value.getValue()).interval, "1")) {
                everyText = GroupHelpers.groupString(composer, 544246816, 2131755175, composer, false);
            } else {
                composer.Y(544354634);
                everyText = Resources2.format(2131755178, new Object[]{((RecurrenceValue) value.getValue()).interval}, composer);
                composer.p(false);
            }
            String separator = Resources2.string(2131755186, composer);
            Integer count = Numbers.toIntOrNull(((RecurrenceValue) value.getValue()).repetitions);
            int quantity = count != null ? count.intValue() : 0;
            Integer countArg = Numbers.toIntOrNull(((RecurrenceValue) value.getValue()).repetitions);
            // The separator and the plural repetition count are joined once here and reused by the
            // first two rule forms; unparsable repetitions count as 0.
            String repeatText = Texts.concat(separator, Resources2.plural(2131623943, quantity, new Object[]{countArg != null ? countArg.intValue() : 0}, composer));
            String dayText;
            // This switch runs for every rule, even those that don't use dayText. Ordinals 0 to 3
            // give "1-" to "4-" followed by the weekday's ordinal-suffix string, and 4 uses the
            // weekday's last-label resource; any higher ordinal throws.
            switch (((RecurrenceValue) value.getValue()).weekOfMonth.ordinal()) {
                case 0 -> {
                    composer.Y(1264506792);
                    dayText = "1-" + Resources2.string(((RecurrenceValue) value.getValue()).weekday.ordinalSuffixRes, composer);
                    composer.p(false);
                }
                case 1 -> {
                    composer.Y(1264510152);
                    dayText = "2-" + Resources2.string(((RecurrenceValue) value.getValue()).weekday.ordinalSuffixRes, composer);
                    composer.p(false);
                }
                case 2 -> {
                    composer.Y(1264513480);
                    dayText = "3-" + Resources2.string(((RecurrenceValue) value.getValue()).weekday.ordinalSuffixRes, composer);
                    composer.p(false);
                }
                case 3 -> {
                    composer.Y(1264516840);
                    dayText = "4-" + Resources2.string(((RecurrenceValue) value.getValue()).weekday.ordinalSuffixRes, composer);
                    composer.p(false);
                }
                case 4 -> {
                    composer.Y(1264520117);
                    // Ordinal 4 has no number prefix; the whole text comes from lastLabelRes.
                    dayText = Resources2.string(((RecurrenceValue) value.getValue()).weekday.lastLabelRes, composer);
                    composer.p(false);
                }
                default -> throw GroupHelpers.groupError(1264504964, composer, false);
            }
            // The weekday sentence is the formatted dayText, a space, the weekday's short label
            // and ", ", so the every-month text can follow directly.
            String weekdayText = Resources2.format(2131755185, new Object[]{dayText}, composer) + " " + Resources2.string(((RecurrenceValue) value.getValue()).weekday.shortLabelRes, composer) + ", ";
            String everyMonthText;
            // A second every-N choice uses its own pair of resources, distinct from the ones used
            // for everyText above.
            if (ObjectUtils.areEqual(((RecurrenceValue) value.getValue()).interval, "1")) {
                everyMonthText = GroupHelpers.groupString(composer, 545768358, 2131755176, composer, false);
            } else {
                composer.Y(545869852);
                everyMonthText = Resources2.format(2131755179, new Object[]{((RecurrenceValue) value.getValue()).interval}, composer);
                composer.p(false);
            }
            // Rule ordinal 0 needs dayOfMonth, interval and repetitions; ordinal 1 needs interval
            // and repetitions; ordinal 2 needs only repetitions. The checks use length() > 0, so
            // whitespace-only strings pass here, unlike the blank test in DailySummary.
            switch (((RecurrenceValue) value.getValue()).monthRule.ordinal()) {
                case 0 -> {
                    composer.Y(546162492);
                    if (((RecurrenceValue) value.getValue()).dayOfMonth.length() > 0 && ((RecurrenceValue) value.getValue()).interval.length() > 0
                            && ((RecurrenceValue) value.getValue()).repetitions.length() > 0) {
                        composer.Y(546369634);
                        // For example, dayOfMonth "15" with interval "1" and repetitions "3" gives
                        // the formatted day text, then the singular every-month text, then the
                        // separator and the plural for 3.
                        String summary = Resources2.format(2131755177, new Object[]{((RecurrenceValue) value.getValue()).dayOfMonth}, composer) + everyText + repeatText;
                        value.setValue(RecurrenceValue.copy((RecurrenceValue) value.getValue(), null, null, null, null, null, null, null, null, null, null,
                                null, summary, 2047));
                        SummaryBanner(summary, composer, 0);
                        composer.p(false);
                    } else {
                        composer.Y(546842570);
                        SummaryBanner(Resources2.string(2131755171, composer), composer, 0);
                        composer.p(false);
                    }
                    composer.p(false);
                }
                case 1 -> {
                    composer.Y(547037436);
                    if (((RecurrenceValue) value.getValue()).interval.length() > 0 && ((RecurrenceValue) value.getValue()).repetitions.length() > 0) {
                        composer.Y(547154244);
                        // The weekday form is weekdayText, everyMonthText and repeatText joined in
                        // that order; it doesn't use everyText or dayOfMonth.
                        String summary = new StringBuilder(weekdayText).append(everyMonthText).append(repeatText).toString();
                        value.setValue(RecurrenceValue.copy((RecurrenceValue) value.getValue(), null, null, null, null, null, null, null, null, null,
                                null, null, summary, 2047));
                        SummaryBanner(summary, composer, 0);
                        composer.p(false);
                    } else {
                        composer.Y(547409994);
                        SummaryBanner(Resources2.string(2131755171, composer), composer, 0);
                        composer.p(false);
                    }
                    composer.p(false);
                }
                case 2 -> {
                    composer.Y(547616268);
                    // The any-day form builds its own separator and plural instead of reusing
                    // repeatText, with the same rule that unparsable repetitions count as 0.
                    if (((RecurrenceValue) value.getValue()).repetitions.length() > 0) {
                        composer.Y(547682143);
                        String anyDayText = Resources2.string(2131755174, composer);
                        String anyDaySeparator = Resources2.string(2131755186, composer);
                        Integer anyDayCount = Numbers.toIntOrNull(((RecurrenceValue) value.getValue()).repetitions);
                        int anyDayQuantity = anyDayCount != null ? anyDayCount.intValue() : 0;
                        Integer anyDayCountArg = Numbers.toIntOrNull(((RecurrenceValue) value.getValue()).repetitions);
                        String summary = anyDayText + anyDaySeparator
                                + Resources2.plural(2131623943, anyDayQuantity, new Object[]{anyDayCountArg != null ? anyDayCountArg.intValue() : 0}, composer);
                        value.setValue(RecurrenceValue.copy((RecurrenceValue) value.getValue(), null, null, null, null, null, null, null, null, null,
                                null, null, summary, 2047));
                        SummaryBanner(summary, composer, 0);
                        composer.p(false);
                    } else {
                        composer.Y(548465482);
                        SummaryBanner(Resources2.string(2131755171, composer), composer, 0);
                        composer.p(false);
                    }
                    composer.p(false);
                }
                default -> throw GroupHelpers.groupError(1264542676, composer, false);
            }
        } else {
            composer.S();
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new StateRestart(value, changed, (byte) 7);
        }
    }

    /**
     * Route entry for the schedule editor. It obtains the view model, collects its UI state, and
     * passes RecurrenceEditorScreen a back callback bound to the navigator and a save callback
     * that combines the view model's save lambda with the navigator.
     */
    public static final void RecurrenceRoute(EntryNavigator navigator, BackStackEntry entry, ScheduleEditorViewModel viewModel, nv2 composer, int changed) {
        composer.a0(-1242469269);
        // The view model slot is forced to 0x80 instead of being checked, so only navigator and
        // entry can change the skip test. With both unchanged and changed 0, flags is 146 and the
        // body is skipped.
        int flags = changed | (composer.h(navigator) ? 4 : 2) | (composer.h(entry) ? 32 : 16) | 0x80;
        ScheduleEditorViewModel resolvedViewModel;
        if (composer.P(flags & 1, (flags & 0x93) != 146)) {
            composer.U();
            // The passed viewModel is kept only when bit 0 of changed is set and composer.z()
            // returns false. Otherwise a new one is looked up through ViewModels.get, using the
            // entry's factory and extras as owner.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                resolvedViewModel = viewModel;
            } else {
                ViewModelFactory factory = FactoryResolver.resolve(OwnerDefaults.factoryOf(entry), composer);
                ViewModelExtras extras = OwnerDefaults.extrasOf(entry);
                resolvedViewModel = (ScheduleEditorViewModel) ViewModels.get(KotlinClasses.of(ScheduleEditorViewModel.class), entry, factory, extras, composer);
            }
            composer.q();
            // The collected holder exposes the latest RecurrenceDialogState; reading getValue here
            // means a new state value recomposes this route.
            StateFlowHolder uiState = FlowStates.collect(resolvedViewModel.uiState(), composer, 8, 3);
            boolean viewModelChanged = composer.f(resolvedViewModel);
            Object rememberedSave = composer.M();
            EmptyMarker empty = Unset.EMPTY;
            // The save lambda is rebuilt only when the resolved view model changes, or when the
            // composer returns Unset.EMPTY.
            if (viewModelChanged || rememberedSave == empty) {
                rememberedSave = new ViewModelLambda(resolvedViewModel, (byte) 2);
                composer.j0(rememberedSave);
            }
            Transform onSave = (Transform) rememberedSave;
            RecurrenceDialogState state = (RecurrenceDialogState) uiState.getValue();
            boolean navigatorChanged = composer.h(navigator);
            Object rememberedBack = composer.M();
            if (navigatorChanged || rememberedBack == empty) {
                rememberedBack = new NavigatorCallback(navigator, (byte) 5);
                composer.j0(rememberedBack);
            }
            Callback onBack = (Callback) rememberedBack;
            // The result callback wraps both onSave and the navigator, so a change in either
            // rebuilds it. composer.f is used for the lambda and composer.h for the navigator.
            boolean resultChanged = composer.f(onSave) | composer.h(navigator);
            Object rememberedResult = composer.M();
            if (resultChanged || rememberedResult == empty) {
                rememberedResult = new ResultLambda(onSave, navigator, (byte) 4);
                composer.j0(rememberedResult);
            }
            RecurrenceEditorScreen(state, onBack, (Transform) rememberedResult, composer, 8);
        } else {
            composer.S();
            // On the skip path the incoming viewModel is carried into the restart block, so a
            // later restart sees the same instance.
            resolvedViewModel = viewModel;
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new TripleRestart(navigator, entry, resolvedViewModel, changed, (byte) 24);
        }
    }

    /**
     * The main editor. It holds the edited RecurrenceValue state, works out which field values are
     * required for the chosen frequency, derives two holders from them, and starts two effects. It
     * then hands everything to the content lambda inside ScreenScaffold.
     */
    public static final void RecurrenceEditorScreen(RecurrenceDialogState state, Callback onDismiss, Transform onSave, nv2 composer, int changed) {
        composer.a0(922367872);
        int flags = changed | (composer.h(state) ? 4 : 2) | (composer.h(onDismiss) ? 32 : 16) | (composer.h(onSave) ? 256 : 128);
        if (composer.P(flags & 1, (flags & 0x93) != 146)) {
            // The Android Context comes from ContextLocal.CURRENT and is used for option labels;
            // the ConnectionHandle comes from UiLocals.CONNECTION and is passed to the number
            // fields.
            Context androidContext = (Context) composer.j(ContextLocal.CURRENT);
            ConnectionHandle handle = (ConnectionHandle) composer.j(UiLocals.CONNECTION);

            // The focus-request map is created once and then shared with every field section,
            // which fill it lazily by key.
            Object o = composer.M();
            EmptyMarker marker = Unset.EMPTY;
            if (o == marker) {
                o = new LinkedHashMap<>();
                composer.j0(o);
            }

            Map focusRequests = (Map) o;

            // The edited value is seeded from state.value only on the first pass; later changes to
            // the incoming state do not reset what the user is editing.
            Object o2 = composer.M();
            if (o2 == marker) {
                o2 = StateFlowFactory.create(state.value);
                composer.j0(o2);
            }

            MutableState2 value = (MutableState2) o2;

            // The required-value map is rebuilt whenever the RecurrenceValue in the state changes,
            // because it copies the current strings out of it.
            boolean f = composer.f((RecurrenceValue) value.getValue());
            Object o3 = composer.M();
            if (f || o3 == marker) {
                RecurrenceValue rv = (RecurrenceValue) value.getValue();
                ModifierKey quantityKey = ModifierKey.REPETITION_QUANTITY;
                ModifierKey intervalKey = ModifierKey.REPEAT_INTERVAL;
                // right starts as a82.e and is used unchanged wherever a branch doesn't replace
                // it.
                Map right = a82.e;

                // Fields that must be filled in for the selected frequency
                switch (rv.frequency.ordinal()) {
                    // Frequency ordinal 0 requires the quantity and interval strings.
                    case 0 -> {
                        o3 = MapCapacity.of(new SyncPair[]{new SyncPair(quantityKey, rv.repetitions), new SyncPair(intervalKey, rv.interval)});
                    }
                    case 1 -> {
                        Map left = MapCapacity.of(new SyncPair[]{new SyncPair(quantityKey, rv.repetitions), new SyncPair(intervalKey, rv.interval)});
                        // Ordinal 1 adds the DAY_OF_WEEK entry, made from the weekdays list by
                        // j21.K, only when the week rule is SPECIFIC_DAY_OF_WEEK; otherwise the
                        // a82.e value is merged in.
                        if (rv.weekRule == WeekdayMode.SPECIFIC_DAY_OF_WEEK) {
                            right = Collections.singletonMap(ModifierKey.DAY_OF_WEEK, j21.K(rv.weekdays, null, null, null, null, 63));
                        }
                        o3 = MapCapacity.plus(left, right);
                    }
                    // Ordinal 2 always requires quantity; month rule 0 adds the day of month and
                    // interval, rule 1 adds only the interval, and rule 2 keeps the a82.e value.
                    case 2 -> {
                        Map left = Collections.singletonMap(quantityKey, rv.repetitions);
                        switch (rv.monthRule.ordinal()) {
                            case 0 -> right = MapCapacity.of(new SyncPair[]{new SyncPair(ModifierKey.DAY_OF_MONTH, rv.dayOfMonth), new SyncPair(intervalKey, rv.interval)});
                            case 1 -> right = Collections.singletonMap(intervalKey, rv.interval);
                            case 2 -> {
                            }
                            default -> {
                                // An unknown month rule, like an unknown frequency below, calls
                                // Logger2.fail() and returns before any later state or the restart
                                // block is set up.
                                Logger2.fail();
                                return;
                            }
                        }
                        o3 = MapCapacity.plus(left, right);
                    }
                    // Ordinal 3 uses the a82.e value alone.
                    case 3 -> {
                        o3 = right;
                    }
                    default -> {
                        Logger2.fail();
                        return;
                    }
                }

                composer.j0(o3);
            }

            Map fieldValues = (Map) o3;
            boolean f1 = composer.f(fieldValues);
            Object o4 = composer.M();
            if (f1 || o4 == marker) {
                // The first derived holder is computed from the field-value map and is replaced
                // whenever that map object changes.
                o4 = SuspendFunction2.derive(new MapListLambda(fieldValues, (byte) 21));
                composer.j0(o4);
            }

            StateFlowHolder missingKeys = (StateFlowHolder) o4;

            // The second derived holder depends on the list currently held by the first one, so it
            // is rebuilt when that list changes.
            boolean f2 = composer.f((List) missingKeys.getValue());
            Object o5 = composer.M();
            if (f2 || o5 == marker) {

                o5 = SuspendFunction2.derive(new QrLambda(missingKeys, (byte)3));

                composer.j0(o5);
            }

            StateFlowHolder jw = (StateFlowHolder) o5;

            Object o6 = composer.M();
            if (o6 == marker) {
                // saveRequested and showErrors both start false and are created only once; the
                // content lambda and the effects below change them.
                o6 = StateFlowFactory.create(Boolean.FALSE);
                composer.j0(o6);
            }

            MutableState2 saveRequested = (MutableState2) o6;

            Object o7 = composer.M();
            if (o7 == marker) {
                o7 = StateFlowFactory.create(Boolean.FALSE);
                composer.j0(o7);
            }

            MutableState2 showErrors = (MutableState2) o7;

            // The frequency options are rebuilt when the frequency ordinal changes, so the
            // selected mark follows the current frequency.
            boolean frequencyChanged = composer.d(((RecurrenceValue) value.getValue()).frequency.ordinal());
            Object o8 = composer.M();
            if (frequencyChanged || o8 == marker) {
                EnumEntryList frequencies = MonthMode.ENTRIES;
                ArrayList options = new ArrayList<>(CollectionSizes.sizeOr(frequencies, 10));
                o8 = options;
                EntryIterator iterator = new EntryIterator(frequencies, (byte) 0);
                while (iterator.hasNext()) {
                    MonthMode mq = (MonthMode) iterator.next();
                    options.add(new ListOptionData(4,
                            String.valueOf(mq.ordinal()),
                            androidContext.getString(mq.labelRes), ObjectUtils.areEqual(String.valueOf(mq.ordinal()), String.valueOf(((RecurrenceValue) value.getValue()).frequency.ordinal()))));
                }

                composer.j0(o8);
            }
            List listOfUnspecifiedList = (List) o8;

            // The weekday options are built only once, with their selected flags taken from the
            // starting weekdays, and wrapped in a MutableState2; later selections live in
            // weekdayState, not in this rebuild.
            Object o9 = composer.M();
            if (o9 == marker) {
                EnumEntryList weekdays = WeekdayOption.ENTRIES;
                ArrayList weekdayOptions = new ArrayList<>(CollectionSizes.sizeOr(weekdays, 10));
                EntryIterator iterator = new EntryIterator(weekdays, (byte) 0);
                while (iterator.hasNext()) {
                    WeekdayOption si = (WeekdayOption) iterator.next();
                    // weekdays.get(si.ordinal()) fetches the entry at that ordinal and checks
                    // whether the value's weekdays list contains it.
                    weekdayOptions.add(new ListOptionData(String.valueOf(si.ordinal()), androidContext.getString(si.labelRes), androidContext.getString(si.shortLabelRes), ((RecurrenceValue) value.getValue()).weekdays.contains(weekdays.get(si.ordinal()))));
                }

                o9 = StateFlowFactory.create(weekdayOptions);
                composer.j0(o9);
            }

            MutableState2 weekdayState = (MutableState2) o9;

            MonthMode monthMode = ((RecurrenceValue) value.getValue()).frequency;

            Object o10 = composer.M();
            if (o10 == marker) {
                o10 = new ResetEffect(showErrors, null, (byte)1);
                composer.j0(o10);
            }

            // The ResetEffect over showErrors is launched with the frequency as its key, so
            // picking another frequency cancels and restarts it.
            Effects.launched((TwoArgContent)o10, composer, monthMode);

            Object saveKey = saveRequested.getValue();
            // The save-check effect is rebuilt when the second derived holder, the handle or the
            // focus map changes.
            boolean f3 = composer.f(jw) | composer.h(handle) | composer.h(focusRequests);

            Object o11 = composer.M();
            if (f3 || o11 == marker) {
                SaveCheckEffect effect = new SaveCheckEffect(saveRequested, handle, focusRequests, jw, null);
                composer.j0(effect);
                o11 = effect;
            }

            // Keyed on the current saveRequested value, so each flip of that flag restarts the
            // save check.
            Effects.launched((TwoArgContent)o11, composer, saveKey);

            // The title uses a 24sp font. flags << 6 & 0x1c00 moves the onDismiss slot (16/32) to
            // where the scaffold expects it, and the content lambda keyed -1652909134 receives all
            // the shared state built above.
            ScreenScaffold.show(null, Resources2.string(2131755154, composer), MoreColors.sp(24), onDismiss, null, false, null, null, null, null, false, null, null,
                    ComposableLambdas.of(-1652909134, new RecurrenceEditorContent(jw, onSave, onDismiss, listOfUnspecifiedList, value, handle, focusRequests, showErrors, androidContext, weekdayState, missingKeys, saveRequested), composer),
                    composer, flags << 6 & 0x1c00 | 0x180, 24576, 16369);
        } else {
            composer.S();
        }

        ScopeUpdater en = composer.r();
        if (en != null) {
            en.block = new TripleRestart(state, onDismiss, onSave, changed, (byte)25);
        }
    }

    /**
     * Shows the photo picker with a label, six action callbacks over onAction and an error hint
     * when the photo field is marked. The required argument can be defaulted to false through bit
     * 0x10 of defaults.
     */
    public static final void PhotoSection(CardSheetForm form, Set dirty, boolean busy, Transform onAction, boolean required, nv2 composer, int changed, int defaults) {
        composer.a0(2119805071);
        int flags = changed | (composer.h(form) ? 4 : 2) | (composer.f(dirty) ? 32 : 16) | (composer.g(busy) ? 256 : 128) | (composer.h(onAction) ? 2048 : 1024);
        // Bit 0x10 of defaults means the caller omitted required; its slot is then filled with
        // 0x6000 instead of being compared.
        int requiredDefault = defaults & 0x10;
        int allFlags;
        if (requiredDefault != 0) {
            allFlags = flags | 0x6000;
        } else {
            allFlags = flags | (composer.g(required) ? 16384 : 8192);
        }
        if (composer.P(allFlags & 1, (allFlags & 0x2493) != 9362)) {
            // The default is applied only inside the body, so a skipped pass keeps whatever
            // required value was passed in.
            if (requiredDefault != 0) {
                required = false;
            }
            // COMMENT sheets use one label resource and every other sheet type uses another;
            // required appends " *".
            String label = Resources2.string(form.type == CardSheetType.COMMENT ? 2131755319 : 2131755325, composer);
            PhotosData photos = form.photos;
            if (required) {
                label = Texts.concat(label, " *");
            }
            long fontSize = MoreColors.sp(12);
            long color = ColorPalette.MUTED;
            TextStyleConfig style = new TextStyleConfig(color, fontSize, null, null, 0L, 0, 0L, null, 16777212);
            boolean editable = form.photosEditable;
            // 0x1c00 is the onAction slot; all six callbacks below are rebuilt together when it
            // equals 2048.
            int actionFlags = allFlags & 0x1c00;
            boolean openChanged = actionFlags == 2048;
            Object rememberedOpen = composer.M();
            EmptyMarker empty = Unset.EMPTY;
            if (openChanged || rememberedOpen == empty) {
                rememberedOpen = new TransformLambda(onAction, (byte) 5);
                composer.j0(rememberedOpen);
            }
            Transform onOpen = (Transform) rememberedOpen;
            boolean removeChanged = actionFlags == 2048;
            Object rememberedRemove = composer.M();
            if (removeChanged || rememberedRemove == empty) {
                rememberedRemove = new TransformLambda(onAction, (byte) 6);
                composer.j0(rememberedRemove);
            }
            Transform onRemove = (Transform) rememberedRemove;
            boolean addChanged = actionFlags == 2048;
            Object rememberedAdd = composer.M();
            if (addChanged || rememberedAdd == empty) {
                rememberedAdd = new CallbackLambda(onAction, (byte) 3);
                composer.j0(rememberedAdd);
            }
            Callback onAdd = (Callback) rememberedAdd;
            boolean replaceChanged = actionFlags == 2048;
            Object rememberedReplace = composer.M();
            if (replaceChanged || rememberedReplace == empty) {
                rememberedReplace = new TransformLambda(onAction, (byte) 7);
                composer.j0(rememberedReplace);
            }
            Transform onReplace = (Transform) rememberedReplace;
            boolean cameraChanged = actionFlags == 2048;
            Object rememberedCamera = composer.M();
            if (cameraChanged || rememberedCamera == empty) {
                rememberedCamera = new CallbackLambda(onAction, (byte) 4);
                composer.j0(rememberedCamera);
            }
            Callback onCamera = (Callback) rememberedCamera;
            boolean galleryChanged = actionFlags == 2048;
            Object rememberedGallery = composer.M();
            if (galleryChanged || rememberedGallery == empty) {
                rememberedGallery = new CallbackLambda(onAction, (byte) 5);
                composer.j0(rememberedGallery);
            }
            // allFlags << 6 & 0xe000 moves the busy slot (0x380) into the slot PhotoPicker uses
            // for its fourth argument.
            PhotoPicker.show(photos, label, style, busy, null, null, editable, onOpen, onRemove, onAdd, onReplace, onCamera, (Callback) rememberedGallery, null, composer, 8 | allFlags << 6 & 0xe000, 0,
                    33000);
            // The hint is shown only when the dirty set contains FieldKind.PHOTOS; the else path
            // keeps a matching empty group.
            if (dirty.contains(FieldKind.PHOTOS)) {
                composer.Y(-2084939882);
                ErrorHint(Resources2.string(2131755326, composer), composer, 0);
                composer.p(false);
            } else {
                composer.Y(-2084850509);
                composer.p(false);
            }
        } else {
            composer.S();
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new PhotoSectionRestart(form, dirty, busy, onAction, required, changed, defaults);
        }
    }

    /**
     * Shows the reason text field through LabeledField, with a hint resource that defaults when
     * bit 0x10 of defaults is set. The field is disabled while busy, and an error is marked when
     * REASON is in invalidFields.
     */
    public static final void ReasonField(CardSheetForm form, Set invalidFields, boolean busy, Transform onAction, int hintRes, nv2 composer, int changed, int defaults) {
        composer.a0(82048171);
        int flags = changed | (composer.h(form) ? 4 : 2) | (composer.f(invalidFields) ? 32 : 16) | (composer.g(busy) ? 256 : 128) | (composer.h(onAction) ? 2048 : 1024);
        int hintFlag;
        // hintRes is compared only when it wasn't defaulted; a defaulted or unchanged value gets
        // 8192.
        if ((defaults & 0x10) == 0 && composer.d(hintRes)) {
            hintFlag = 16384;
        } else {
            hintFlag = 8192;
        }
        int allFlags = flags | hintFlag;
        if (composer.P(allFlags & 1, (allFlags & 0x2493) != 9362)) {
            composer.U();
            // When bit 0 of changed is set and composer.z() returns false, the passed hintRes is
            // kept and only the defaulted slot bits are cleared. Otherwise a defaulted hintRes is
            // replaced by a fixed resource.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                if ((defaults & 0x10) != 0) {
                    allFlags &= ~0xe000;
                }
            } else if ((defaults & 0x10) != 0) {
                allFlags &= ~0xe000;
                hintRes = 2131755329;
            }
            composer.q();
            String label = Resources2.string(2131755328, composer);
            String reason = form.reason;
            boolean hasError = invalidFields.contains(FieldKind.REASON);
            boolean enabled = !busy;
            boolean actionChanged = (allFlags & 0x1c00) == 2048;
            Object remembered = composer.M();
            if (actionChanged || remembered == Unset.EMPTY) {
                remembered = new TransformLambda(onAction, (byte) 12);
                composer.j0(remembered);
            }
            // allFlags >> 12 & 0xe moves the hint slot (0xe000) to LabeledField's first slot.
            // defaults 32 marks the icon as defaulted, so LabeledField uses null for it, while
            // label is passed through as the caption.
            LabeledField(hintRes, reason, hasError, enabled, (Transform) remembered, null, label, composer, allFlags >> 12 & 0xe, 32);
        } else {
            composer.S();
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new ReasonFieldRestart(form, invalidFields, busy, onAction, hintRes, changed, defaults);
        }
    }

    /**
     * Draws the text field and then the photo section of a card sheet. A field is marked required
     * only when the details demand it and the sheet is not CORRECT_RESULT. The last parameter is
     * used as the change-bit word.
     */
    public static final void TextSection(CardDetails details, CardSheetForm form, Set dirty, boolean busy, Transform onAction, nv2 composer, int formIndex) {
        composer.a0(548971458);
        int flags = formIndex | (composer.h(details) ? 4 : 2) | (composer.h(form) ? 32 : 16) | (composer.f(dirty) ? 256 : 128) | (composer.g(busy) ? 2048 : 1024)
                | (composer.h(onAction) ? 16384 : 8192);
        if (composer.P(flags & 1, (flags & 0x2493) != 9362)) {
            boolean textRequired = details.requirements.textRequired;
            CardSheetType correctResult = CardSheetType.CORRECT_RESULT;
            // For a CORRECT_RESULT sheet, neither the text nor the photos are marked as required,
            // whatever details.requirements says.
            boolean markRequired = textRequired && form.type != correctResult;
            String label = Resources2.string(2131755330, composer);
            String shownLabel = markRequired ? Texts.concat(label, " *") : label;
            String text = form.text;
            boolean hasError = dirty.contains(FieldKind.TEXT);
            boolean enabled = !busy;
            boolean actionChanged = (0xe000 & flags) == 16384;
            Object remembered = composer.M();
            if (actionChanged || remembered == Unset.EMPTY) {
                remembered = new TransformLambda(onAction, (byte) 4);
                composer.j0(remembered);
            }
            // The hasError and enabled values go into LabeledField's third and fourth arguments,
            // and shownLabel becomes the caption above the field.
            LabeledField(2131755331, text, hasError, enabled, (Transform) remembered, null, shownLabel, composer, 0, 32);
            boolean photosRequired = details.requirements.photosRequired && form.type != correctResult;
            int shifted = flags >> 3;
            // flags >> 3 lines up this method's slots with PhotoSection's: form moves from 16/32
            // to 2/4, dirty from 128/256 to 16/32, busy from 1024/2048 to 128/256 and onAction
            // from 8192/16384 to 1024/2048. The details slot is shifted out.
            PhotoSection(form, dirty, busy, onAction, photosRequired, composer, 8 | shifted & 0xe | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00, 0);
        } else {
            composer.S();
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new SectionRestart(details, form, dirty, busy, onAction, formIndex);
        }
    }

    /**
     * Draws a full-width rounded banner, an outer row with a background, holding a 16-padded inner
     * row with an icon, an 8 spacer and bold 14sp text in the primary color. The summary
     * composables use it for both real and fallback text.
     */
    public static final void SummaryBanner(final String sectionLabel, nv2 composer, int formIndex) {
        composer.a0(2040772133);
        int flags = formIndex | (composer.f(sectionLabel) ? 4 : 2);
        if (composer.P(flags & 1, (flags & 3) != 2)) {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // The order matters: the row is made full width first, then clipped to 8 rounded
            // corners, and only then is the banner color drawn, so the color is confined to the
            // clipped shape.
            Modifier2 modifier = Backgrounds.apply(Clips.apply(androidx.compose.foundation.layout.b.d(base, 1.0F), CornerShapes.rounded(8.0F)), ColorPalette.BANNER, BackgroundShapes.DEFAULT);
            VerticalAlignment centerVertical = Alignments.CENTER_VERTICAL;
            HorizontalArrangement start = Arrangements.START;
            RowPolicy outerPolicy = RowPolicies.of(start, centerVertical, composer, 48);
            int outerHash = Long.hashCode(composer.T);
            LocalValues outerLocals = composer.l();
            Modifier2 outerModifier = ModifierMaterializer.materialize(composer, modifier);
            composer.c0();
            // Both rows open their node the same way: c0, then k(factory) or m0() depending on
            // composer.S, then the policy, locals, key hash and modifier setters.
            boolean inserting = composer.S;
            NodeFactory factory = LayoutNode.W0;
            if (inserting) {
                composer.k(factory);
            } else {
                composer.m0();
            }
            NodeSetter policySetter = NodeSetters.POLICY;
            NodeUpdater.set(policySetter, composer, outerPolicy);
            NodeSetter localsSetter = NodeSetters.LOCALS;
            NodeUpdater.set(localsSetter, composer, outerLocals);
            Integer outerHashValue = outerHash;
            NodeSetter hashSetter = NodeSetters.KEY_HASH;
            NodeUpdater.set(hashSetter, composer, outerHashValue);
            NodeUpdater.sync(composer);
            NodeSetter modifierSetter = NodeSetters.MODIFIER;
            NodeUpdater.set(modifierSetter, composer, outerModifier);
            Modifier2 padded = Paddings.all(base, 16.0F);
            RowPolicy innerPolicy = RowPolicies.of(start, centerVertical, composer, 48);
            int innerHash = Long.hashCode(composer.T);
            LocalValues innerLocals = composer.l();
            Modifier2 innerModifier = ModifierMaterializer.materialize(composer, padded);
            composer.c0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.m0();
            }
            NodeUpdater.set(policySetter, composer, innerPolicy);
            NodeUpdater.set(localsSetter, composer, innerLocals);
            // The inner row writes its key hash through KeyHashes.set, while the outer row uses
            // NodeUpdater.set plus a separate sync call.
            KeyHashes.set(innerHash, composer, hashSetter, composer);
            NodeUpdater.set(modifierSetter, composer, innerModifier);
            ImageFrame icon = VectorResources.load(2131230859, 6, composer);
            long contentColor = ColorPalette.PRIMARY;
            // The icon is tinted with the same primary color as the text.
            IconView.show(icon, null, null, contentColor, composer, 48, 4);
            Spacers.width(8.0F, null, composer, 6, 2);
            long fontSize = MoreColors.sp(14);
            FontWeights weight = FontWeights.STRONG;
            TextLabel.show(sectionLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(contentColor, fontSize, weight, null, 0L, 0, 0L, null, 16777208), composer, flags & 0xe, 0, 131070);
            // The two p(true) calls close the inner row and then the outer row, in reverse of the
            // order they were opened.
            composer.p(true);
            composer.p(true);
        } else {
            composer.S();
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new TextRestart(sectionLabel, formIndex, (byte) 13);
        }
    }

    /**
     * Shows an optional caption and an OptionFields control. The icon and placeholder can be
     * defaulted to null through bits 0x20 and 0x40 of defaults. Despite their names, ReasonField
     * and TextSection pass the field text and the error flag in the second and third positions.
     */
    public static final void LabeledField(int captionResId, final String selectedLabel, final boolean expanded, final boolean showArrow, final Transform onSelected, Integer selectedIcon, String placeholder, nv2 composer, int changed, final int defaults) {
        composer.a0(-848949799);
        int flags;
        // Each slot is computed only when the caller left it zero, so bits the caller supplies for
        // an argument take precedence over comparing that argument again.
        if ((changed & 6) == 0) {
            flags = (composer.d(captionResId) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.f(selectedLabel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.g(expanded) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.g(showArrow) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.h(onSelected) ? 16384 : 8192;
        }
        // When defaults has 0x20 set, the icon slot is filled with 0x30000 and the icon becomes
        // null inside the body; on a skipped pass the passed value is kept.
        int iconDefault = defaults & 0x20;
        Integer icon;
        if (iconDefault != 0) {
            flags |= 0x30000;
            icon = selectedIcon;
        } else if ((0x30000 & changed) == 0) {
            icon = selectedIcon;
            flags |= composer.f(selectedIcon) ? 131072 : 65536;
        } else {
            icon = selectedIcon;
        }
        // Bit 0x40 does the same for the placeholder, using slot 0x180000.
        int placeholderDefault = defaults & 0x40;
        if (placeholderDefault != 0) {
            flags |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            flags |= composer.f(placeholder) ? 1048576 : 524288;
        }
        String caption;
        // Mask 0x92493 covers bit 0 and seven slots; 599186 is the total when every slot reports
        // no change.
        if (composer.P(flags & 1, (0x92493 & flags) != 599186)) {
            if (iconDefault != 0) {
                icon = null;
            }
            if (placeholderDefault != 0) {
                caption = null;
            } else {
                caption = placeholder;
            }
            // A null caption, whether passed or defaulted, opens an empty group instead of drawing
            // FieldCaption; flags >> 18 & 0xe moves the placeholder slot to FieldCaption's first
            // slot.
            if (caption != null) {
                composer.Y(203036522);
                FieldCaption(caption, composer, flags >> 18 & 0xe);
            } else {
                composer.Y(1999181225);
            }
            composer.p(false);
            int shifted = flags >> 6;
            // The packing hands each slot to OptionFields: the icon slot stays at 0x70000,
            // selectedLabel moves to 0x380000, captionResId to 0xe000000, and the second word gets
            // expanded, showArrow and onSelected from flags >> 6.
            OptionFields.show(120.0F, null, null, 0L, icon, selectedLabel, captionResId, null, expanded, showArrow, onSelected, false, composer,
                    0x70000 & flags | 0x30c00030 | flags << 15 & 0x380000 | flags << 24 & 0xe000000,
                    shifted & 0xe | 0x6000 | shifted & 0x70 | shifted & 0x380, 8221);
        } else {
            composer.S();
            // On a skipped pass the caption keeps the passed placeholder, so the restart block
            // sees the caller's value rather than a defaulted null.
            caption = placeholder;
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new LabeledFieldRestart(captionResId, selectedLabel, expanded, showArrow, onSelected, icon, caption, changed, defaults);
        }
    }

    /**
     * Draws the weekly fields: quantity, interval, a week-rule selector, and, when the rule is
     * SPECIFIC_DAY_OF_WEEK, a multi-select of weekdays backed by weekdayState. Selections update
     * both weekdayState and the RecurrenceValue.
     */
    public static final void WeeklyFields(Context context, MutableState2 weekdayState, MutableState2 value, ConnectionHandle handle, Map focusRequests, List invalidKeys, boolean showErrors, nv2 composer, int changed) {
        Integer hintRes = 2131755162;
        composer.a0(-249392998);
        // weekdayState (16/32) and value (128/256) have no comparison of their own; their slots
        // come only from changed.
        int flags = changed | (composer.h(context) ? 4 : 2) | (composer.f(handle) ? 2048 : 1024) | (composer.f(focusRequests) ? 16384 : 8192)
                | (composer.f(invalidKeys) ? 131072 : 65536) | (composer.g(showErrors) ? 1048576 : 524288);
        if (composer.P(flags & 1, (0x92493 & flags) != 599186)) {
            boolean ruleChanged = composer.d(((RecurrenceValue) value.getValue()).weekRule.ordinal());
            Object rememberedRules = composer.M();
            EmptyMarker empty = Unset.EMPTY;
            if (ruleChanged || rememberedRules == empty) {
                EnumEntryList rules = WeekdayMode.ENTRIES;
                ArrayList options = new ArrayList<>(CollectionSizes.sizeOr(rules, 10));
                rememberedRules = options;
                EntryIterator iterator = new EntryIterator(rules, (byte) 0);
                while (iterator.hasNext()) {
                    WeekdayMode mode = (WeekdayMode) iterator.next();
                    options.add(new ListOptionData(4, String.valueOf(mode.ordinal()), context.getString(mode.labelRes),
                            ObjectUtils.areEqual(String.valueOf(mode.ordinal()), String.valueOf(((RecurrenceValue) value.getValue()).weekRule.ordinal()))));
                }
                composer.j0(rememberedRules);
            }
            List ruleOptions = (List) rememberedRules;
            ModifierKey quantityKey = ModifierKey.REPETITION_QUANTITY;
            Object quantityFocus = focusRequests.get(quantityKey);
            if (quantityFocus == null) {
                quantityFocus = new FocusRequest();
                focusRequests.put(quantityKey, quantityFocus);
            }
            String repetitions = ((RecurrenceValue) value.getValue()).repetitions;
            String quantityLabel = Resources2.string(2131755163, composer);
            String quantityHint = Resources2.string(2131755157, composer);
            boolean quantityError = invalidKeys.contains(quantityKey) && showErrors;
            Object onQuantity = composer.M();
            if (onQuantity == empty) {
                onQuantity = new RecurrenceUpdateLambda(value, (byte) 21);
                composer.j0(onQuantity);
            }
            // The handle slot already sits at 0x1c00 here (1024/2048), so no shift is needed,
            // unlike the daily and monthly sections.
            int fieldFlags = flags & 0x1c00 | 0x30c00000;
            NumberFields.show(repetitions, quantityLabel, (FocusRequest) quantityFocus, handle, hintRes, quantityHint, quantityError, 1, 0, (Transform) onQuantity, composer, fieldFlags, 0, 1040);
            Spacers.height(20.0F, null, composer, 6);
            ModifierKey intervalKey = ModifierKey.REPEAT_INTERVAL;
            Object intervalFocus = focusRequests.get(intervalKey);
            if (intervalFocus == null) {
                intervalFocus = new FocusRequest();
                focusRequests.put(intervalKey, intervalFocus);
            }
            String interval = ((RecurrenceValue) value.getValue()).interval;
            String intervalLabel = Resources2.string(2131755160, composer);
            String intervalHint = Resources2.string(2131755164, composer);
            boolean intervalError = invalidKeys.contains(intervalKey) && showErrors;
            Object onInterval = composer.M();
            if (onInterval == empty) {
                onInterval = new RecurrenceUpdateLambda(value, (byte) 10);
                composer.j0(onInterval);
            }
            NumberFields.show(interval, intervalLabel, (FocusRequest) intervalFocus, handle, hintRes, intervalHint, intervalError, 1, 0, (Transform) onInterval, composer, fieldFlags, 0, 1040);
            Spacers.height(20.0F, null, composer, 6);
            String ruleLabel = Texts.concat(Resources2.string(2131755223, composer), "*");
            Object onRule = composer.M();
            if (onRule == empty) {
                onRule = new RecurrenceUpdateLambda(value, (byte) 11);
                composer.j0(onRule);
            }
            SelectFields.show(null, ruleLabel, null, null, null, null, false, ruleOptions, false, false, false, false, (Transform) onRule, composer, 806879232,
                    432, 1341);
            // Only SPECIFIC_DAY_OF_WEEK shows the weekday picker; any other rule leaves an empty
            // group.
            if (((RecurrenceValue) value.getValue()).weekRule == WeekdayMode.SPECIFIC_DAY_OF_WEEK) {
                composer.Y(629911980);
                Spacers.height(20.0F, null, composer, 6);
                ModifierKey weekdayKey = ModifierKey.DAY_OF_WEEK;
                Object weekdayFocus = focusRequests.get(weekdayKey);
                if (weekdayFocus == null) {
                    weekdayFocus = new FocusRequest();
                    focusRequests.put(weekdayKey, weekdayFocus);
                }
                String weekdayLabel = Texts.concat(Resources2.string(2131755224, composer), "*");
                // The options shown come from weekdayState, which RecurrenceEditorScreen builds
                // once, so their selected flags reflect edits made here and not a fresh read of
                // the value.
                List weekdayOptions = (List) weekdayState.getValue();
                boolean weekdayError = invalidKeys.contains(weekdayKey) && showErrors;
                Object onWeekdays = composer.M();
                if (onWeekdays == empty) {
                    // The callback captures both states so that one selection can update the
                    // option list and the stored weekdays together.
                    onWeekdays = new StatePairLambda(weekdayState, value, (byte) 1);
                    composer.j0(onWeekdays);
                }
                // This selector gets the DAY_OF_WEEK focus request and error flag, which the other
                // selectors here don't receive.
                SelectFields.show(null, weekdayLabel, (FocusRequest) weekdayFocus, null, null, null, false, weekdayOptions, true, true, false, weekdayError, (Transform) onWeekdays, composer, 907542528, 48,
                        1081);
                composer.p(false);
            } else {
                composer.Y(631230472);
                composer.p(false);
            }
        } else {
            composer.S();
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            scope.block = new WeeklyFieldsRestart(context, weekdayState, value, handle, focusRequests, invalidKeys, showErrors, changed);
        }
    }

    /**
     * Builds the weekly summary: an every-day form for rule ordinal 0 and a listed-days form for
     * ordinal 1. It stores the text in the state and shows it when the needed strings are present,
     * and shows the fallback banner otherwise.
     */
    public static final void WeeklySummary(MutableState2 value, MutableState2 weekdayState, nv2 composer, int changed) {
        composer.a0(882545431);
        // allDays starts true and only rule ordinal 1 can clear it, when the selected count is not
        // seven.
        boolean allDays = true;
        // 0x13 tests the value slot bit 1 and the weekdayState slot bit 4; 18 means both are
        // unchanged.
        if (composer.P(changed & 1, (changed & 0x13) != 18)) {
            String noText = "";
            switch (((RecurrenceValue) value.getValue()).weekRule.ordinal()) {
                case 0 -> {
                    composer.Y(-1878575816);
                    // The interval text is formatted up front but added only when the interval
                    // string sorts after "1".
                    String intervalText = Resources2.format(2131755180, new Object[]{((RecurrenceValue) value.getValue()).interval}, composer);
                    if (((RecurrenceValue) value.getValue()).repetitions.length() > 0) {
                        composer.Y(-1878327351);
                        String everyDayText = Resources2.string(2131755173, composer);
                        // String.compareTo is lexicographic: "2" and "10" sort after "1", but "05"
                        // and "0" don't, so those leave the interval text out.
                        String shownInterval = ((RecurrenceValue) value.getValue()).interval.compareTo("1") > 0 ? intervalText : noText;
                        String separator = Resources2.string(2131755186, composer);
                        Integer count = Numbers.toIntOrNull(((RecurrenceValue) value.getValue()).repetitions);
                        int quantity = count != null ? count.intValue() : 0;
                        Integer countArg = Numbers.toIntOrNull(((RecurrenceValue) value.getValue()).repetitions);
                        String summary = everyDayText + shownInterval + separator
                                + Resources2.plural(2131623943, quantity, new Object[]{countArg != null ? countArg.intValue() : 0}, composer);
                        value.setValue(RecurrenceValue.copy((RecurrenceValue) value.getValue(), null, null, null, null, null, null, null, null, null, null,
                                null, summary, 2047));
                        SummaryBanner(summary, composer, 0);
                        composer.p(false);
                    } else {
                        composer.Y(-1877393135);
                        SummaryBanner(Resources2.string(2131755171, composer), composer, 0);
                        composer.p(false);
                    }
                    composer.p(false);
                }
                case 1 -> {
                    composer.Y(-1877155985);
                    // The selected options are filtered from weekdayState, and only their text
                    // field is kept for the summary.
                    Iterable options = (Iterable) weekdayState.getValue();
                    ArrayList<ListOptionData> selected = new ArrayList<>();
                    for (Object item : options) {
                        ListOptionData option = (ListOptionData) item;
                        if (option.selected) {
                            selected.add(option);
                        }
                    }
                    ArrayList names = new ArrayList<>(CollectionSizes.sizeOr(selected, 10));
                    for (ListOptionData option : selected) {
                        names.add(option.text);
                    }
                    // With exactly seven selected entries the all-days resource is used; any other
                    // count lists the names.
                    if (names.size() != 7) {
                        allDays = false;
                    }
                    String intervalText = Resources2.format(2131755180, new Object[]{((RecurrenceValue) value.getValue()).interval}, composer);
                    // At least one day must be selected and both repetitions and interval must be
                    // non-empty; otherwise the fallback banner is shown and the state isn't
                    // written.
                    if (!names.isEmpty() && ((RecurrenceValue) value.getValue()).repetitions.length() > 0 && ((RecurrenceValue) value.getValue()).interval.length() > 0) {
                        composer.Y(-1876639401);
                        String daysText;
                        if (allDays) {
                            daysText = GroupHelpers.groupString(composer, -1876628365, 2131755172, composer, false);
                        } else {
                            composer.Y(-1876499808);
                            // The names are joined with ", " by j21.K, and a trailing ", " is
                            // added before formatting.
                            daysText = Resources2.format(2131755181, new Object[]{j21.K(names, ", ", null, null, null, 62).concat(", ")}, composer);
                            composer.p(false);
                        }
                        // For example, interval "3" appends the formatted interval text to the
                        // days text, while "1" appends the empty string.
                        String prefix = Texts.concat(daysText, ((RecurrenceValue) value.getValue()).interval.compareTo("1") > 0 ? intervalText : noText);
                        String separator = Resources2.string(2131755186, composer);
                        Integer count = Numbers.toIntOrNull(((RecurrenceValue) value.getValue()).repetitions);
                        int quantity = count != null ? count.intValue() : 0;
                        Integer countArg = Numbers.toIntOrNull(((RecurrenceValue) value.getValue()).repetitions);
                        String summary = StringConcat.of(prefix, separator,
                                Resources2.plural(2131623943, quantity, new Object[]{countArg != null ? countArg.intValue() : 0}, composer));
                        value.setValue(RecurrenceValue.copy((RecurrenceValue) value.getValue(), null, null, null, null, null, null, null, null, null, null,
                                null, summary, 2047));
                        SummaryBanner(summary, composer, 0);
                        composer.p(false);
                    } else {
                        composer.Y(-1875441871);
                        SummaryBanner(Resources2.string(2131755171, composer), composer, 0);
                        composer.p(false);
                    }
                    composer.p(false);
                }
                // A week-rule ordinal other than 0 or 1 throws from GroupHelpers.groupError.
                default -> throw GroupHelpers.groupError(2017609883, composer, false);
            }
        } else {
            composer.S();
        }
        ScopeUpdater scope = composer.r();
        if (scope != null) {
            // StatePairRestart takes the tag first and the two states last, the reverse of the
            // argument order of this method.
            scope.block = new StatePairRestart((byte) 12, changed, value, weekdayState);
        }
    }
}

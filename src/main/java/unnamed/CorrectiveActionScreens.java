/*
 * Renders one corrective-action card screen through functions that write straight to a Composer.
 * The entry function resolves a CardViewModel, collects its state and effects, binds onEvent to
 * the view model's obtainEvent method, and hands state and that callback down to the scaffold,
 * tabs, sheets, dialogs and banners. Each function opens a restart group, merges the caller's
 * change flags with its own comparisons into a dirty mask, then either emits content or skips, and
 * finally stores a restart object holding its arguments. Callbacks sit in remembered slots and are
 * rebuilt only when their inputs change, and every branch closes the groups it opened.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import androidx.compose.ui.node.LayoutNode;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds only static members; nothing in this class keeps per-instance state.
 */
public abstract class CorrectiveActionScreens {

    /**
     * Shared caption style: caption color at 12 sp with a 19 sp line height and centered
     * line-height alignment. Being static final, one instance is built when the class loads and is
     * shared by every reader.
     */
    public static final TextStyleConfig textStyle =
            new TextStyleConfig(ColorPalette.caption, TextUnits.sp(12), null, null,
                    0L, 0, TextUnits.sp(19), new LineHeightSettings(LineHeightAlignment.center, 0, 0), 15597564);

    /**
     * Returns the assignee's display name, or a string resource when Formatters.personName gives a
     * blank value. The replace group gives the resource lookup its own slot, so the call can sit
     * inside any branch of a caller. cardActions uses it for the banner shown when an ON_REVIEW
     * card allows neither accept nor return.
     */
    public static final String statusLabel(CardDetails details, Composer composer) {
        composer.startReplaceGroup(-775085856);
        String name = Formatters.personName(details.assignee);
        String label = TextChecks.isBlank(name) ? Resources2.stringResource(2131755309, composer) : name;
        composer.end(false);
        return label;
    }

    /**
     * Lists the menu items whose action appears in details.availableActions by walking
     * ActionMenuItem.entries in declared order, so the result follows entry order rather than the
     * set's iteration order. An action in the set with no matching menu entry simply does not
     * appear. An empty set gives an empty list, which screenScaffold treats as no actions menu.
     */
    public static final ArrayList getAvailableActions(CardDetails details) {
        EntryList entries = ActionMenuItem.entries;
        ArrayList result = new ArrayList<>();
        EntryIterator iterator = new EntryIterator(entries, (byte) 0);
        while (iterator.hasNext()) {
            Object element = iterator.next();
            CardAction action = ((ActionMenuItem) element).action;
            if (details.availableActions.contains(action)) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * Draws a 15 sp semi-bold title in the primary text color. Bit 2 of defaults means the caller
     * omitted the modifier. In that case the modifier slot is marked 0x30 instead of being
     * compared, and ModifierCompanion.instance is used when drawing.
     */
    public static final void sectionTitle(String text, Modifier2 modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-210905530);
        int dirtyText = changed | (composer.changed(text) ? 4 : 2);
        int modifierDefault = defaults & 2;
        int dirty;
        Modifier2 actualModifier;
        if (modifierDefault != 0) {
            dirty = dirtyText | 0x30;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            dirty = dirtyText | (composer.changed(modifier) ? 32 : 16);
        }
        // The 0x13 mask keeps bit 0, the text's unchanged bit 2 and the modifier's unchanged bit
        // 16. For example, an unchanged text (2), an omitted modifier (0x30) and changed 0 give
        // dirty 0x32; 0x32 & 0x13 = 0x12 = 18, so the second argument is false and the body may be
        // skipped. A changed text sets 4 instead of 2, the masked value becomes 16, and the body
        // runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                actualModifier = ModifierCompanion.instance;
            }
            // dirty & 0x7e forwards the text and modifier slots (bits 1 to 6) unchanged, because
            // they occupy the same positions as TextLabel.text's first two parameters.
            TextLabel.text(text, actualModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(ColorPalette.textPrimary, TextUnits.sp(15), FontWeights.semiBold, null, 0L, 0, 0L, null,
                            16777208), composer, dirty & 0x7e, 0, 131068);
        } else {
            // A skipped pass leaves the previously emitted text in place; the restart object below
            // is still registered.
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object keeps the resolved modifier together with the original changed
            // and defaults values, so a later re-run makes the same flag decisions.
            scope.updateBlock = new SectionTitleRestart(text, actualModifier, changed, defaults);
        }
    }

    /**
     * Draws the action area of a card and picks its content from details.status and
     * details.availableActions. COMPLETED gets a success banner and CANCELLED a neutral banner.
     * ON_REVIEW gets return/accept buttons or an assignee banner. Otherwise, a complete button
     * appears when COMPLETE is allowed, and failing that a banner whose text depends on whether
     * any edit action is allowed. The first parameter's change bits come only from the caller's
     * flags.
     */
    public static final void cardActions(ColumnScopeHolder columnScope, CardDetails details, Transform onEvent,
                                         Composer composer, int changed) {
        composer.startRestartGroup(845730641);
        int dirty;
        // Slot 0x30 belongs to details. When the caller has not already decided it, the composer
        // compares the value, and bit 0x40 of the caller's flags chooses changedInstance over
        // changed. A result of 32 means changed and 16 means unchanged.
        if ((changed & 0x30) == 0) {
            dirty = (((changed & 0x40) == 0 ? composer.changed(details) : composer.changedInstance(details)) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // onEvent's slot is 0x380: 256 means changed and 128 means unchanged.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 256 : 128;
        }
        // The 0x91 mask tests bit 0 plus the unchanged bits of details (16) and onEvent (128). A
        // result of 144 means both are unchanged and no forcing bit is set, which is the only case
        // where the second argument is false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x91) != 144)) {
            Set actions = details.availableActions;
            int lockedCount = details.lockedCount;
            boolean canAccept = actions.contains(CardAction.ACCEPT);
            boolean canReturn = actions.contains(CardAction.RETURN);
            boolean canComplete = actions.contains(CardAction.COMPLETE);
            boolean locked;
            // Any positive lockedCount disables the primary button and shows lockedBanner; a count
            // of zero or below leaves the button enabled.
            if (lockedCount > 0) {
                locked = true;
            } else {
                locked = false;
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 fullWidth = androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0F);
            long surface = ColorPalette.surface;
            Modifier2 columnModifier = Paddings.paddingSymmetric(Backgrounds.background(fullWidth, surface, Shapes.rectangle), 16.0F, 12.0F);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, ViewModelKey.start, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, columnModifier);
            // Node setup sequence: open a reusable node, create it on first insertion or reuse the
            // existing one, then set the measure policy, composition locals, key hash and
            // modifier, in that order. The same sequence recurs in the other layouts of this
            // class. The composer.end(true) after the column's children closes this node.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNode.W0;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            CardStatus status = details.status;
            // Labeled block: when the edit-action search finds an allowed action, it draws its
            // banner and breaks out of this whole block, so the fallback banner is skipped.
            statusBlock: {
                if (status == CardStatus.COMPLETED) {
                    composer.startReplaceGroup(1823123004);
                    // changed 384 (0x180) gives statusBanner an already-decided success slot, and
                    // defaults 2 makes highlighted take its default of false. With success passed
                    // as true, the banner gets the success colors.
                    statusBanner(384, 2, composer, Resources2.stringResource(2131755359, composer), false, true);
                    composer.end(false);
                } else if (status == CardStatus.CANCELLED) {
                    composer.startReplaceGroup(1823128682);
                    // defaults 6 sets both default bits, so highlighted and success both become
                    // false and the banner uses the background color with muted text.
                    statusBanner(0, 6, composer, Resources2.stringResource(2131755358, composer), false, false);
                    composer.end(false);
                } else {
                    CardStatus onReview = CardStatus.ON_REVIEW;
                    // Marker compared with the rememberedValue results below; a match means no
                    // callback has been stored in that slot yet, so one is built and stored.
                    EmptyMarker empty = Unset.empty;
                    if (status == onReview) {
                        // On an ON_REVIEW card with neither accept nor return allowed, no buttons
                        // are drawn. Instead, the banner puts statusLabel's assignee text into a
                        // formatted string.
                        if (!canAccept && !canReturn) {
                            composer.startReplaceGroup(1823173052);
                            statusBanner(0, 6, composer,
                                    Resources2.formattedString(2131755362, new Object[]{statusLabel(details, composer)}, composer),
                                    false, false);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(682617594);
                            // The locked banner appears only when accepting is allowed and the
                            // card is locked; a locked card with only return allowed shows no
                            // banner. The empty else group keeps the group layout the same shape
                            // in both cases.
                            if (canAccept && locked) {
                                composer.startReplaceGroup(682629591);
                                lockedBanner(lockedCount, 0, composer);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(682706471);
                                composer.end(false);
                            }
                            // The buttons sit in a row spaced 8 apart. Each present button takes
                            // weight 1, so two buttons split the row and a single one takes all of
                            // it.
                            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(
                                    new SpacedArrangement(8.0F, true, new CoroutineErrors((byte) 1)), ViewModelKey.top, composer, 6);
                            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                            LocalMap rowLocalMap = composer.currentCompositionLocalMap();
                            Modifier2 rowModifier = ModifierMaterializer.materialize(composer, modifierCompanion);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                            NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                            ComposeHelpers.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                            NodeUpdater.set(setModifier, composer, rowModifier);
                            if (canReturn) {
                                composer.startReplaceGroup(226534866);
                                LayoutWeight weight = new LayoutWeight(1.0F, true);
                                // (dirty & 0x380) == 256 holds only when onEvent was reported
                                // changed. In that case, or when the slot is still empty, a new
                                // callback around onEvent is stored. Otherwise the cached one is
                                // reused, so the button's click callback keeps its identity across
                                // recompositions.
                                int callbackChanged = (dirty & 0x380) == 256 ? 1 : 0;
                                Object onReturn = composer.rememberedValue();
                                if (callbackChanged != 0 || onReturn == empty) {
                                    // The byte argument differs for each button: 19 here, 20 for
                                    // accept and 21 for complete. Each callback wraps the same
                                    // onEvent.
                                    onReturn = new EventCallback(onEvent, (byte) 19);
                                    composer.updateRememberedValue(onReturn);
                                }
                                Buttons.outlined(weight, 2131755373, null, false, (Callback) onReturn, composer, 0, 12);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(226866411);
                                composer.end(false);
                            }
                            if (canAccept) {
                                composer.startReplaceGroup(226917158);
                                LayoutWeight weight = new LayoutWeight(1.0F, true);
                                ContentPadding padding = new ContentPadding(0.0F, 0.0F, 0.0F, 0.0F);
                                // Accept is still drawn while the card is locked, but disabled.
                                // The color set supplies ColorPalette.disabledButton and the
                                // surface color alongside two zero colors.
                                boolean enabled = !locked;
                                ContentPadding defaultPadding = ButtonStyles.padding;
                                ButtonColorSet colors = ButtonStyles.colors(0L, 0L, ColorPalette.disabledButton, surface, composer, 3);
                                int callbackChanged = (dirty & 0x380) == 256 ? 1 : 0;
                                Object onAccept = composer.rememberedValue();
                                if (callbackChanged != 0 || onAccept == empty) {
                                    onAccept = new EventCallback(onEvent, (byte) 20);
                                    composer.updateRememberedValue(onAccept);
                                }
                                Buttons.filled(weight, 2131755286, padding, enabled, colors, (Callback) onAccept, composer, 384, 0);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(227383243);
                                composer.end(false);
                            }
                            // end(true) closes the button row node, and end(false) closes the
                            // replace group opened for this buttons branch.
                            composer.end(true);
                            composer.end(false);
                        }
                    } else if (canComplete) {
                        // One group is opened in either branch, and the single end after this
                        // if/else closes whichever one was opened.
                        composer.startReplaceGroup(684030047);
                        if (locked) {
                            composer.startReplaceGroup(1823181251);
                            lockedBanner(lockedCount, 0, composer);
                        } else {
                            composer.startReplaceGroup(684082375);
                        }
                        composer.end(false);
                        Modifier2 buttonModifier = androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0F);
                        // details.completion.enabled chooses between two label resources for the
                        // complete button.
                        int labelRes = details.completion.enabled ? 2131755387 : 2131755307;
                        ContentPadding padding = new ContentPadding(0.0F, 0.0F, 0.0F, 0.0F);
                        // Like accept, completing is disabled while lockedCount is positive.
                        boolean enabled = !locked;
                        ContentPadding defaultPadding = ButtonStyles.padding;
                        ButtonColorSet colors = ButtonStyles.colors(0L, 0L, ColorPalette.disabledButton, surface, composer, 3);
                        int callbackChanged = (dirty & 0x380) == 256 ? 1 : 0;
                        Object onComplete = composer.rememberedValue();
                        if (callbackChanged != 0 || onComplete == empty) {
                            onComplete = new EventCallback(onEvent, (byte) 21);
                            composer.updateRememberedValue(onComplete);
                        }
                        Buttons.filled(buttonModifier, labelRes, padding, enabled, colors, (Callback) onComplete, composer, 390, 0);
                        composer.end(false);
                    } else {
                        // These are the edit actions whose presence decides which banner the
                        // fallback path shows: EDIT, POSTPONE, REASSIGN, CANCEL and DELETE.
                        CardAction[] editActions = new CardAction[5];
                        CardAction cancel = CardAction.CANCEL;
                        CardAction delete = CardAction.DELETE;
                        editActions[0] = CardAction.EDIT;
                        editActions[1] = CardAction.POSTPONE;
                        editActions[2] = CardAction.REASSIGN;
                        editActions[3] = cancel;
                        editActions[4] = delete;
                        List editList = CollectionUtils.listOf(editActions);
                        // Pick the banner text depending on whether any edit action is available.
                        anyEditAction: {
                            if (!editList.isEmpty()) {
                                Iterator iterator = editList.iterator();
                                CardAction action;
                                // The do-while stops at the first action contained in the card's
                                // set. If the iterator runs out first, break anyEditAction falls
                                // through to the banner below. For example, a set holding only
                                // REASSIGN matches on the third pass and shows the edit-action
                                // banner.
                                do {
                                    if (!iterator.hasNext()) {
                                        break anyEditAction;
                                    }
                                    action = (CardAction) iterator.next();
                                } while (!actions.contains(action));
                                composer.startReplaceGroup(1823201933);
                                statusBanner(0, 6, composer, Resources2.stringResource(2131755360, composer), false, false);
                                composer.end(false);
                                break statusBlock;
                            }
                        }
                        // Reached when none of the listed edit actions is in the card's set.
                        composer.startReplaceGroup(1823205257);
                        statusBanner(0, 6, composer, Resources2.stringResource(2131755361, composer), false, false);
                        composer.end(false);
                    }
                }
            }
            // Closes the outer column node opened before the status switch.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object, with variant byte 6, captures all three arguments and the
            // caller's original flags.
            scope.updateBlock = new ScopedRestart(columnScope, details, onEvent, changed, (byte) 6);
        }
    }

    /**
     * Wraps content in a card: clipped to 16-rounded corners, with a surface background, a border
     * 1 wide in the border color and inner padding 16, laid out as a column. content is invoked
     * with ColumnScopeHolder.instance and constant flags 54. Only bits 0 and 1 of the caller's
     * flags feed the skip test, and content is never compared. Every caller in this class passes
     * 6, so 6 & 3 = 2 and the second argument is false.
     */
    public static final void sectionCard(RecurrenceStyle content, Composer composer, int changed) {
        composer.startRestartGroup(1156033238);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier2 modifier = Paddings.padding(Borders.border(Backgrounds.background(Clips.clip(
                    androidx.compose.foundation.layout.b.d(ModifierCompanion.instance, 1.0F), CornerShapes.rounded(16.0F)),
                    ColorPalette.surface, Shapes.rectangle), 1.0F, ColorPalette.border, CornerShapes.rounded(16.0F)), 16.0F);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, ViewModelKey.start, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            Integer contentChanged = 54;
            content.invoke(ColumnScopeHolder.instance, composer, contentChanged);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentRestart(content, changed, (byte) 0);
        }
    }

    /**
     * Draws the menu icon button that toggles the menu. While expanded is true, it also shows a
     * modal bottom sheet whose body comes from CardContentLambda variant 0. Dismissing the sheet
     * goes through a DismissCallback on onEvent.
     */
    public static final void actionMenu(CardDetails details, boolean expanded, Transform onEvent, Composer composer, int changed) {
        composer.startRestartGroup(-1789623061);
        int dirty = changed | (composer.changedInstance(details) ? 4 : 2) | (composer.changedBoolean(expanded) ? 32 : 16)
                | (composer.changedInstance(onEvent) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // callbackBits is onEvent's slot; it is reused for both the toggle and dismiss
            // callbacks.
            int callbackBits = dirty & 0x380;
            int callbackChanged = callbackBits == 256 ? 1 : 0;
            Object onToggle = composer.rememberedValue();
            EmptyMarker empty = Unset.empty;
            if (callbackChanged != 0 || onToggle == empty) {
                onToggle = new EventCallback(onEvent, (byte) 29);
                composer.updateRememberedValue(onToggle);
            }
            IconButtons.iconButton((Callback) onToggle, null, false, null, null, StaticContent.menuIcon, composer, 1572864, 62);
            // When collapsed, the restart group is ended here with restart variant 0 and the
            // method returns, so the sheet and the final restart registration are skipped.
            if (!expanded) {
                ComposerScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.updateBlock = new SheetRestart(details, expanded, onEvent, changed, (byte) 0);
                }
                return;
            }
            // This is the same onEvent-changed test as callbackChanged, written with the condition
            // inverted. The dismiss callback takes its own remembered slot after the toggle's.
            int dismissChanged = callbackBits != 256 ? 0 : 1;
            Object onDismiss = composer.rememberedValue();
            if (dismissChanged != 0 || onDismiss == empty) {
                onDismiss = new DismissCallback(onEvent, (byte) 0);
                composer.updateRememberedValue(onDismiss);
            }
            // The sheet's state comes from BottomSheets.rememberState. The body lambda is
            // remembered under its own key with details and onEvent captured.
            BottomSheets.modalSheet((Callback) onDismiss, null, BottomSheets.rememberState(null, composer, 6, 2), 0.0F, false, null,
                    ColorPalette.surface, 0L, 0L, null, null, null,
                    ComposableLambdas.remember(1521930697, new CardContentLambda(details, onEvent, (byte) 0), composer), composer,
                    0, 3072, 8122);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Reached after the sheet was drawn or the body was skipped; restart variant 1 tells this
        // path apart from the collapsed return above.
        scope.updateBlock = new SheetRestart(details, expanded, onEvent, changed, (byte) 1);
    }

    /**
     * Draws one related-card entry as a bordered column clipped to 12-rounded corners. It holds a
     * header row with the item's flow content and a trailing arrow icon, the title, and an
     * optional subtitle built from the formatted date and the author. A remembered click handler
     * for this item is attached to the column's modifier.
     */
    public static final void cardHeader(CardListItem item, int dateMode, Transform onEvent, Composer composer, int changed) {
        composer.startRestartGroup(-355697564);
        int dirty = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changedInt(dateMode) ? 32 : 16)
                | (composer.changedInstance(onEvent) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 bordered = Borders.border(Clips.clip(androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0F),
                    CornerShapes.rounded(12.0F)), 1.0F, ColorPalette.border, CornerShapes.rounded(12.0F));
            // The click handler is rebuilt when onEvent is reported changed or the item differs.
            // If the item's slot already says changed (4), the short-circuit skips the second
            // comparison; otherwise changedInstance(item) decides.
            int clickChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0xe) != 4 && !composer.changedInstance(item) ? 0 : 1);
            Object onClick = composer.rememberedValue();
            if (clickChanged != 0 || onClick == Unset.empty) {
                onClick = new ItemClickHandler(onEvent, item, (byte) 0);
                composer.updateRememberedValue(onClick);
            }
            // The remembered click handler joins the bordered modifier before padding 14 is added.
            Modifier2 columnModifier = Paddings.padding(androidx.compose.foundation.b.c(bordered, false, null, null, (Callback) onClick, 15), 14.0F);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, ViewModelKey.start, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNode.W0;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            VerticalAlignment centerVertically = ViewModelKey.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier2 rowModifier = ModifierMaterializer.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocalMap, composer, rowLocalMap);
            ComposeHelpers.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
            // The flow content takes weight 1 in the header row, which leaves the arrow icon its
            // own width at the end. setModifier is passed to setModifierThenWeight, and no other
            // call sets this row's modifier. Items are spaced 6 apart on both axes.
            FlowRows.flowRow(LayoutHelpers.setModifierThenWeight(composer, rowModifier, setModifier, 1.0F, true),
                    new SpacedArrangement(6.0F, true, new CoroutineErrors((byte) 1)),
                    new SpacedArrangement(6.0F, true, new CoroutineErrors((byte) 1)), null, 0, 0,
                    ComposableLambdas.remember(893378019, new ItemContentLambda(item, (byte) 8), composer), composer,
                    1573296, 56);
            VectorIcon arrowIcon = VectorResources.load(2131230835, 6, composer);
            long secondaryColor = ColorPalette.textSecondary;
            IconView.show(arrowIcon, null, null, secondaryColor, composer, 48, 4);
            // Closes the header row; the title and subtitle follow in the outer column.
            composer.end(true);
            Spacers.vertical(8.0F, null, composer, 6);
            TextLabel.text(item.title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null,
                    new TextStyleConfig(ColorPalette.textPrimary, TextUnits.sp(13), FontWeights.medium, null, 0L, 0, TextUnits.sp(18), null,
                            16646136), composer, 0, 24960, 110590);
            Instant date = item.date;
            // A missing date gives null rather than text, so listOfNotNull drops it; a blank
            // author name is turned into null and dropped the same way.
            String dateText = date != null ? Formatters.formatDate(date, dateMode) : null;
            String authorName = Formatters.personName(item.author);
            // For example, a dated item with a blank author gives a one-element list, and the
            // subtitle is just the date text. With both present, the two parts are joined with a
            // space, a middle dot and a space.
            String subtitle = Joining.joinToString(ArraysExt.listOfNotNull(new String[]{dateText, TextChecks.isBlank(authorName) ? null : authorName}),
                    " \u00b7 ", null, null, null, 62);
            // If both parts were dropped, the subtitle is blank and neither the spacer nor the
            // text is drawn.
            if (!TextChecks.isBlank(subtitle)) {
                composer.startReplaceGroup(-1556367870);
                Spacers.vertical(4.0F, null, composer, 6);
                TextLabel.text(subtitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        new TextStyleConfig(secondaryColor, TextUnits.sp(11), null, null, 0L, 0, 0L, null, 16777212), composer, 0, 0, 131070);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1556239096);
                composer.end(false);
            }
            // Closes the outer column node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IndexedRestart(item, dateMode, onEvent, changed, (byte) 7);
        }
    }

    /**
     * Puts the card's action content (ActionsContentLambda, capturing details, onEvent and
     * dateMode) inside sectionCard. All three parameters are compared by the composer whatever the
     * caller's flags say, and the results are combined with changed by OR.
     */
    public static final void actionsSection(CardDetails details, int dateMode, Transform onEvent, Composer composer, int changed) {
        composer.startRestartGroup(20514287);
        int dirty = (composer.changedInstance(details) ? 4 : 2) | changed | (composer.changedInt(dateMode) ? 32 : 16)
                | (composer.changedInstance(onEvent) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            sectionCard(ComposableLambdas.remember(-1458905715, new ActionsContentLambda(details, onEvent, dateMode), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IndexedRestart(details, dateMode, onEvent, changed, (byte) 6);
        }
    }

    /**
     * Shows whichever overlay state.sheet names. The sheet's ordinal is mapped through
     * SheetTypeSwitch.cases, and a null sheet becomes -1, which emits only an empty group. Case 1
     * shows the action sheet for state.card and case 2 a confirmation dialog. Any other mapped
     * value ends in throwing what GroupHelpers.noBranch returns.
     */
    public static final void statusContent(CardScreenState state, Transform onEvent, Composer composer, int changed) {
        composer.startRestartGroup(-1840821847);
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed | (composer.changedInstance(onEvent) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            SheetType sheet = state.sheet;
            int sheetCase;
            if (sheet == null) {
                sheetCase = -1;
            } else {
                sheetCase = SheetTypeSwitch.cases[sheet.ordinal()];
            }
            if (sheetCase != -1) {
                if (sheetCase != 1) {
                    if (sheetCase != 2) {
                        throw GroupHelpers.noBranch(496736024, composer, false);
                    }
                    composer.startReplaceGroup(496742723);
                    String title = Resources2.stringResource(2131755356, composer);
                    String message = Resources2.stringResource(2131755355, composer);
                    // onEvent is the second parameter here, so its slot is 0x70 and 32 means
                    // changed.
                    int callbackChanged = (dirty & 0x70) != 32 ? 0 : 1;
                    Object onConfirm = composer.rememberedValue();
                    if (callbackChanged != 0 || onConfirm == Unset.empty) {
                        onConfirm = new EventCallback(onEvent, (byte) 28);
                        composer.updateRememberedValue(onConfirm);
                    }
                    // The dialog gets title and message resources and the remembered EventCallback
                    // with variant 28.
                    Dialogs.confirm(title, message, null, (Callback) onConfirm, null, null, null, composer, 0, 116);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1780997754);
                    CardDetails card = state.card;
                    // If a sheet is requested but no card is loaded, the replace group and the
                    // restart group are both closed here. The method then returns with restart
                    // variant 1 and draws nothing.
                    if (card == null) {
                        composer.end(false);
                        ComposerScope earlyScope = composer.endRestartGroup();
                        if (earlyScope != null) {
                            earlyScope.updateBlock = new StateRestart(state, onEvent, changed, (byte) 1);
                        }
                        return;
                    }
                    // Flags 8 | (dirty & 0x70): onEvent is the second parameter in both functions,
                    // so its bits pass through without shifting.
                    actionSheetContent(card, onEvent, composer, 8 | dirty & 0x70);
                    composer.end(false);
                }
            } else {
                composer.startReplaceGroup(496752045);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Variant 2 marks the normal exit path, separate from the missing-card exit above.
        scope.updateBlock = new StateRestart(state, onEvent, changed, (byte) 2);
    }

    /**
     * Entry composable for the screen. It resolves the view model and sets up the permission
     * launcher and two saved-state photo results. It then draws the scaffold and card tabs,
     * overlays sheets and dialogs, routes failures to onFinish, and runs the view model's one-off
     * effects. The restart object stores the view model that was actually used.
     */
    public static final void CorrectiveActionScreen(Navigator navigator, BackStackEntry backStackEntry, TriFunction onFinish,
                                                    CardViewModel viewModel, Composer composer, int changed) {
        composer.startRestartGroup(718958059);
        int dirty;
        // Slots are: navigator 0x0e, backStackEntry 0x70, onFinish 0x380 and viewModel 0x1c00.
        // Each is compared only when the caller left its bits at zero.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(navigator) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(backStackEntry) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // For onFinish, bit 0x200 of the caller's flags selects changedInstance over changed.
            dirty |= ((changed & 0x200) == 0 ? composer.changed(onFinish) : composer.changedInstance(onFinish)) ? 256 : 128;
        }
        // viewModel is never compared; its slot is simply marked 0x400, the unchanged value for
        // the fourth slot.
        if ((changed & 0xc00) == 0) {
            dirty |= 0x400;
        }
        CardViewModel resultViewModel;
        // The 0x493 mask tests bit 0 and the four unchanged bits 2, 16, 128 and 1024. Their sum,
        // 1170, is the only value that makes the second argument false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            int flags;
            CardViewModel resolvedViewModel;
            // In the defaults block, bit 0 of changed with still-valid defaults keeps the passed
            // viewModel. Otherwise a CardViewModel is looked up through the current store owner,
            // using a remembered factory and the owner's default extras, and the viewModel
            // argument is not read. Both paths clear the viewModel slot bits (0x1c00) from the
            // flags used later.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                flags = dirty & ~0x1c00;
                resolvedViewModel = viewModel;
            } else {
                StoreOwner owner = LocalOwners.current(composer);
                // Without a store owner there is no view model to resolve, so the missing-owner
                // message is reported and the method returns at once.
                if (owner == null) {
                    CoroutineErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = ViewModelFactoryProvider.rememberFactory(ViewModelDefaults.factory(owner), composer);
                ViewModelCreator extras = ViewModelDefaults.extras(owner);
                resolvedViewModel = (CardViewModel) ViewModelResolver.resolve(ClassKeys.of(CardViewModel.class), owner, factory, extras, composer);
                flags = dirty & ~0x1c00;
            }
            composer.endDefaults();
            Context context = (Context) composer.consume(AndroidLocals.context);
            Resources resources = (Resources) composer.consume(AndroidLocals.resources);
            // uiState follows the view model's state flow. Every use below reads
            // uiState.getValue() again, so each one sees the current state.
            StateFlowHolder uiState = FlowCollectors.collectAsState(resolvedViewModel.state(), composer, 8, 3);
            boolean viewModelChanged = composer.changedInstance(resolvedViewModel);
            Object eventHandler = composer.rememberedValue();
            EmptyMarker empty = Unset.empty;
            // The obtainEvent reference is rebuilt only when a different view model instance
            // arrives, so children receive the same onEvent object between recompositions. Because
            // of that, their (dirty & 0x380) == 256 style tests keep their cached callbacks.
            if (viewModelChanged || eventHandler == empty) {
                FunctionReferenceAdapter reference = new FunctionReferenceAdapter(1, resolvedViewModel, CardViewModel.class, "obtainEvent",
                        "obtainEvent(Lru/prilatia/quality/mobile/features/checklist/correctiveaction/card/viewmodel/models/CorrectiveActionCardViewEvent;)V",
                        0, (byte) 4);
                composer.updateRememberedValue(reference);
                eventHandler = reference;
            }
            Transform onEvent = (Transform) (ShowHintErrorRef) eventHandler;
            String permissionRationale = Resources2.stringResource(2131755398, composer);
            // Holder for a pending photo callback, created once with null and keyed on nothing.
            // The permission result handler and the effect collector share this same instance.
            Object pendingValue = composer.rememberedValue();
            if (pendingValue == empty) {
                pendingValue = StateFlowFactory.mutableStateOf(null);
                composer.updateRememberedValue(pendingValue);
            }
            MutableState2 pendingPhotoCallback = (MutableState2) pendingValue;
            // The permissions are requested together through one launcher; from API 29 on, the
            // list holds only CAMERA.
            ListBuilder permissionsBuilder = CollectionUtils.newListBuilder();
            permissionsBuilder.add("android.permission.CAMERA");
            // Storage permissions are only requested on Android 9 and older.
            if (Build.VERSION.SDK_INT <= 28) {
                permissionsBuilder.add("android.permission.READ_EXTERNAL_STORAGE");
                permissionsBuilder.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            ListBuilder permissionsList = CollectionUtils.build(permissionsBuilder);
            // The non-short-circuit | runs both comparisons on every pass, so the composer records
            // each of them even when the first already reports a change.
            boolean resultHandlerChanged = composer.changedInstance(navigator) | composer.changedInstance(context);
            Object onPermissionResult = composer.rememberedValue();
            if (resultHandlerChanged || onPermissionResult == empty) {
                onPermissionResult = new PermissionResultHandler(navigator, context, pendingPhotoCallback, (byte) 9);
                composer.updateRememberedValue(onPermissionResult);
            }
            // The launcher delivers its result to the remembered handler, which holds navigator,
            // context and pendingPhotoCallback.
            PermissionLauncher permissionLauncher = PermissionRequests.rememberLauncher(permissionsList, (Transform) onPermissionResult, composer);
            // The saved-state entries of this back-stack entry under CAMERA_PHOTOS and
            // IMAGE_VIEWER_PHOTOS are observed as state, starting from each entry's current value.
            SavedEntry cameraEntry = backStackEntry.savedState().entry("CAMERA_PHOTOS");
            MutableState2 cameraResult = StateCollectors.collectAsState(cameraEntry, cameraEntry.valueFlow.getValue(), composer, 0, 0);
            SavedEntry viewerEntry = backStackEntry.savedState().entry("IMAGE_VIEWER_PHOTOS");
            MutableState2 imageViewerResult = StateCollectors.collectAsState(viewerEntry, viewerEntry.valueFlow.getValue(), composer, 0, 0);
            ResultValue cameraValue = (ResultValue) cameraResult.getValue();
            // The camera effect object is rebuilt when the collected state, the view model or the
            // back-stack entry changes. EffectRunner.launch is keyed on cameraValue, so a new
            // result value starts the effect again.
            boolean cameraChanged = composer.changed(cameraResult) | composer.changedInstance(resolvedViewModel) | composer.changedInstance(backStackEntry);
            Object cameraEffect = composer.rememberedValue();
            if (cameraChanged || cameraEffect == empty) {
                cameraEffect = new PhotoResultEffect(resolvedViewModel, backStackEntry, cameraResult, null, (byte) 0);
                composer.updateRememberedValue(cameraEffect);
            }
            EffectRunner.launch((SuspendFunction2) cameraEffect, composer, cameraValue);
            // Same arrangement for image-viewer results, using effect variant 1 instead of 0.
            ResultValue viewerValue = (ResultValue) imageViewerResult.getValue();
            boolean viewerChanged = composer.changed(imageViewerResult) | composer.changedInstance(resolvedViewModel) | composer.changedInstance(backStackEntry);
            Object viewerEffect = composer.rememberedValue();
            if (viewerChanged || viewerEffect == empty) {
                PhotoResultEffect effect = new PhotoResultEffect(resolvedViewModel, backStackEntry, imageViewerResult, null, (byte) 1);
                composer.updateRememberedValue(effect);
                viewerEffect = effect;
            }
            EffectRunner.launch((SuspendFunction2) viewerEffect, composer, viewerValue);
            // The scaffold is emitted first, then the tab content, then any sheet or dialog from
            // statusContent, then failure handling. This order sets each one's group position, so
            // reordering these calls changes the composition's structure.
            screenScaffold((CardScreenState) uiState.getValue(), onEvent, composer, 8);
            CardDetails card = ((CardScreenState) uiState.getValue()).card;
            FeedbackState feedback = ((CardScreenState) uiState.getValue()).feedback;
            // Tab content needs both a card and feedback; if either is missing, only an empty
            // group is emitted.
            if (card != null && feedback != null) {
                composer.startReplaceGroup(-519758847);
                CardTab.content(card, feedback, ((CardScreenState) uiState.getValue()).selectedTab,
                        ((CardScreenState) uiState.getValue()).dateMode, ((CardScreenState) uiState.getValue()).processing, onEvent, composer, 72);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-519491689);
                composer.end(false);
            }
            statusContent((CardScreenState) uiState.getValue(), onEvent, composer, 8);
            FailureWrapper failure = ((CardScreenState) uiState.getValue()).failure;
            // A failure in state hands its error to ErrorHandlers.handle with a remembered
            // FailureEffect built from feedback, context and onFinish. feedback may be null here,
            // because only failure is checked.
            if (failure != null) {
                composer.startReplaceGroup(-519323731);
                Throwable error = failure.error;
                // onFinish counts as changed when its slot in flags is exactly 256, or when bit
                // 0x200 is set and changedInstance reports a new instance.
                boolean failureChanged = composer.changedInstance(feedback) | composer.changedInstance(context)
                        | ((flags & 0x380) == 256 || (flags & 0x200) != 0 && composer.changedInstance(onFinish));
                Object failureHandler = composer.rememberedValue();
                if (failureChanged || failureHandler == empty) {
                    failureHandler = new FailureEffect(feedback, context, onFinish, null);
                    composer.updateRememberedValue(failureHandler);
                }
                ErrorHandlers.handle(error, null, (TriFunction) failureHandler, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-518914345);
                composer.end(false);
            }
            // Effects are collected as state. EffectCollector receives navigator, context,
            // resources, the rationale text, the permission launcher and the pending-photo holder,
            // and is launched keyed on the latest effect value.
            MutableState2 effects = FlowCollectors.collectEffects(resolvedViewModel.effects(), composer);
            Object effectValue = effects.getValue();
            resultViewModel = resolvedViewModel;
            EffectRunner.launch(new EffectCollector(effects, resultViewModel, null, navigator, context, resources, permissionRationale,
                    permissionLauncher, pendingPhotoCallback), composer, effectValue);
            // The lifecycle observer callback (variant 23) is cached per view model instance.
            boolean observerChanged = composer.changedInstance(resultViewModel);
            Object observer = composer.rememberedValue();
            if (observerChanged || observer == empty) {
                observer = new ViewModelCallback(resultViewModel, (byte) 23);
                composer.updateRememberedValue(observer);
            }
            LifecycleEffects.observe(null, (Transform) observer, composer, 6);
        } else {
            composer.skipToGroupEnd();
            // On a skipped pass, the viewModel argument is what the restart object receives.
            resultViewModel = viewModel;
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScreenRestart(navigator, backStackEntry, onFinish, resultViewModel, changed, (byte) 4);
        }
    }

    /**
     * Builds the screen frame: title, back action, optional actions menu, loading flag and body
     * content, all passed to ScreenScaffold.scaffold.
     */
    public static final void screenScaffold(CardScreenState state, Transform onEvent, Composer composer, int changed) {
        composer.startRestartGroup(-431909458);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onEvent) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            CardDetails card = state.card;
            // card.alternateTitle chooses between two title resources; with no card, the same
            // resource as for a card without alternateTitle is used.
            String title = Resources2.stringResource(card != null && card.alternateTitle ? 2131755392 : 2131755391, composer);
            RecurrenceStyle actions;
            // The actions slot is filled only for a loaded card with at least one menu item from
            // getAvailableActions. Otherwise null is passed and an empty group keeps the
            // structure.
            if (card != null && !getAvailableActions(card).isEmpty()) {
                composer.startReplaceGroup(707891561);
                actions = ComposableLambdas.remember(1721072833, new CardSectionLambda(card, state, onEvent), composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(708000463);
                composer.end(false);
                actions = null;
            }
            long background = ColorPalette.background;
            OutlineShape rectangle = Shapes.rectangle;
            Modifier2 modifier = Backgrounds.background(ModifierCompanion.instance, background, rectangle);
            // The flag is true while either state.loading or state.processing is set.
            boolean loading = state.loading || state.processing;
            int callbackChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object onBack = composer.rememberedValue();
            if (callbackChanged != 0 || onBack == Unset.empty) {
                // The back callback (variant 26) is rebuilt only when onEvent changed or the slot
                // is empty.
                onBack = new EventCallback(onEvent, (byte) 26);
                composer.updateRememberedValue(onBack);
            }
            // The body lambda ScaffoldContent captures card, onEvent and state, and the modifier
            // paints ColorPalette.background behind the scaffold.
            ScreenScaffold.scaffold(null, title, 0L, (Callback) onBack, actions, loading, null, null, null, modifier, false, null, null,
                    ComposableLambdas.remember(-1327592352, new ScaffoldContent(card, onEvent, state, (byte) 1), composer), composer,
                    0, 24576, 15813);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StateRestart(state, onEvent, changed, (byte) 0);
        }
    }

    /**
     * Modal bottom sheet for the card's actions, opened from statusContent's case 1. Its sheet
     * arguments match actionMenu's, but the body is CardContentLambda variant 1 and dismissal uses
     * DismissCallback variant 1.
     */
    public static final void actionSheetContent(CardDetails details, Transform onEvent, Composer composer, int changed) {
        composer.startRestartGroup(929964966);
        int dirty = changed | (composer.changedInstance(details) ? 4 : 2) | (composer.changedInstance(onEvent) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            int callbackChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object onDismiss = composer.rememberedValue();
            if (callbackChanged != 0 || onDismiss == Unset.empty) {
                onDismiss = new DismissCallback(onEvent, (byte) 1);
                composer.updateRememberedValue(onDismiss);
            }
            BottomSheets.modalSheet((Callback) onDismiss, null, BottomSheets.rememberState(null, composer, 6, 2), 0.0F, false, null,
                    ColorPalette.surface, 0L, 0L, null, null, null,
                    ComposableLambdas.remember(-164969464, new CardContentLambda(details, onEvent, (byte) 1), composer), composer,
                    0, 3072, 8122);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CardRestart(details, onEvent, changed, (byte) 0);
        }
    }

    /**
     * Draws a label/value row. The label uses the secondary text color. The value takes weight 1
     * and is drawn in valueColor, which falls back to ColorPalette.textPrimary when bit 4 of
     * defaults marks it as omitted.
     */
    public static final void infoRow(String label, String value, long valueColor, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1772265017);
        int dirtyText = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16);
        int colorBits;
        // An omitted color is not compared: it is marked 128 (unchanged), and its slot bits are
        // cleared below once the default is settled.
        if ((defaults & 4) == 0 && composer.changedLong(valueColor)) {
            colorBits = 256;
        } else {
            colorBits = 128;
        }
        int dirty = dirtyText | colorBits;
        long resultColor;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            // Bit 0 of changed with valid defaults means the defaults block is skipped; only the
            // slot bits of an omitted color are cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else if ((defaults & 4) != 0) {
                // The default color is applied only on a pass that runs the defaults block; the
                // cleared bits stop later code from treating the slot as caller-decided.
                valueColor = ColorPalette.textPrimary;
                dirty &= ~0x380;
            }
            composer.endDefaults();
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 rowModifier = Paddings.paddingSymmetricDefault(modifierCompanion, 0.0F, 7.0F, 1);
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, ViewModelKey.top, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            // Flags dirty & 0xe | 0x30 forward the label's slot and mark the modifier slot with
            // both bits.
            TextLabel.text(label, androidx.compose.foundation.layout.b.q(modifierCompanion, 105.0F), 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null,
                    new TextStyleConfig(ColorPalette.textSecondary, TextUnits.sp(12), null, null, 0L, 0, TextUnits.sp(18), null, 16646140),
                    composer, dirty & 0xe | 0x30, 0, 131068);
            // On this drawn path, resultColor holds the defaulted color whenever the default was
            // applied, and the restart object receives it.
            resultColor = valueColor;
            // dirty >> 3 & 0xe moves value's slot (bits 4 to 6) down to the first-parameter
            // position. For example, a changed value sets 32, and 32 >> 3 = 4, the changed mark in
            // that position.
            TextLabel.text(value, Paddings.paddingEach(new LayoutWeight(1.0F, true), 10.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(resultColor, TextUnits.sp(12), null, null, 0L, 0, TextUnits.sp(18), null, 16646140),
                    composer, dirty >> 3 & 0xe, 0, 131068);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            resultColor = valueColor;
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new InfoRowRestart(changed, defaults, resultColor, label, value);
        }
    }

    /**
     * Body of the details tab: an info card (InfoContentLambda with details and the state's
     * dateMode), a second section card, then actionsSection, separated by 14-unit spacers.
     */
    public static final void detailsContent(CardScreenState state, CardDetails details, Transform onEvent, Composer composer, int changed) {
        composer.startRestartGroup(68098591);
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed | (composer.changedInstance(details) ? 32 : 16)
                | (composer.changedInstance(onEvent) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            int dateMode = state.dateMode;
            sectionCard(ComposableLambdas.remember(-116289343, new InfoContentLambda(details, dateMode, (byte) 0), composer), composer, 6);
            Spacers.vertical(14.0F, null, composer, 6);
            sectionCard(ComposableLambdas.remember(30202680, new SectionContentLambda(details, state, onEvent, (byte) 0), composer), composer, 6);
            Spacers.vertical(14.0F, null, composer, 6);
            // Flags for actionsSection combine 8, details' bits shifted from the second slot into
            // the first (dirty >> 3 & 0xe), and onEvent's bits kept in the third slot (dirty &
            // 0x380). dateMode's slot stays zero, so actionsSection compares it itself.
            actionsSection(details, dateMode, onEvent, composer, 8 | dirty >> 3 & 0xe | dirty & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CardSectionLambda(state, details, onEvent, changed, (byte) 0);
        }
    }

    /**
     * Draws a row with a fixed-width label resource. Next to it is a column with a status line (a
     * circle-clipped accent box, a 6-unit spacer and a status resource) above the given value.
     * value is the only parameter; both other strings come from resources.
     */
    public static final void detailsHeader(String value, Composer composer, int changed) {
        composer.startRestartGroup(1216608771);
        int dirty = changed | (composer.changed(value) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Base style in the primary color at 12 sp with an 18 sp line height. The label and
            // the value use copies that only swap the color, to secondary and body respectively.
            TextStyleConfig style = new TextStyleConfig(ColorPalette.textPrimary, TextUnits.sp(12), null, null, 0L, 0, TextUnits.sp(18), null, 16646140);
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 rowModifier = Paddings.paddingSymmetricDefault(modifierCompanion, 0.0F, 7.0F, 1);
            VerticalAlignment top = ViewModelKey.top;
            HorizontalArrangement start = Arrangements.start;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(start, top, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNode.W0;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            Modifier2 labelModifier = androidx.compose.foundation.layout.b.q(modifierCompanion, 105.0F);
            TextLabel.text(Resources2.stringResource(2131755341, composer), labelModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, TextStyleConfig.copy(style, ColorPalette.textSecondary, 0L, null, null, 0L, 0L, null, 16777214), composer, 48, 0,
                    131068);
            Modifier2 columnModifier = Paddings.paddingEach(new LayoutWeight(1.0F, true), 10.0F, 0.0F, 0.0F, 0.0F, 14);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, ViewModelKey.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier2 columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, columnLocalMap);
            ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            RowMeasurePolicy statusRowPolicy = RowLayout.measurePolicy(start, ViewModelKey.centerVertically, composer, 48);
            int statusKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap statusLocalMap = composer.currentCompositionLocalMap();
            Modifier2 statusMaterialized = ModifierMaterializer.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, statusRowPolicy);
            NodeUpdater.set(setLocalMap, composer, statusLocalMap);
            ComposeHelpers.setCompositeKeyHash(statusKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, statusMaterialized);
            BoxLayout.box(Backgrounds.background(Clips.clip(androidx.compose.foundation.layout.b.m(modifierCompanion, 6.0F), CornerShapes.circle),
                    ColorPalette.accent, Shapes.rectangle), composer, 0);
            Spacers.horizontal(6.0F, null, composer, 6, 2);
            TextLabel.text(Resources2.stringResource(2131755290, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 131070);
            // Three nested nodes are open at this point; this end and the next two close, in
            // order, the status row, the column and the outer row.
            composer.end(true);
            TextLabel.text(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyleConfig.copy(style, ColorPalette.textBody, 0L, null, null, 0L, 0L, null, 16777214), composer, dirty & 0xe, 0,
                    131070);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextRestart(value, changed, (byte) 6);
        }
    }

    public static final void reviewContent(CardDetails details, Transform onEvent, Composer composer, int changed) {
        composer.startRestartGroup(516199066);
        int dirty = (composer.changedInstance(details) ? 4 : 2) | changed | (composer.changedInstance(onEvent) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            sectionCard(ComposableLambdas.remember(541063352, new CardContentLambda(details, onEvent, (byte) 2), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CardRestart(details, onEvent, changed, (byte) 1);
        }
    }

    public static final void stateSection(CardScreenState state, Composer composer, int changed) {
        composer.startRestartGroup(106208898);
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            sectionCard(ComposableLambdas.remember(-854658016, new ItemContentLambda(state, (byte) 9), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StateSectionRestart(state, changed, (byte) 15);
        }
    }

    /**
     * Shows a centered column with an error message resource, an 8-unit spacer and a text button
     * wired to onRetry. The column has padding 24 and centered arrangement and alignment.
     */
    public static final void errorContent(Callback onRetry, Composer composer, int changed) {
        composer.startRestartGroup(297855815);
        int dirty = changed | (composer.changedInstance(onRetry) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier2 modifier = Paddings.padding(androidx.compose.foundation.layout.b.c, 24.0F);
            HorizontalAlignment centerHorizontally = ViewModelKey.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.center, centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            TextLabel.text(Resources2.stringResource(2131755345, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(ColorPalette.textBody, TextUnits.sp(14), null, null, 0L, 0, 0L, null, 16777212), composer, 0, 0, 131070);
            Spacers.vertical(8.0F, null, composer, 6);
            // onRetry's slot is forwarded unchanged in the low bits of the flags.
            TextButtons.textButton(onRetry, null, false, null, null, null, StaticContent.retryLabel, composer, dirty & 0xe | 0x30000000, 510);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CallbackRestart(onRetry, changed, (byte) 1);
        }
    }

    /**
     * Shows a row with a rounded background in the background color, holding a lock icon in the
     * accent color and a message formatted with count. The parameter order is count, changed,
     * composer, unlike most functions in this class.
     */
    public static final void lockedBanner(int count, int changed, Composer composer) {
        composer.startRestartGroup(261963274);
        int dirty = (composer.changedInt(count) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 rowModifier = Paddings.padding(Backgrounds.background(Clips.clip(Paddings.paddingEach(
                    androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0F), 0.0F, 0.0F, 0.0F, 8.0F, 7), CornerShapes.rounded(10.0F)),
                    ColorPalette.background, Shapes.rectangle), 8.0F);
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, ViewModelKey.top, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            Modifier2 iconModifier = androidx.compose.foundation.layout.b.m(Paddings.paddingEach(modifierCompanion, 0.0F, 1.0F, 0.0F, 0.0F, 13), 16.0F);
            // The outlined lock icon is built once and cached.
            VectorIcon lockIcon = IconCache.lock;
            // The icon is built on a 24 by 24 viewport from four closed subpaths filled solid
            // black; the accent color is passed separately to IconView.show.
            if (lockIcon == null) {
                VectorBuilder builder = new VectorBuilder("Outlined.Lock", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.fillType;
                SolidFill fill = new SolidFill(ColorValue.black);
                IconPathBuilder path = new IconPathBuilder((byte) 0);
                path.moveTo(18.0F, 8.0F);
                path.horizontalLineToRelative(-1.0F);
                path.lineTo(17.0F, 6.0F);
                path.curveToRelative(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                path.reflectiveCurveTo(7.0F, 3.24F, 7.0F, 6.0F);
                path.verticalLineToRelative(2.0F);
                path.lineTo(6.0F, 8.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalLineToRelative(10.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(12.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(20.0F, 10.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(9.0F, 6.0F);
                path.curveToRelative(0.0F, -1.66F, 1.34F, -3.0F, 3.0F, -3.0F);
                path.reflectiveCurveToRelative(3.0F, 1.34F, 3.0F, 3.0F);
                path.verticalLineToRelative(2.0F);
                path.lineTo(9.0F, 8.0F);
                path.lineTo(9.0F, 6.0F);
                path.close();
                path.moveTo(18.0F, 20.0F);
                path.lineTo(6.0F, 20.0F);
                path.lineTo(6.0F, 10.0F);
                path.horizontalLineToRelative(12.0F);
                path.verticalLineToRelative(10.0F);
                path.close();
                path.moveTo(12.0F, 17.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, fill);
                lockIcon = builder.build();
                // The icon is stored in the static IconCache.lock field, so later calls skip
                // building the path.
                IconCache.lock = lockIcon;
            }
            IconView.show(lockIcon, null, iconModifier, ColorPalette.accent, composer, 432, 0);
            Spacers.horizontal(8.0F, null, composer, 6, 2);
            // count is boxed as the single format argument. cardActions calls this only when
            // lockedCount is positive.
            String message = Resources2.formattedString(2131755308, new Object[]{count}, composer);
            TextStyleConfig messageStyle = new TextStyleConfig(ColorPalette.textMuted, TextUnits.sp(11), null, null, 0L, 0, TextUnits.spOf(16.5),
                    null, 16646140);
            TextLabel.text(message, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 131070);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CountRestart(count, changed, (byte) 2);
        }
    }

    /**
     * Plain body-colored text at 12 sp with an 18 sp line height; the text's slot is forwarded as
     * it arrived.
     */
    public static final void valueText(String text, Composer composer, int changed) {
        composer.startRestartGroup(-665589454);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            TextLabel.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(ColorPalette.textBody, TextUnits.sp(12), null, null, 0L, 0, TextUnits.sp(18), null, 16646140), composer,
                    dirty & 0xe, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextRestart(text, changed, (byte) 5);
        }
    }

    /**
     * Draws a text banner clipped to 10-rounded corners and padded 12, with colors chosen from two
     * flags. highlighted takes priority over success; with neither set, the banner uses the
     * background color with muted text. Bits 2 and 4 of defaults mark highlighted and success as
     * omitted, and an omitted flag counts as false.
     */
    public static final void statusBanner(int changed, int defaults, Composer composer, String text, boolean highlighted, boolean success) {
        composer.startRestartGroup(1008164782);
        int dirty = (composer.changed(text) ? 4 : 2) | changed;
        int highlightedDefault = defaults & 2;
        if (highlightedDefault != 0) {
            // An omitted flag's slot is filled with both bits (0x30 or 0x180) rather than
            // compared, which also counts as unchanged in the 0x93 skip test.
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(highlighted) ? 32 : 16;
        }
        int successDefault = defaults & 4;
        if (successDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(success) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            if (successDefault != 0) {
                success = false;
            }
            // Background and text colors of the banner.
            ValuePair colors;
            // For example, highlighted true with success true still picks the highlight pair,
            // because that branch is tested first.
            if (highlighted) {
                ColorValue backgroundValue = new ColorValue(ColorPalette.highlightBackground);
                ColorValue contentValue = new ColorValue(ColorPalette.highlightText);
                colors = new ValuePair(backgroundValue, contentValue);
            } else if (success) {
                ColorValue backgroundValue = new ColorValue(ColorPalette.successBackground);
                ColorValue contentValue = new ColorValue(ColorPalette.successText);
                colors = new ValuePair(backgroundValue, contentValue);
            } else {
                ColorValue backgroundValue = new ColorValue(ColorPalette.background);
                ColorValue contentValue = new ColorValue(ColorPalette.textMuted);
                colors = new ValuePair(backgroundValue, contentValue);
            }
            long background = ((ColorValue) colors.first).value;
            long content = ((ColorValue) colors.second).value;
            TextLabel.text(text, Paddings.padding(Backgrounds.background(Clips.clip(androidx.compose.foundation.layout.b.d(ModifierCompanion.instance,
                    1.0F), CornerShapes.rounded(10.0F)), background, Shapes.rectangle), 12.0F), 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, new TextStyleConfig(content, TextUnits.sp(12), null, null, 0L, 0, TextUnits.sp(18), null, 16646140), composer,
                    dirty & 0xe, 0, 131068);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object holds the resolved flags together with the original changed and
            // defaults values.
            scope.updateBlock = new BannerRestart(changed, defaults, text, highlighted, success);
        }
    }

    /**
     * Shows the paged list of related cards built from state.relatedItems(items). Item clicks go
     * through a ListItemCallback holding onEvent and items, rebuilt when either changes. The
     * second item callback depends on onEvent alone.
     */
    public static final void relatedCardList(CardScreenState state, List items, Transform onEvent, Composer composer, int changed) {
        composer.startRestartGroup(20052117);
        // items is compared with changed rather than changedInstance, while state and onEvent use
        // changedInstance.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(items) ? 32 : 16)
                | (composer.changedInstance(onEvent) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            PagedItems pagedItems = PagingCollectors.collect(state.relatedItems(items), composer, 0);
            int callbackBits = dirty & 0x380;
            int itemClickChanged = (callbackBits == 256 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : 1);
            Object itemClick = composer.rememberedValue();
            EmptyMarker empty = Unset.empty;
            if (itemClickChanged != 0 || itemClick == empty) {
                itemClick = new ListItemCallback(onEvent, items);
                composer.updateRememberedValue(itemClick);
            }
            Transform onItemClick = (Transform) itemClick;
            int itemEventChanged = callbackBits == 256 ? 1 : 0;
            Object itemEvent = composer.rememberedValue();
            if (itemEventChanged != 0 || itemEvent == empty) {
                itemEvent = new ItemEventCallback(onEvent, (byte) 2);
                composer.updateRememberedValue(itemEvent);
            }
            CardLists.list(pagedItems, null, null, null, null, false, onItemClick, (Transform) itemEvent, composer, 3072, 54);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ListRestart(state, items, onEvent, changed, (byte) 13);
        }
    }

    /**
     * Two section cards separated by 14. The first holds SectionContentLambda variant 1, the
     * second the variant built without a byte argument; both capture details, state and onEvent.
     */
    public static final void actionsColumn(CardScreenState state, CardDetails details, Transform onEvent, Composer composer, int changed) {
        composer.startRestartGroup(-1716557674);
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed | (composer.changedInstance(details) ? 32 : 16)
                | (composer.changedInstance(onEvent) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            sectionCard(ComposableLambdas.remember(-1861053004, new SectionContentLambda(details, state, onEvent, (byte) 1), composer), composer, 6);
            Spacers.vertical(14.0F, null, composer, 6);
            sectionCard(ComposableLambdas.remember(-1994874787, new SectionContentLambda(details, state, onEvent), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CardSectionLambda(state, details, onEvent, changed, (byte) 1);
        }
    }

    /**
     * Option row holding an icon and a label, followed by a divider. selected recolors both icon
     * and label with ColorPalette.selected, and bit 4 of defaults makes selected default to false.
     */
    public static final void optionRow(VectorIcon icon, String label, boolean selected, Callback onClick, Composer composer, int changed,
                                       int defaults) {
        composer.startRestartGroup(526648940);
        // Slots are: icon 0x0e, label 0x70, selected 0x380 and onClick 0x1c00. onClick uses 2048
        // for changed and 1024 for unchanged.
        int dirtyArgs = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(label) ? 32 : 16);
        int selectedDefault = defaults & 4;
        int dirtySelected;
        if (selectedDefault != 0) {
            dirtySelected = dirtyArgs | 0x180;
        } else {
            dirtySelected = dirtyArgs | (composer.changedBoolean(selected) ? 256 : 128);
        }
        int dirty = dirtySelected | (composer.changedInstance(onClick) ? 2048 : 1024);
        // 1170 is 1024 + 128 + 16 + 2, the value when all four parameters are unchanged and bit 0
        // is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (selectedDefault != 0) {
                selected = false;
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // onClick and SemanticRole(0) are passed into the row's modifier chain.
            Modifier2 rowModifier = androidx.compose.foundation.b.c(androidx.compose.foundation.layout.b.g(
                    androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0F), 55.0F, 0.0F, 2), false, null, new SemanticRole(0), onClick, 11);
            VerticalAlignment centerVertically = ViewModelKey.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            // Icon flags dirty & 0xe | 0x1b0 forward the icon's own slot and mark the following
            // slots.
            IconView.show(icon, null, androidx.compose.foundation.layout.b.m(modifierCompanion, 20.0F),
                    selected ? ColorPalette.selected : ColorPalette.iconDefault, composer, dirty & 0xe | 0x1b0, 0);
            Modifier2 labelModifier = Paddings.paddingEach(modifierCompanion, 13.0F, 0.0F, 0.0F, 0.0F, 14);
            TextStyleConfig labelStyle = new TextStyleConfig(selected ? ColorPalette.selected : ColorPalette.textPrimary, TextUnits.sp(13), null,
                    null, 0L, 0, 0L, null, 16777212);
            TextLabel.text(label, labelModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                    dirty >> 3 & 0xe | 0x30, 0, 131068);
            composer.end(true);
            // The divider is emitted after the row node closes, so it is a sibling below the row
            // in the parent, not a child of it.
            Dividers.horizontal(null, 1.0F, ColorPalette.divider, composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new OptionRowRestart(icon, label, selected, onClick, changed, defaults);
        }
    }

    /**
     * Shows a status chip and, when flagged is true, a tag chip. Formatters.statusText may return
     * null, in which case no status chip is drawn. The chip's background and text colors come from
     * Formatters.statusColors.
     */
    public static final void statusChips(CardStatus status, boolean flagged, Composer composer, int changed) {
        composer.startRestartGroup(742225060);
        // changedInt on status.ordinal() means the status is compared by its position in the enum.
        int dirty = (composer.changedInt(status.ordinal()) ? 4 : 2) | changed | (composer.changedBoolean(flagged) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            String statusText = Formatters.statusText(status, composer);
            if (statusText != null) {
                composer.startReplaceGroup(1135260573);
                ValuePair colors = Formatters.statusColors(status);
                chip(statusText, ((ColorValue) colors.first).value, ((ColorValue) colors.second).value, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1135384542);
                composer.end(false);
            }
            if (flagged) {
                composer.startReplaceGroup(1135411295);
                chip(Resources2.stringResource(2131755213, composer), ColorPalette.tagBackground, ColorPalette.tagText, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1135594846);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StatusRestart(status, flagged, changed, (byte) 3);
        }
    }

    /**
     * While visible, shows a circular progress indicator in the accent color, centered in a box
     * padded 16. When not visible, an empty group keeps the structure. The parameter order is
     * changed, composer, visible.
     */
    public static final void loadingIndicator(int changed, Composer composer, boolean visible) {
        composer.startRestartGroup(1727333469);
        int dirty = (composer.changedBoolean(visible) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (visible) {
                composer.startReplaceGroup(988261466);
                Modifier2 boxModifier = Paddings.padding(androidx.compose.foundation.layout.b.d(ModifierCompanion.instance, 1.0F), 16.0F);
                BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(ViewModelKey.center, false);
                int keyHash = Long.hashCode(composer.compositeKeyHash);
                LocalMap localMap = composer.currentCompositionLocalMap();
                Modifier2 materialized = ModifierMaterializer.materialize(composer, boxModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNode.W0);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, boxPolicy);
                NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
                Integer keyHashValue = keyHash;
                NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
                NodeUpdater.applyKeyHash(composer);
                NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                ProgressIndicators.circular(null, ColorPalette.accent, 0.0F, 0L, 0, 0.0F, composer, 0, 61);
                composer.end(true);
                // end(true) closes the box node, and end(false) closes the visible branch's
                // replace group.
                composer.end(false);
            } else {
                composer.startReplaceGroup(988425797);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LoadingRestart(visible, changed, (byte) 1);
        }
    }

    /**
     * Draws one tab per TabKind entry inside a bordered surface row clipped to 10-rounded corners.
     * Each tab is a weighted column with a label and an underline box 2 high. The selected tab
     * gets the tabSelected color, semi-bold weight and an accent underline; the others get a
     * transparent underline. Each tab's remembered TabClickCallback carries that tab.
     */
    public static final void tabRow(TabKind selected, int count, Transform onEvent, Composer composer, int changed) {
        // The four node setters are read once, before the group opens, and reused for the row and
        // for every tab column.
        NodeSetter setModifier = NodeSetters.setModifier;
        NodeSetter setKeyHash = NodeSetters.setKeyHash;
        NodeSetter setLocalMap = NodeSetters.setLocalMap;
        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
        composer.startRestartGroup(-1118324260);
        int dirty = changed | (composer.changedInt(selected.ordinal()) ? 4 : 2) | (composer.changedInt(count) ? 32 : 16)
                | (composer.changedInstance(onEvent) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 clipped = Clips.clip(androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0F), CornerShapes.rounded(10.0F));
            long surface = ColorPalette.surface;
            OutlineShape rectangle = Shapes.rectangle;
            Modifier2 rowModifier = Paddings.paddingSymmetricDefault(Borders.border(Backgrounds.background(clipped, surface, rectangle), 1.0F,
                    ColorPalette.border, CornerShapes.rounded(10.0F)), 8.0F, 0.0F, 2);
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, ViewModelKey.top, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNode.W0;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocalMap, composer, localMap);
            ComposeHelpers.setCompositeKeyHash(keyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, materialized);
            // All tabs are emitted inside one replace group in entry order, so each tab's
            // remembered slots are matched by position rather than by tab.
            composer.startReplaceGroup(-1249504628);
            EntryList tabs = TabKind.entries;
            EntryIterator iterator = new EntryIterator(tabs, (byte) 0);
            while (iterator.hasNext()) {
                TabKind tab = (TabKind) iterator.next();
                int isSelected;
                if (tab == selected) {
                    isSelected = 1;
                } else {
                    isSelected = 0;
                }
                LayoutWeight weight = new LayoutWeight(1.0F, true);
                // A tab's callback is rebuilt when onEvent changed or the tab ordinal at this
                // position differs. The non-short-circuit | keeps changedInt running on every
                // pass.
                boolean clickChanged = (dirty & 0x380) == 256 | composer.changedInt(tab.ordinal());
                Object onClick = composer.rememberedValue();
                if (clickChanged || onClick == Unset.empty) {
                    onClick = new TabClickCallback(onEvent, tab, (byte) 29);
                    composer.updateRememberedValue(onClick);
                }
                Modifier2 tabModifier = androidx.compose.foundation.b.c(weight, false, null, null, (Callback) onClick, 15);
                HorizontalAlignment centerHorizontally = ViewModelKey.centerHorizontally;
                ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, centerHorizontally, composer, 48);
                int tabKeyHash = Long.hashCode(composer.compositeKeyHash);
                LocalMap tabLocalMap = composer.currentCompositionLocalMap();
                Modifier2 tabMaterialized = ModifierMaterializer.materialize(composer, tabModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                NodeUpdater.set(setLocalMap, composer, tabLocalMap);
                ComposeHelpers.setCompositeKeyHash(tabKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, tabMaterialized);
                Modifier2 labelModifier = Paddings.paddingSymmetricDefault(modifierCompanion, 0.0F, 14.0F, 1);
                // Labels by ordinal: ordinals 0 and 1 use plain resources, and ordinal 2 formats
                // count into its resource. Any other ordinal ends in throwing what
                // GroupHelpers.noBranch returns.
                int ordinal = tab.ordinal();
                String label;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw GroupHelpers.noBranch(-1799407209, composer, false);
                        }
                        composer.startReplaceGroup(-1799399171);
                        label = Resources2.formattedString(2131755389, new Object[]{count}, composer);
                        composer.end(false);
                    } else {
                        label = GroupHelpers.groupedString(composer, -1799402450, 2131755390, composer, false);
                    }
                } else {
                    label = GroupHelpers.groupedString(composer, -1799405713, 2131755388, composer, false);
                }
                TextLabel.text(label, labelModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        new TextStyleConfig(isSelected != 0 ? ColorPalette.tabSelected : ColorPalette.tabUnselected, TextUnits.sp(12),
                                isSelected != 0 ? FontWeights.semiBold : FontWeights.regular, null, 0L, 0, 0L, null, 16777208),
                        composer, 48, 0, 131068);
                // The underline box is drawn for every tab, in transparent color when not
                // selected, so every tab column has the same children.
                BoxLayout.box(Backgrounds.background(androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0F),
                        2.0F), isSelected != 0 ? ColorPalette.accent : ColorValue.transparent, rectangle), composer, 0);
                // Closes this tab's column node before the loop moves on to the next entry.
                composer.end(true);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IndexedRestart(selected, count, onEvent, changed, (byte) 5);
        }
    }

    /**
     * Small label clipped to 6-rounded corners: the text in 11 sp semi-bold using the content
     * color, over the given background, with paddingSymmetric values 8 and 5. The composer
     * compares all three parameters on every call, and the results are combined with changed by
     * OR.
     */
    public static final void chip(String text, long background, long content, Composer composer, int changed) {
        composer.startRestartGroup(632050558);
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changedLong(background) ? 32 : 16)
                | (composer.changedLong(content) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            RoundedShape shape = CornerShapes.rounded(6.0F);
            TextLabel.text(text, Paddings.paddingSymmetric(Backgrounds.background(Clips.clip(ModifierCompanion.instance, shape), background,
                    Shapes.rectangle), 8.0F, 5.0F), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(content, TextUnits.sp(11), FontWeights.semiBold, null, 0L, 0, 0L, null, 16777208), composer,
                    dirty & 0xe, 0, 131068);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChipRestart(text, background, content, changed);
        }
    }
}

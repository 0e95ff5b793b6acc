/*
 * Builds a corrective-action editing screen from composable functions that all drive one
 * UiComposer. CorrectiveActionRoute obtains the view model, remembers one callback per user
 * action, forwards photo results from two saved-state slots, and passes the current UI state to
 * CorrectiveActionContent. CorrectiveActionContent composes a scaffold and a validation effect.
 * SettingsBody, SettingsOption, SectionHeader and FieldSummary draw the collapsible settings card,
 * switch rows, titled cards and field captions. Each function folds per-argument change bits into
 * an int mask, skips its body when nothing changed, and leaves a restart block that can call it
 * again. Remembered values are read back in call order, so the order of rememberedValue calls
 * within a function must stay fixed.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members: three icon composables and the screen's composable functions, which
 * take their UiComposer and a change mask as the last arguments.
 */
public abstract class SettingsComposables {
    /**
     * Each icon pairs a fixed int key with an IconLambda chosen by its tag byte (15, 16 or 17).
     * All three are built once in the static block below, before any composable here can read
     * them.
     */
    public static final ComposableFunction ARROW_ICON;
    public static final ComposableFunction CHEVRON_ICON;
    public static final ComposableFunction CHECK_ICON;

    static {
        IconLambda iconLambda = new IconLambda((byte) 15);
        ARROW_ICON = new ComposableFunction(-985659098, false, iconLambda);
        IconLambda iconLambda2 = new IconLambda((byte) 16);
        CHEVRON_ICON = new ComposableFunction(971953487, false, iconLambda2);
        IconLambda iconLambda3 = new IconLambda((byte) 17);
        CHECK_ICON = new ComposableFunction(-305322279, false, iconLambda3);
    }

    /**
     * Draws a rounded card whose header row calls onToggle and whose body, present only while the
     * state's settingsExpanded is true, holds a priority picker and five requirement switches. The
     * mask gives each argument three bits from bit 1 upward: the state uses 4 for changed and 2
     * for unchanged, onToggle 32/16, onPriorityChange 256/128 and onRequirementChange 2048/1024.
     * Bit 0 comes from the caller's i.
     */
    public static final void SettingsBody(CorrectiveActionViewState correctiveActionViewState, Callback0 onToggle, Callback1 onPriorityChange, Callback2 onRequirementChange, UiComposer composer, int i) {
        composer.startRestartGroup(60485474);
        // Worked example: with i = 0 and nothing changed, changes = 2|16|128|1024 = 1170, and 1170
        // & 1171 equals 1170, so the body runs only if bit 0 forces it. If the state changed,
        // changes = 1172, 1172 & 1171 = 1168, and the body runs.
        int changes = i | (composer.changedInstance(correctiveActionViewState) ? 4 : 2) | (composer.changedInstance(onToggle) ? 32 : 16) | (composer.changedInstance(onPriorityChange) ? 256 : 128) | (composer.changedInstance(onRequirementChange) ? 2048 : 1024);
        if (composer.shouldExecute(changes & 1, (changes & 1171) != 1170)) {
            FormData formData = correctiveActionViewState.form;
            boolean expanded = correctiveActionViewState.settingsExpanded;
            boolean loading = correctiveActionViewState.loading;
            RequirementFlags requirementFlags = formData.requirements;
            // The first remembered slot holds a single ValidationCollector, created on first
            // composition and then reused. It is attached to the card modifier and handed to the
            // effect below, so both work on the same instance.
            Object rememberedCollector = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerSentinels.empty;
            if (rememberedCollector == emptyMarker) {
                rememberedCollector = new ValidationCollector();
                composer.updateRememberedValue(rememberedCollector);
            }
            ValidationCollector validationCollector = (ValidationCollector) rememberedCollector;
            // The second slot is seeded from expanded only when it is empty. Later values of
            // expanded do not reset it here; they reach it through the effect keyed on expanded.
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == emptyMarker) {
                rememberedState = StateFlowFactory.stateOf(expanded);
                composer.updateRememberedValue(rememberedState);
            }
            StateHolder mutableState = (StateHolder) rememberedState;
            Boolean valueOf = Boolean.valueOf(expanded);
            // (changes & 14) == 4 means the caller already flagged the state as changed. Otherwise
            // the instance check decides. The CoroutineLambda is rebuilt when the state or the
            // collector instance differs, or when its slot is still empty.
            boolean stateChanged = ((changes & 14) == 4 || composer.changedInstance(correctiveActionViewState)) | composer.changedInstance(validationCollector);
            Object rememberedEffect = composer.rememberedValue();
            if (stateChanged || rememberedEffect == emptyMarker) {
                rememberedEffect = new CoroutineLambda(correctiveActionViewState, validationCollector, mutableState, null, (byte) 5);
                composer.updateRememberedValue(rememberedEffect);
            }
            // Keyed on the boxed expanded flag, so the effect is started again each time the card
            // opens or closes.
            EffectRunner.launchedEffect((Callback2) rememberedEffect, composer, valueOf);
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // The chain applies b.d with 1.0f, attaches the collector, clips to a 16-radius
            // rounded shape, fills it with the surface color, then draws a 1-wide outline border
            // in the same shape. The clip comes before the background, so the fill follows the
            // rounded corners.
            UiModifier cardModifier = BorderModifiers.border(BackgroundModifiers.background(ClipModifiers.clip(CollectorModifiers.withCollector(androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0f), validationCollector), CornerShapes.rounded(16.0f)), AppColors.surface, BasicShapes.rectangle), 1.0f, AppColors.outline, CornerShapes.rounded(16.0f));
            HorizontalAlignment start = Alignments.start;
            VerticalArrangement top = Arrangements.top;
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
            // The node steps run in a fixed order: start a reusable node, then create it while
            // inserting or reuse the existing one. After that come the measure policy, the locals,
            // the key hash, a sync and the modifier. This node stays open until the end(true) that
            // closes the card, after the expanded branch.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNode.W0;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.sync(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            // Header row toggles the expanded state
            UiModifier headerModifier = PaddingModifiers.paddingAll(androidx.compose.foundation.b.c(androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0f), false, null, null, onToggle, 15), 16.0f);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // The header row centers its children vertically; 48 is passed through as that call's
            // own mask.
            RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rowLocals = composer.currentCompositionLocalMap();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, rowLocals);
            // updateKeyHash stands in for the explicit set and sync used for the outer column
            // above.
            ComposeHelpers.updateKeyHash(rowKeyHash, composer, setKeyHash, composer);
            // Sets the row's materialized modifier and returns a weight-1.0 modifier for the
            // title. The title therefore takes all leftover width and pushes the arrow icon to the
            // row's far end.
            WeightModifier titleModifier = LayoutHelpers.applyModifierWithWeight(composer, rowMaterialized, setModifier, 1.0f, true);
            long textPrimary;
            // textPrimary is assigned inside the TextStyleSpec argument and reused as the icon
            // tint on the next lines, so the title and arrow share one color.
            TextComposables.text(StringResources.get(2131755456, composer), titleModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleSpec(textPrimary = AppColors.textPrimary, TextUnits.spFromInt(13), FontWeights.bold, null, 0L, 0, 0L, null, 16777208), composer, 0, 0, 131068);
            // The arrow turns 180 degrees while expanded and sits at 0 when collapsed.
            UiModifier arrowModifier = RotateModifiers.rotate(modifierCompanion, expanded ? 180.0f : 0.0f);
            IconComposables.icon(PainterResources.load(2131230853, 6, composer), null, arrowModifier, textPrimary, composer, 48, 0);
            // Closes the header row node. The next group belongs to the card column again.
            composer.end(true);
            // Both branches open a replace group with its own key (the else branch's is empty), so
            // switching between expanded and collapsed swaps whole groups instead of misreading
            // slots.
            if (expanded) {
                composer.startReplaceGroup(1097168949);
                // Padding values 16, 0, 16 and 8 separate the body from the card edges and the
                // header.
                UiModifier contentModifier = PaddingModifiers.padding(modifierCompanion, 16.0f, 0.0f, 16.0f, 8.0f, 2);
                ColumnPolicy contentPolicy = ColumnLayouts.measurePolicy(top, start, composer, 0);
                int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap contentLocals = composer.currentCompositionLocalMap();
                UiModifier contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, contentPolicy);
                NodeUpdater.set(setLocals, composer, contentLocals);
                ComposeHelpers.updateKeyHash(contentKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, contentMaterialized);
                // Priority options with their labels
                SectionItem[] items = new SectionItem[4];
                String noneLabel = StringResources.get(2131755481, composer);
                items[0] = new SectionItem(ItemStyle.NONE, noneLabel);
                String lowLabel = StringResources.get(2131755479, composer);
                items[1] = new SectionItem(ItemStyle.LOW, lowLabel);
                String mediumLabel = StringResources.get(2131755480, composer);
                items[2] = new SectionItem(ItemStyle.MEDIUM, mediumLabel);
                String highLabel = StringResources.get(2131755478, composer);
                items[3] = new SectionItem(ItemStyle.HIGH, highLabel);
                // The picker lists options in whatever order this map's entry set yields, one per
                // ItemStyle with its label.
                Map priorities = MapCapacity.mapOf(items);
                String priorityTitle = StringResources.get(2131755482, composer);
                ArrayList arrayList = new ArrayList<>(priorities.size());
                for (Map.Entry entry : (Set<Map.Entry>) priorities.entrySet()) {
                    ItemStyle itemStyle = (ItemStyle) entry.getKey();
                    String label = (String) entry.getValue();
                    // Each option uses the enum name as its id and is selected only when it equals
                    // form.priority. For example, with a MEDIUM priority, only the third entry is
                    // marked selected.
                    arrayList.add(new ListOptionData(4, itemStyle.name(), label, itemStyle == correctiveActionViewState.form.priority));
                }
                Integer placeholder = 2131755483;
                // While loading, the picker and all five switches are disabled together through
                // this one flag.
                boolean enabled = !loading;
                // (changes << 3) & 7168 moves onPriorityChange's bits 7-9 into bits 10-12 of the
                // picker's second mask. For example, a changed callback gives 256 << 3 = 2048. The
                // constant 432 supplies fixed bits for other picker arguments.
                OptionPicker.render(null, priorityTitle, null, null, placeholder, null, false, arrayList, false, false, enabled, false, onPriorityChange, composer, 807075840, ((changes << 3) & 7168) | 432, 269);
                Spacers.vertical(8.0f, null, composer, 6);
                boolean firstRequired = requirementFlags.first;
                // (changes & 7168) == 2048 is true only when onRequirementChange was flagged
                // changed. Only then, or while the slot is empty, is a new RequirementToggle
                // built. Otherwise the remembered one is reused.
                boolean requirementChanged = (changes & 7168) == 2048;
                Object rememberedFirst = composer.rememberedValue();
                if (requirementChanged || rememberedFirst == emptyMarker) {
                    rememberedFirst = new RequirementToggle(onRequirementChange, (byte) 15);
                    composer.updateRememberedValue(rememberedFirst);
                }
                // This row alone passes a description resource and a last mask of 0. The four rows
                // after it pass null with bit 32 set, which makes SettingsOption drop the
                // description.
                SettingsOption(2131755490, 2131755492, firstRequired, enabled, (Callback1) rememberedFirst, 2131755491, composer, 0, 0);
                boolean secondRequired = requirementFlags.second;
                boolean requirementChanged2 = (changes & 7168) == 2048;
                Object rememberedSecond = composer.rememberedValue();
                if (requirementChanged2 || rememberedSecond == emptyMarker) {
                    // Each of the five requirement switches keeps its own remembered slot and
                    // RequirementToggle tag (15, 16, 17, 18, 11). Its checked value comes from the
                    // matching flag of requirementFlags.
                    rememberedSecond = new RequirementToggle(onRequirementChange, (byte) 16);
                    composer.updateRememberedValue(rememberedSecond);
                }
                SettingsOption(2131755458, 2131755459, secondRequired, enabled, (Callback1) rememberedSecond, null, composer, 0, 32);
                boolean thirdRequired = requirementFlags.third;
                boolean requirementChanged3 = (changes & 7168) == 2048;
                Object rememberedThird = composer.rememberedValue();
                if (requirementChanged3 || rememberedThird == emptyMarker) {
                    rememberedThird = new RequirementToggle(onRequirementChange, (byte) 17);
                    composer.updateRememberedValue(rememberedThird);
                }
                SettingsOption(2131755488, 2131755489, thirdRequired, enabled, (Callback1) rememberedThird, null, composer, 0, 32);
                boolean fourthRequired = requirementFlags.fourth;
                boolean requirementChanged4 = (changes & 7168) == 2048;
                Object rememberedFourth = composer.rememberedValue();
                if (requirementChanged4 || rememberedFourth == emptyMarker) {
                    rememberedFourth = new RequirementToggle(onRequirementChange, (byte) 18);
                    composer.updateRememberedValue(rememberedFourth);
                }
                SettingsOption(2131755486, 2131755487, fourthRequired, enabled, (Callback1) rememberedFourth, null, composer, 0, 32);
                boolean fifthRequired = requirementFlags.fifth;
                boolean requirementChanged5 = (changes & 7168) == 2048;
                Object rememberedFifth = composer.rememberedValue();
                if (requirementChanged5 || rememberedFifth == emptyMarker) {
                    rememberedFifth = new RequirementToggle(onRequirementChange, (byte) 11);
                    composer.updateRememberedValue(rememberedFifth);
                }
                SettingsOption(2131755470, 2131755471, fifthRequired, enabled, (Callback1) rememberedFifth, null, composer, 0, 32);
                // end(true) closes the body column node. end(false) then closes the expanded
                // replace group.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1100952406);
                composer.end(false);
            }
            // Closes the card column node opened before the header.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A restart scope is returned only when one is needed. Its block stores every argument and
        // the original i, so this function can be called again on its own.
        RestartScope r = composer.endRestartGroup();
        if (r != null) {
            SettingsRestart block = new SettingsRestart(correctiveActionViewState, onToggle, onPriorityChange, onRequirementChange, i, (byte) 6);
            r.updateBlock = block;
        }
    }

    /**
     * Shows up to two 12sp secondary-color captions for a field. The fieldInfo argument is
     * compared with changed rather than changedInstance, so an equal but distinct FieldInfo counts
     * as unchanged. (changes & 3) != 2 runs the body unless the field is unchanged and bit 0 is
     * clear.
     */
    public static final void FieldSummary(FieldInfo fieldInfo, UiComposer composer, int i) {
        composer.startRestartGroup(-1808993528);
        int changes = i | (composer.changed(fieldInfo) ? 4 : 2);
        if (composer.shouldExecute(changes & 1, (changes & 3) != 2)) {
            String label = fieldInfo.label;
            int count = fieldInfo.count;
            String description = fieldInfo.description;
            String title;
            // A non-null label is formatted into the title resource. A null label leaves title
            // null, and the field's name is used instead. Each branch opens a replace group with
            // its own key.
            if (label == null) {
                composer.startReplaceGroup(1523556973);
                composer.end(false);
                title = null;
            } else {
                composer.startReplaceGroup(1523556974);
                title = StringResources.format(2131755463, new Object[]{label}, composer);
                composer.end(false);
            }
            if (title == null) {
                title = fieldInfo.name;
            }
            TextStyleSpec textStyle = new TextStyleSpec(AppColors.textSecondary, TextUnits.spFromInt(12), null, null, 0L, 0, 0L, null, 16777212);
            // A blank title draws nothing but still opens an empty keyed group, so the groups that
            // follow keep their slot positions.
            if (!TextChecks.isBlank(title)) {
                composer.startReplaceGroup(1523764581);
                TextComposables.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131070);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1523815514);
                composer.end(false);
            }
            if (!TextChecks.isBlank(description)) {
                composer.startReplaceGroup(1523942955);
                // A count above zero is formatted together with the description. A count of zero
                // or below shows the description unchanged. For example, count 3 yields the
                // formatted string with 3, and count 0 yields the raw text.
                if (count > 0) {
                    composer.startReplaceGroup(1524001328);
                    description = StringResources.format(2131755462, new Object[]{description, Integer.valueOf(count)}, composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1524141510);
                    composer.end(false);
                }
                TextComposables.text(description, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131070);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1524234138);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope r = composer.endRestartGroup();
        if (r != null) {
            SummaryRestart block = new SummaryRestart(fieldInfo, i, (byte) 17);
            r.updateBlock = block;
        }
    }

    /**
     * Entry point for the screen. It resolves the view model, remembers one callback per action,
     * forwards camera and image-viewer results, shows the dialog, content, error dialog and
     * one-off effects, and registers a lifecycle observer. Bits a caller already set in i for an
     * argument are kept as given; only unset slots are computed here.
     */
    public static final void CorrectiveActionRoute(NavigationController navigationController, BackStackEntry backStackEntry, ComposeInvokable composeInvokable, CorrectiveActionViewModel viewModel, UiComposer composer, int i) {
        int i2;
        CorrectiveActionViewModel correctiveActionViewModel;
        composer.startRestartGroup(-99327637);
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(navigationController) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(backStackEntry) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            // Bit 512 selects the instance check instead of the equality check for
            // composeInvokable.
            i2 |= ((i & 512) == 0 ? composer.changed(composeInvokable) : composer.changedInstance(composeInvokable)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            // The view model slot is always filled with 1024, the same unchanged value the other
            // three-bit slots use.
            i2 |= 1024;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            composer.startDefaults();
            // When bit 0 of i is set and defaults are still valid, the defaults block is skipped
            // and the passed view model is kept. Otherwise the view model is looked up through the
            // current store owner, its factory and its extras, and the passed viewModel is not
            // used. In both paths ~7168 clears that argument's bits.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                i2 &= -7169;
                correctiveActionViewModel = viewModel;
            } else {
                StoreOwner owner = LocalStoreOwner.current(composer);
                // A missing store owner is reported through CoroutineErrors.illegalState with this
                // message.
                if (owner == null) {
                    CoroutineErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = ViewModelFactoryProvider.resolve(StoreOwnerDefaults.factoryOf(owner), composer);
                ExtrasBundle extras = StoreOwnerDefaults.extrasOf(owner);
                correctiveActionViewModel = (CorrectiveActionViewModel) ViewModelResolver.obtain(ViewModelClassRef.of(CorrectiveActionViewModel.class), owner, factory, extras, composer);
                i2 &= -7169;
            }
            composer.endDefaults();
            // The context and both messages are read here and handed to the effect handler below.
            Context context = (Context) composer.consume(AndroidLocals.context);
            String firstMessage = StringResources.get(2131755464, composer);
            String secondMessage = StringResources.get(2131755494, composer);
            // Each back-stack slot is collected into state, starting from the slot's current
            // value. The two keys keep camera results and image-viewer results apart.
            PhotoSlot cameraSlot = backStackEntry.savedState().slot("CAMERA_PHOTOS");
            StateHolder cameraPhotos = ComposeStateFactory.collect(cameraSlot, cameraSlot.state.getValue(), composer, 0, 0);
            PhotoSlot viewerSlot = backStackEntry.savedState().slot("IMAGE_VIEWER_PHOTOS");
            StateHolder viewerPhotos = ComposeStateFactory.collect(viewerSlot, viewerSlot.state.getValue(), composer, 0, 0);
            // Collected with the lifecycle, so uiState always holds the view model's latest UI
            // state.
            StateFlowHolder uiState = StateCollector.collectWithLifecycle(correctiveActionViewModel.uiState(), composer, 8, 3);
            FieldAction backAction = FieldAction.BACK;
            // Each of the seventeen callbacks below sits in its own remembered slot. Each is
            // rebuilt only when the view model changes by equality or its slot is empty, so the
            // callbacks passed on keep their identity across recompositions. Adding, removing or
            // reordering one of these blocks shifts every later slot.
            boolean backChanged = composer.changed(correctiveActionViewModel);
            Object rememberedBack = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerSentinels.empty;
            if (backChanged || rememberedBack == emptyMarker) {
                // FieldActionLambda callbacks differ only by the FieldAction they carry.
                rememberedBack = new FieldActionLambda(correctiveActionViewModel, backAction, (byte) 1);
                composer.updateRememberedValue(rememberedBack);
            }
            Callback0 onBack = (Callback0) rememberedBack;
            FieldAction saveAction = FieldAction.SAVE;
            boolean saveChanged = composer.changed(correctiveActionViewModel);
            Object rememberedSave = composer.rememberedValue();
            if (saveChanged || rememberedSave == emptyMarker) {
                rememberedSave = new FieldActionLambda(correctiveActionViewModel, saveAction, (byte) 1);
                composer.updateRememberedValue(rememberedSave);
            }
            Callback0 onSave = (Callback0) rememberedSave;
            FieldAction deleteAction = FieldAction.DELETE;
            boolean deleteChanged = composer.changed(correctiveActionViewModel);
            Object rememberedDelete = composer.rememberedValue();
            if (deleteChanged || rememberedDelete == emptyMarker) {
                rememberedDelete = new FieldActionLambda(correctiveActionViewModel, deleteAction, (byte) 1);
                composer.updateRememberedValue(rememberedDelete);
            }
            Callback0 onDelete = (Callback0) rememberedDelete;
            boolean nameChanged = composer.changed(correctiveActionViewModel);
            Object rememberedName = composer.rememberedValue();
            if (nameChanged || rememberedName == emptyMarker) {
                // PhotoLambda and FileLambda callbacks are told apart by their tag byte. This one
                // is stored as onNameChange and passed in that position to
                // CorrectiveActionContent.
                rememberedName = new PhotoLambda(correctiveActionViewModel, (byte) 1);
                composer.updateRememberedValue(rememberedName);
            }
            Callback1 onNameChange = (Callback1) rememberedName;
            boolean priorityChanged = composer.changed(correctiveActionViewModel);
            Object rememberedPriority = composer.rememberedValue();
            if (priorityChanged || rememberedPriority == emptyMarker) {
                rememberedPriority = new PhotoLambda(correctiveActionViewModel, (byte) 2);
                composer.updateRememberedValue(rememberedPriority);
            }
            Callback1 onPriorityChange = (Callback1) rememberedPriority;
            FieldAction toggleAction = FieldAction.TOGGLE_SETTINGS;
            boolean toggleChanged = composer.changed(correctiveActionViewModel);
            Object rememberedToggle = composer.rememberedValue();
            if (toggleChanged || rememberedToggle == emptyMarker) {
                rememberedToggle = new FieldActionLambda(correctiveActionViewModel, toggleAction, (byte) 1);
                composer.updateRememberedValue(rememberedToggle);
            }
            Callback0 onToggleSettings = (Callback0) rememberedToggle;
            FieldAction dismissAction = FieldAction.DISMISS_DIALOG;
            boolean dismissChanged = composer.changed(correctiveActionViewModel);
            Object rememberedDismiss = composer.rememberedValue();
            if (dismissChanged || rememberedDismiss == emptyMarker) {
                rememberedDismiss = new FieldActionLambda(correctiveActionViewModel, dismissAction, (byte) 1);
                composer.updateRememberedValue(rememberedDismiss);
            }
            Callback0 onDismiss = (Callback0) rememberedDismiss;
            boolean photoRemoveChanged = composer.changed(correctiveActionViewModel);
            Object rememberedPhotoRemove = composer.rememberedValue();
            if (photoRemoveChanged || rememberedPhotoRemove == emptyMarker) {
                rememberedPhotoRemove = new PhotoLambda(correctiveActionViewModel, (byte) 3);
                composer.updateRememberedValue(rememberedPhotoRemove);
            }
            Callback1 onPhotoRemove = (Callback1) rememberedPhotoRemove;
            FieldAction errorsAction = FieldAction.ERRORS_SHOWN;
            boolean errorsChanged = composer.changed(correctiveActionViewModel);
            Object rememberedErrors = composer.rememberedValue();
            if (errorsChanged || rememberedErrors == emptyMarker) {
                rememberedErrors = new FieldActionLambda(correctiveActionViewModel, errorsAction, (byte) 1);
                composer.updateRememberedValue(rememberedErrors);
            }
            Callback0 onErrorsShown = (Callback0) rememberedErrors;
            boolean fieldUpdateChanged = composer.changed(correctiveActionViewModel);
            Object rememberedFieldUpdate = composer.rememberedValue();
            if (fieldUpdateChanged || rememberedFieldUpdate == emptyMarker) {
                // FileLambda tags 0, 1 and 2 become onFieldUpdate, onPhotoUpdate and
                // onRequirementChange respectively.
                rememberedFieldUpdate = new FileLambda(correctiveActionViewModel, (byte) 0);
                composer.updateRememberedValue(rememberedFieldUpdate);
            }
            Callback2 onFieldUpdate = (Callback2) rememberedFieldUpdate;
            boolean photoUpdateChanged = composer.changed(correctiveActionViewModel);
            Object rememberedPhotoUpdate = composer.rememberedValue();
            if (photoUpdateChanged || rememberedPhotoUpdate == emptyMarker) {
                rememberedPhotoUpdate = new FileLambda(correctiveActionViewModel, (byte) 1);
                composer.updateRememberedValue(rememberedPhotoUpdate);
            }
            Callback2 onPhotoUpdate = (Callback2) rememberedPhotoUpdate;
            boolean textChanged = composer.changed(correctiveActionViewModel);
            Object rememberedText = composer.rememberedValue();
            if (textChanged || rememberedText == emptyMarker) {
                rememberedText = new PhotoLambda(correctiveActionViewModel, (byte) 4);
                composer.updateRememberedValue(rememberedText);
            }
            Callback1 onTextChange = (Callback1) rememberedText;
            boolean reasonChanged = composer.changed(correctiveActionViewModel);
            Object rememberedReason = composer.rememberedValue();
            if (reasonChanged || rememberedReason == emptyMarker) {
                rememberedReason = new PhotoLambda(correctiveActionViewModel, (byte) 5);
                composer.updateRememberedValue(rememberedReason);
            }
            Callback1 onReasonChange = (Callback1) rememberedReason;
            boolean requirementChanged = composer.changed(correctiveActionViewModel);
            Object rememberedRequirement = composer.rememberedValue();
            if (requirementChanged || rememberedRequirement == emptyMarker) {
                rememberedRequirement = new FileLambda(correctiveActionViewModel, (byte) 2);
                composer.updateRememberedValue(rememberedRequirement);
            }
            Callback2 onRequirementChange = (Callback2) rememberedRequirement;
            FieldAction addPhotoAction = FieldAction.ADD_PHOTO;
            boolean addPhotoChanged = composer.changed(correctiveActionViewModel);
            Object rememberedAddPhoto = composer.rememberedValue();
            if (addPhotoChanged || rememberedAddPhoto == emptyMarker) {
                rememberedAddPhoto = new FieldActionLambda(correctiveActionViewModel, addPhotoAction, (byte) 1);
                composer.updateRememberedValue(rememberedAddPhoto);
            }
            Callback0 onAddPhoto = (Callback0) rememberedAddPhoto;
            FieldAction confirmAction = FieldAction.CONFIRM_DIALOG;
            boolean confirmChanged = composer.changed(correctiveActionViewModel);
            Object rememberedConfirm = composer.rememberedValue();
            if (confirmChanged || rememberedConfirm == emptyMarker) {
                rememberedConfirm = new FieldActionLambda(correctiveActionViewModel, confirmAction, (byte) 1);
                composer.updateRememberedValue(rememberedConfirm);
            }
            Callback0 onConfirm = (Callback0) rememberedConfirm;
            boolean photoOpenChanged = composer.changed(correctiveActionViewModel);
            Object rememberedPhotoOpen = composer.rememberedValue();
            if (photoOpenChanged || rememberedPhotoOpen == emptyMarker) {
                rememberedPhotoOpen = new PhotoLambda(correctiveActionViewModel, (byte) 6);
                composer.updateRememberedValue(rememberedPhotoOpen);
            }
            Callback1 onPhotoOpen = (Callback1) rememberedPhotoOpen;
            boolean optionChanged = composer.changed(correctiveActionViewModel);
            Object rememberedOption = composer.rememberedValue();
            if (optionChanged || rememberedOption == emptyMarker) {
                rememberedOption = new PhotoLambda(correctiveActionViewModel, (byte) 0);
                composer.updateRememberedValue(rememberedOption);
            }
            Callback1 onOptionChange = (Callback1) rememberedOption;
            // Photos returned from the camera screen
            PhotoResult cameraResult = (PhotoResult) cameraPhotos.getValue();
            // The camera effect is rebuilt when the collected camera state, the view model
            // instance or the back-stack entry instance changes. The effect is keyed on the
            // current PhotoResult, so each new result starts it again.
            boolean cameraChanged = composer.changed(cameraPhotos) | composer.changedInstance(correctiveActionViewModel) | composer.changedInstance(backStackEntry);
            Object rememberedCamera = composer.rememberedValue();
            if (cameraChanged || rememberedCamera == emptyMarker) {
                ScopeLambda cameraEffect = new ScopeLambda(correctiveActionViewModel, backStackEntry, cameraPhotos, null, (byte) 0);
                composer.updateRememberedValue(cameraEffect);
                rememberedCamera = cameraEffect;
            }
            EffectRunner.launchedEffect((Callback2) rememberedCamera, composer, cameraResult);
            // Photos returned from the image viewer screen
            PhotoResult viewerResult = (PhotoResult) viewerPhotos.getValue();
            boolean viewerChanged = composer.changed(viewerPhotos) | composer.changedInstance(correctiveActionViewModel) | composer.changedInstance(backStackEntry);
            Object rememberedViewer = composer.rememberedValue();
            if (viewerChanged || rememberedViewer == emptyMarker) {
                // Same pattern as the camera block, with tag 1 and the image-viewer state.
                ScopeLambda viewerEffect = new ScopeLambda(correctiveActionViewModel, backStackEntry, viewerPhotos, null, (byte) 1);
                composer.updateRememberedValue(viewerEffect);
                rememberedViewer = viewerEffect;
            }
            EffectRunner.launchedEffect((Callback2) rememberedViewer, composer, viewerResult);
            // The dialog, the content and the error check each read uiState's value separately, so
            // each sees the current state at that point.
            SuspendScope.dialog((CorrectiveActionViewState) uiState.getValue(), onConfirm, onDismiss, composer, 8);
            CorrectiveActionContent((CorrectiveActionViewState) uiState.getValue(), onBack, onPhotoUpdate, onFieldUpdate, onTextChange, onReasonChange, onRequirementChange, onAddPhoto, onNameChange, onToggleSettings, onErrorsShown, onDelete, onPriorityChange, onPhotoRemove, onSave, onConfirm, onPhotoOpen, onOptionChange, composer, 8);
            ErrorState errorState = ((CorrectiveActionViewState) uiState.getValue()).error;
            if (errorState != null) {
                composer.startReplaceGroup(168061663);
                Throwable th = errorState.cause;
                // The retry lambda is rebuilt when composeInvokable's bits equal 256 (flagged
                // changed), or when bit 512 asks for an instance check and the instance differs.
                // For example, i2 & 896 == 256 rebuilds it without asking the composer.
                boolean handlerChanged = (i2 & 896) == 256 || ((i2 & 512) != 0 && composer.changedInstance(composeInvokable));
                Object rememberedRetry = composer.rememberedValue();
                if (handlerChanged || rememberedRetry == emptyMarker) {
                    rememberedRetry = new RetryLambda(composeInvokable, null, (byte) 3);
                    composer.updateRememberedValue(rememberedRetry);
                }
                // Only shown while the state carries an ErrorState. Its cause is passed along with
                // the remembered retry handler.
                ErrorDialog.show(th, null, (ComposeInvokable) rememberedRetry, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(168207735);
                composer.end(false);
            }
            StateHolder effects = StateCollector.collect(correctiveActionViewModel.effects(), composer);
            Object value = effects.getValue();
            // Built on every pass without remember. The effect runner is keyed on the latest
            // collected effect value.
            CorrectiveActionEffect correctiveActionEffect = new CorrectiveActionEffect(effects, correctiveActionViewModel, null, navigationController, context, secondMessage, firstMessage);
            EffectRunner.launchedEffect(correctiveActionEffect, composer, value);
            boolean observerChanged = composer.changedInstance(correctiveActionViewModel);
            Object rememberedObserver = composer.rememberedValue();
            if (observerChanged || rememberedObserver == emptyMarker) {
                // The lifecycle observer is remembered per view model instance. Tag 25 picks its
                // behaviour inside TaggedFunction.
                rememberedObserver = new TaggedFunction(correctiveActionViewModel, (byte) 25);
                composer.updateRememberedValue(rememberedObserver);
            }
            LifecycleEffects.observe(null, (Callback1) rememberedObserver, composer, 6);
        } else {
            composer.skipToGroupEnd();
            // On skip, the passed view model is kept so the restart block can hand it back.
            correctiveActionViewModel = viewModel;
        }
        RestartScope r = composer.endRestartGroup();
        if (r != null) {
            // The restart block carries the resolved view model and the original i.
            RouteRestart block = new RouteRestart(navigationController, backStackEntry, composeInvokable, correctiveActionViewModel, i, (byte) 5);
            r.updateBlock = block;
        }
    }

    /**
     * Lays out the editing screen inside a scaffold and runs a validation effect whenever the
     * state's showErrors flag flips. The state and the first nine callbacks use i7, in three-bit
     * slots from bit 1 to bit 30. The remaining eight callbacks start over at bit 1 in i8, because
     * a single int has no room for nineteen slots.
     */
    public static final void CorrectiveActionContent(CorrectiveActionViewState correctiveActionViewState, Callback0 onBack, Callback2 onPhotoUpdate, Callback2 onFieldUpdate, Callback1 onTextChange, Callback1 onReasonChange, Callback2 onRequirementChange, Callback0 onAddPhoto, Callback1 onNameChange, Callback0 onToggleSettings, Callback0 onErrorsShown, Callback0 onDelete, Callback1 onPriorityChange, Callback1 onPhotoRemove, Callback0 onSave, Callback0 onConfirm, Callback1 onPhotoOpen, Callback1 onOptionChange, UiComposer composer, int i) {
        composer.startRestartGroup(-1922382314);
        int i2 = i | (composer.changedInstance(correctiveActionViewState) ? 4 : 2);
        int i3 = i2 | (composer.changedInstance(onBack) ? 32 : 16);
        int i4 = i3 | (composer.changedInstance(onPhotoUpdate) ? 256 : 128) | (composer.changedInstance(onFieldUpdate) ? 2048 : 1024) | (composer.changedInstance(onTextChange) ? 16384 : 8192);
        int i5 = i4 | (composer.changedInstance(onReasonChange) ? 131072 : 65536);
        int i6 = i5 | (composer.changedInstance(onRequirementChange) ? 1048576 : 524288);
        int i7 = i6 | (composer.changedInstance(onAddPhoto) ? 8388608 : 4194304) | (composer.changedInstance(onNameChange) ? 67108864 : 33554432)
                | (composer.changedInstance(onToggleSettings) ? 536870912 : 268435456);
        int i8 = (composer.changedInstance(onErrorsShown) ? 4 : 2) | (composer.changedInstance(onDelete) ? 32 : 16) | (composer.changedInstance(onPriorityChange) ? 256 : 128) | (composer.changedInstance(onPhotoRemove) ? 2048 : 1024)
                | (composer.changedInstance(onSave) ? 16384 : 8192) | (composer.changedInstance(onConfirm) ? 131072 : 65536) | (composer.changedInstance(onPhotoOpen) ? 1048576 : 524288)
                | (composer.changedInstance(onOptionChange) ? 8388608 : 4194304);
        // When nothing changed, i7 holds 2+16+...+268435456 = 306783378 and i8 holds
        // 2+16+...+4194304 = 4793490. The body is skipped only when both masks hold these values
        // and bit 0 is clear. One changed callback in either mask makes its sum differ and runs
        // the body.
        if (composer.shouldExecute(i7 & 1, (i7 & 306783379) != 306783378 || (4793491 & i8) != 4793490)) {
            ConnectionHandle connectionHandle = (ConnectionHandle) composer.consume(CompositionLocals.connectionHandle);
            // A mutable map created once and kept across recompositions. The same instance goes to
            // the validation effect and the content lambda, so both see each other's entries.
            Object rememberedMap = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerSentinels.empty;
            if (rememberedMap == emptyMarker) {
                rememberedMap = new LinkedHashMap<>();
                composer.updateRememberedValue(rememberedMap);
            }
            Map map = (Map) rememberedMap;
            FormData formData = correctiveActionViewState.form;
            // The task map is built only while its slot is empty. The same three SuspendTask
            // objects then persist for the screen's lifetime.
            Object rememberedTasks = composer.rememberedValue();
            if (rememberedTasks == emptyMarker) {
                // One task per validated text field
                SectionItem[] items = new SectionItem[3];
                SuspendTask nameTask = new SuspendTask();
                items[0] = new SectionItem(CorrectiveActionField.CORRECTIVE_ACTION_NAME, nameTask);
                SuspendTask textTask = new SuspendTask();
                items[1] = new SectionItem(CorrectiveActionField.CORRECTIVE_ACTION_TEXT, textTask);
                SuspendTask reasonTask = new SuspendTask();
                items[2] = new SectionItem(CorrectiveActionField.REASON, reasonTask);
                rememberedTasks = MapCapacity.mapOf(items);
                composer.updateRememberedValue(rememberedTasks);
            }
            Map map2 = (Map) rememberedTasks;
            Boolean valueOf = Boolean.valueOf(correctiveActionViewState.showErrors);
            // The effect is rebuilt when the state, connection handle or either map differs. (i8 &
            // 14) == 4 catches a changed onErrorsShown, since that callback holds the first slot
            // of i8.
            boolean effectChanged = ((i7 & 14) == 4 || composer.changedInstance(correctiveActionViewState)) | composer.changedInstance(connectionHandle) | composer.changedInstance(map) | composer.changedInstance(map2) | ((i8 & 14) == 4);
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == emptyMarker) {
                ChecklistCoroutine checklistCoroutine = new ChecklistCoroutine(correctiveActionViewState, connectionHandle, map, map2, onErrorsShown, null, (byte) 9);
                composer.updateRememberedValue(checklistCoroutine);
                rememberedEffect = checklistCoroutine;
            }
            // Keyed on showErrors, so the effect starts again each time the flag flips.
            EffectRunner.launchedEffect((Callback2) rememberedEffect, composer, valueOf);
            // Edit mode picks the first title. Otherwise an active target picks the second, and
            // anything else gets the third. For example, editMode false with target.active true
            // yields the middle resource.
            String title = StringResources.get(correctiveActionViewState.editMode ? 2131755467 : correctiveActionViewState.target.active ? 2131755457 : 2131755214, composer);
            long background = AppColors.background;
            PlainShape rectangle = BasicShapes.rectangle;
            // Fills the screen with the background color, then adds 16 of padding.
            UiModifier screenModifier = PaddingModifiers.padding(BackgroundModifiers.background(ModifierCompanion.instance, background, rectangle), 0.0f, 0.0f, 0.0f, 16.0f, 7);
            // The scaffold shows its busy flag while either loading or saving is true. (i7 << 6) &
            // 7168 moves onBack's bits 4-6 into bits 10-12 of the scaffold's mask. For example, a
            // changed onBack gives 32 << 6 = 2048. The content lambda is remembered under a fixed
            // key and captures the state, both maps and every callback it needs.
            ScreenScaffold.render(null, title, 0L, onBack, null, correctiveActionViewState.loading || correctiveActionViewState.saving, null, null, null, screenModifier, false, null, null,
                    ComposableLambdas.remember(1621782600,
                    new ContentLambda(correctiveActionViewState, onToggleSettings, onBack, onAddPhoto, onReasonChange, onRequirementChange, map, formData, map2, onPhotoUpdate, onFieldUpdate, onTextChange, onPriorityChange, onPhotoRemove, onDelete, onNameChange, onSave, onConfirm, onOptionChange,
                    onPhotoOpen), composer), composer, (i7 << 6) & 7168, 24576, 15829);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope r = composer.endRestartGroup();
        if (r != null) {
            // The restart block keeps all nineteen arguments and i, so the content can be
            // recomposed alone.
            ContentRestart block = new ContentRestart(correctiveActionViewState, onBack, onPhotoUpdate, onFieldUpdate, onTextChange, onReasonChange, onRequirementChange, onAddPhoto, onNameChange, onToggleSettings, onErrorsShown, onDelete, onPriorityChange, onPhotoRemove, onSave, onConfirm, onPhotoOpen, onOptionChange, i);
            r.updateBlock = block;
        }
    }

    /**
     * Draws a bold title, then a padded, bordered rounded card whose column body is supplied by
     * content. Only str gets computed change bits. content's slot (bits 4-6) comes only from the
     * caller's i, so (changes & 19) != 18 skips only when the caller marked content unchanged with
     * 16. For example, i = 0 gives 2 & 19 = 2, and the body runs.
     */
    public static final void SectionHeader(String str, ComposableFunction content, UiComposer composer, int i) {
        composer.startRestartGroup(-290013073);
        int changes = i | (composer.changed(str) ? 4 : 2);
        if (composer.shouldExecute(changes & 1, (changes & 19) != 18)) {
            Spacers.vertical(16.0f, null, composer, 6);
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // (changes & 14) | 48 forwards str's change bits to the text call's first slot and
            // adds 48 for the padding modifier.
            TextComposables.text(str, PaddingModifiers.padding(modifierCompanion, 4.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleSpec(AppColors.textPrimary, TextUnits.spFromInt(13), FontWeights.bold, null, 0L, 0, 0L, null, 16777208), composer, (changes & 14) | 48, 0, 131068);
            Spacers.vertical(8.0f, null, composer, 6);
            // Same card look as the settings card, with 16 of inner padding applied after the
            // border so the content sits inside it.
            UiModifier cardModifier = PaddingModifiers.paddingAll(BorderModifiers.border(BackgroundModifiers.background(ClipModifiers.clip(androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0f), CornerShapes.rounded(16.0f)), AppColors.surface, BasicShapes.rectangle), 1.0f, AppColors.outline, CornerShapes.rounded(16.0f)), 16.0f);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
            NodeUpdater.sync(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            Integer value = 54;
            // content runs inside the open column node with ColumnScopeImpl.instance and mask 54.
            // The following end(true) closes that node.
            content.invoke(ColumnScopeImpl.instance, composer, value);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope r = composer.endRestartGroup();
        if (r != null) {
            HeaderRestart block = new HeaderRestart((byte) 14, i, str, content);
            r.updateBlock = block;
        }
    }

    /**
     * Draws one row: a title with text from i and i2, an optional description from num, and a
     * switch for z that is enabled by z2 and reports through onCheckedChange. Slots run i bits
     * 1-3, i2 4-6, z 7-9, z2 10-12, callback 13-15 and num 16-18. Bit 32 of i4 marks num as
     * defaulted.
     */
    public static final void SettingsOption(int i, int i2, boolean z, boolean z2, Callback1 onCheckedChange, Integer num, UiComposer composer, int i3, int i4) {
        Integer num2;
        composer.startRestartGroup(-70538963);
        int i5 = i3 | (composer.changedInt(i) ? 4 : 2) | (composer.changedInt(i2) ? 32 : 16) | (composer.changedBoolean(z) ? 256 : 128) | (composer.changedBoolean(z2) ? 2048 : 1024) | (composer.changedInstance(onCheckedChange) ? 16384 : 8192);
        if ((i4 & 32) != 0) {
            // A defaulted num sets 196608 = 65536 | 131072. The check mask 74899 keeps only bit
            // 16, so a defaulted num reads as unchanged.
            i5 |= 196608;
            num2 = num;
        } else {
            num2 = num;
            i5 |= composer.changed(num) ? 131072 : 65536;
        }
        // 74898 is the sum of every unchanged value, 2+16+128+1024+8192+65536. Any changed
        // argument, or bit 0, runs the body.
        if (composer.shouldExecute(i5 & 1, (i5 & 74899) != 74898)) {
            // The description defaults to none
            if ((i4 & 32) != 0) {
                // Even a non-null num is replaced by null when bit 32 is set.
                num2 = null;
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // The row uses the b.d modifier with 1.0f and symmetric padding values 0 and 6.
            UiModifier rowModifier = PaddingModifiers.paddingSymmetric(androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0f), 0.0f, 6.0f, 1);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNode.W0;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.sync(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            // Gives the text column weight 1.0 so it takes the spare width, while the switch keeps
            // its own size at the row's end.
            WeightModifier textColumnModifier = LayoutHelpers.applyModifierWithWeight(composer, materialized, setModifier, 1.0f, true);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, textColumnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, columnLocals);
            ComposeHelpers.updateKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            String title = StringResources.get(i, composer);
            FontWeights medium = FontWeights.medium;
            long titleSize = TextUnits.spFromInt(14);
            // The title uses 14sp medium weight with default color. The i2 string goes to
            // LabeledText as its last text argument.
            LabeledText.render(null, title, new TextStyleSpec(0L, titleSize, medium, null, 0L, 0, 0L, null, 16777209), 0, StringResources.get(i2, composer), composer, 0, 9);
            // The description is drawn in the hint color at 11sp with a 16.5sp line height, under
            // its own replace group. A null num opens an empty group with another key.
            if (num2 != null) {
                composer.startReplaceGroup(-257284256);
                UiModifier descriptionModifier = PaddingModifiers.padding(modifierCompanion, 0.0f, 5.0f, 0.0f, 0.0f, 13);
                TextComposables.text(StringResources.get(num2, composer), descriptionModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleSpec(AppColors.textHint, TextUnits.spFromInt(11), null, null, 0L, 0, TextUnits.spFromDouble(16.5), null, 16646140), composer, 48, 0, 131068);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-257040689);
                composer.end(false);
            }
            // Closes the text column. The spacer and switch are added to the still-open row.
            composer.end(true);
            // Puts 12 of space between the text column and the switch.
            Spacers.horizontal(12.0f, null, composer, 6, 2);
            long accent = AppColors.accent;
            long surface = AppColors.surface;
            long transparent = BaseColors.transparent;
            // The mask relocates bits: (i5 >> 6) & 14 moves z's bits 7-9 to bits 1-3, (i5 >> 9) &
            // 112 moves the callback's bits 13-15 to bits 4-6, and (i5 << 3) & 57344 moves z2's
            // bits 10-12 to bits 13-15. For example, a changed z gives 256 >> 6 = 4.
            SwitchComposables.toggle(z, onCheckedChange, null, z2, SwitchColors.colors(surface, accent, surface, AppColors.trackInactive, transparent, 0L, 0L, 0L, composer, 65420), composer,
                    ((i5 >> 6) & 14) | ((i5 >> 9) & 112) | ((i5 << 3) & 57344), 76);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope r = composer.endRestartGroup();
        if (r != null) {
            // num2 is already null when bit 32 was set, and i4 still carries 32, so a restart
            // repeats the same defaulting.
            OptionRestart block = new OptionRestart(i, i2, z, z2, onCheckedChange, num2, i3, i4);
            r.updateBlock = block;
        }
    }

    /**
     * Appends a PointerIconElement to the given chain with then, so it comes after every modifier
     * already in the chain.
     */
    public static UiModifier withPointerIcon(UiModifier modifier, PointerIconValue pointerIcon) {
        return modifier.then(new PointerIconElement(pointerIcon));
    }
}

/*
 * Bundles many two-argument callbacks in one class, picking the behavior by the id byte and
 * casting the single captured object to whatever that case needs. Most cases are composable bodies
 * that take a Composer and a changed-flags int, and either call a screen composable again or
 * render content only when the composer does not let them skip. Other cases compute values:
 * rectangle hit tests, a navigation route, a three-column grid layout, a modifier fold and a
 * saveable list check. Callers must pass obj and obj2 with the types the chosen case casts them
 * to, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import io.sentry.android.navigation.SentryNavigationListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.prilatia.quality.mobile.app.ui.MainActivity;

public final class ComposeLambda2 implements SuspendFunction2 {
    /**
     * Selects the switch case in invoke; it is set once by a constructor and never changes.
     */
    public final byte id;
    /**
     * The one object each case closes over; its real type depends on id, for example an Arranger
     * for id 26 or the MainActivity for the default case.
     */
    public final Object captured;

    /**
     * Fixes id at 26, so invoke lays out grid columns with this arranger.
     */
    public ComposeLambda2(NoStateKey noStateKey, Arranger arranger) {
        this.id = (byte) 26;
        this.captured = arranger;
    }

    public ComposeLambda2(Object obj, int i, byte b) {
        this.id = b;
        this.captured = obj;
    }

    public ComposeLambda2(Object obj, byte b) {
        this.id = b;
        this.captured = obj;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.id;
        Object obj3 = this.captured;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        ComposeLayoutNodeCtor nodeFactory = LayoutNode.W0;
        // Shared loop counter for cases 26 and 27; both start it at zero.
        int i = 0;
        UnitResult unit = UnitResult.INSTANCE;
        // Stays null unless case 27 finds a non-empty list, so an empty list maps to null.
        ArrayList arrayList = null;
        switch (b) {
            case 0:
                ProposalItem proposalItem = (ProposalItem) obj3;
                ((Number) obj2).intValue();
                // The changed argument is only unboxed; the composable is called with flags from
                // WireType.updateFlags instead of it.
                AiExpertViews.ProposalView(proposalItem, (Composer) obj, WireType.updateFlags(1));
                return unit;
            case 1:
                AIExpertUsage usage = (AIExpertUsage) obj3;
                ((Number) obj2).intValue();
                AiExpertViews.UsageView(usage, (Composer) obj, WireType.updateFlags(1));
                return unit;
            case 2:
                SlotContent content = (SlotContent) obj3;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Runs the content only when shouldExecute agrees; its second argument is false
                // just when the low two bits of changed equal 2, as for changed 6 (binary 110).
                // Otherwise skipToGroupEnd moves the composer past this group so its slots stay in
                // step with the previous composition.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    content.render(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                CoroutineHost host = (CoroutineHost) obj3;
                float floatValue = ((Number) obj).floatValue();
                float otherValue = ((Number) obj2).floatValue();
                // Starts the drag work on the host's scope and returns TRUE at once, without
                // waiting for the coroutine.
                CoroutineLauncher.launch(host.getScope(), null, null, new DragAction(host, floatValue, otherValue, null), 3);
                return Boolean.TRUE;
            case 4:
                IteratorUtils selector = (IteratorUtils) obj3;
                RectF rectF = (RectF) obj;
                RectF rectF2 = (RectF) obj2;
                // Both rectangles are converted to areas first, so the tests below work on Scope
                // values rather than RectF.
                Scope area = RectUtils.toArea(rectF);
                Scope otherArea = RectUtils.toArea(rectF2);
                // Kind 16 accepts any overlap; every other kind needs the second area to contain
                // the center of the first, so two rectangles that overlap still fail when the
                // first one's center lies outside the second.
                switch (selector.kind) {
                    case 16:
                        return Boolean.valueOf(area.overlaps(otherArea));
                    default:
                        return Boolean.valueOf(otherArea.contains(area.center()));
                }
            case 5:
                ActionHolder actionHolder = (ActionHolder) obj3;
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                // Same skip rule as case 2: the action is rendered only when shouldExecute allows
                // it.
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    ActionRenderer.render(actionHolder, null, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 6:
                NavigationController navigationController = (NavigationController) obj3;
                String loginArg = (String) obj;
                String passwordArg = (String) obj2;
                // getClass on each string throws NullPointerException for a null login or password
                // before any route is built.
                loginArg.getClass();
                passwordArg.getClass();
                // Both values are percent-encoded so a slash or other reserved character in them
                // cannot split the route; for example, password a/b becomes the segment a%2Fb.
                NavigationController.navigate(navigationController, "password/" + Uri.encode(passwordArg) + "/login/" + Uri.encode(loginArg), null, 4);
                return unit;
            case 7:
                PhotosData photosData = (PhotosData) obj3;
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    // Builds a row node by hand with 12 padding and vertical centering, holding a
                    // title and a formatted count separated by a 4 spacer.
                    FieldSchema paddedModifier = PaddingModifiers.padding(modifier, 12.0f);
                    ChangeBoundsTransition alignment = ViewModelKey.CENTER_VERTICALLY;
                    RowMeasurePolicy rowPolicy = Remembers.rowPolicy(Theme.START, alignment, composer3, 54);
                    int keyHash = Long.hashCode(composer3.compoundKeyHash);
                    CompositionScope locals = composer3.currentLocals();
                    FieldSchema materialized = Modifiers.materialize(composer3, paddedModifier);
                    InspectorInfo.companion.getClass();
                    // The node group opens before the setters run: a new node is created while
                    // inserting, otherwise the existing one is reused, and the setters then update
                    // its policy, locals, key hash and modifier in that order.
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(NodeSetters.SET_POLICY, composer3, rowPolicy);
                    Updater.set(NodeSetters.SET_LOCALS, composer3, locals);
                    Updater.set(NodeSetters.SET_KEY_HASH, composer3, Integer.valueOf(keyHash));
                    Updater.applyKeyHash(composer3);
                    Updater.set(NodeSetters.SET_MODIFIER, composer3, materialized);
                    TextLabel.show(Resources2.string(2131755579, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(ColorPalette.SECONDARY, LanguageDropdownComposables.sp(14), FontWeights.TITLE, null, 0L, 0, 0L, null, 16777208), composer3, 0, 0, 131070);
                    Spacers.vertical(4.0f, null, composer3, 6);
                    TextLabel.show(Resources2.formatString(2131755578, new Object[]{photosData.count}, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(ColorPalette.SECONDARY, LanguageDropdownComposables.sp(14), FontWeights.BODY, null, 0L, 0, 0L, null, 16777208), composer3, 0, 0, 131070);
                    // Closes the node group opened by startReusableNode; without it the composer's
                    // groups would be left unbalanced.
                    composer3.endGroup(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 8:
                ChecklistEditViewState checklistEditViewState = (ChecklistEditViewState) obj3;
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                // Renders the editor for the action state held in the view state, under the same
                // skip rule.
                if (composer4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    ChecklistEditComposables.ActionEditor(checklistEditViewState.actionState, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 9:
                ActionStateHolder actionStateHolder = (ActionStateHolder) obj3;
                ((Number) obj2).intValue();
                ChecklistEditComposables.ActionEditor(actionStateHolder, (Composer) obj, WireType.updateFlags(1));
                return unit;
            case 10:
                ChannelHolder channelHolder = (ChannelHolder) obj3;
                ((Number) obj2).intValue();
                ChannelComposables.ChannelView(channelHolder, (Composer) obj, WireType.updateFlags(1));
                return unit;
            case 11:
                ComposeDispatcher dispatcher = (ComposeDispatcher) obj3;
                ((Number) obj2).intValue();
                dispatcher.render(WireType.updateFlags(1), (Composer) obj);
                return unit;
            case 12:
                Composer composer5 = (Composer) obj3;
                FieldSchema outer = (FieldSchema) obj;
                // obj is the chain folded so far and obj2 the next element; the result is the
                // chain with that element appended.
                FieldSchema element = (ModifierElement) obj2;
                // A composed element is not appended as is: its factory is run with the composer,
                // and the materialized result is appended in its place.
                if (element instanceof ComposedModifier) {
                    ComposeFunction3 factory = ((ComposedModifier) element).factory;
                    // Fails unless the factory takes exactly three arguments, which the invoke
                    // call below relies on.
                    TypeChecks.checkArity(3, factory);
                    element = Modifiers.materializeComposed(composer5, (FieldSchema) factory.invoke(modifier, composer5, 0));
                }
                return outer.then(element);
            case 13:
                EditState editState = (EditState) obj3;
                ((Number) obj).intValue();
                // The three type checks are independent, so an object that is both an entry and a
                // node callback goes through each matching branch in turn.
                if (obj2 instanceof ReleasableEntry) {
                    ReleasableEntry entry = (ReleasableEntry) obj2;
                    EntrySet entrySet = (EntrySet) editState.entries;
                    // The entry set is created on the first entry and stored in the edit state for
                    // later calls.
                    if (entrySet == null) {
                        EntrySet emptySet = EmptySets.EMPTY;
                        entrySet = new EntrySet();
                        editState.entries = entrySet;
                    }
                    // Each entry is added both to the set and to the pending list.
                    entrySet.add(entry);
                    ((EntryList) editState.pending).add(entry);
                }
                if (obj2 instanceof NodeCallback) {
                    editState.onNode((NodeCallback) obj2);
                }
                if (obj2 instanceof ComposerScope) {
                    ((ComposerScope) obj2).release();
                }
                return unit;
            case 14:
                ScreenModel screenModel = (ScreenModel) obj3;
                ((Number) obj2).intValue();
                ScreenComposables.ScreenContent(screenModel, (Composer) obj, WireType.updateFlags(1));
                return unit;
            case 15:
                CorrectiveActionState correctiveActionState = (CorrectiveActionState) obj3;
                ((Number) obj2).intValue();
                CorrectiveActionScreens.Screen(correctiveActionState, (Composer) obj, WireType.updateFlags(9));
                return unit;
            case 16:
                StatusKind statusKind = (StatusKind) obj3;
                ((Number) obj2).intValue();
                RecurrenceComposables.RecurrenceView(statusKind, (Composer) obj, WireType.updateFlags(1));
                return unit;
            case 17:
                SettingsState settingsState = (SettingsState) obj3;
                ((Number) obj2).intValue();
                SettingsComposables.SettingsView(settingsState, (Composer) obj, WireType.updateFlags(1));
                return unit;
            case 18:
                FixedResult fixedResult = (FixedResult) obj3;
                Placement placement = (Placement) obj;
                Placement otherPlacement = (Placement) obj2;
                return fixedResult;
            case 19:
                NoteHeader noteHeader = (NoteHeader) obj3;
                Composer composer6 = (Composer) obj;
                int changed6 = (Integer) obj2;
                if (composer6.shouldExecute(changed6 & 1, (changed6 & 3) != 2)) {
                    TextLabel.show(noteHeader.info.title, PaddingModifiers.paddingWithDefaults(ModifierCompanion.INSTANCE, 20.0f, 0.0f, 20.0f, 20.0f, 2), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(ColorPalette.PRIMARY, LanguageDropdownComposables.sp(14), new FontWeights(400), null, 0L, 0, 0L, null, 16777208), composer6, 0, 0, 131068);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 20:
                LabelSource labelSource = (LabelSource) obj3;
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                // The label is read inside its own replace group, and the group is closed before
                // returning so start and end stay paired.
                composer7.startReplaceGroup(666084174);
                String label = labelSource.label;
                composer7.endGroup(false);
                return label;
            case 21:
                ConfigModel configModel = (ConfigModel) obj3;
                ((Number) obj2).intValue();
                ConfigComposables.ConfigView(configModel, (Composer) obj, WireType.updateFlags(1));
                return unit;
            case 22:
                ContentBlock contentBlock = (ContentBlock) obj3;
                ((Number) obj2).intValue();
                contentBlock.render(WireType.updateFlags(1), (Composer) obj);
                return unit;
            case 23:
                Composer composer8 = (Composer) obj;
                int changed8 = (Integer) obj2;
                if (composer8.shouldExecute(changed8 & 1, (changed8 & 3) != 2)) {
                    throw null;
                }
                composer8.skipToGroupEnd();
                return unit;
            case 24:
                SectionBlock sectionBlock = (SectionBlock) obj3;
                ((Number) obj2).intValue();
                sectionBlock.render(WireType.updateFlags(1), (Composer) obj);
                return unit;
            case 25:
                LocaleCode localeCode = (LocaleCode) obj3;
                Composer composer9 = (Composer) obj;
                int changed9 = (Integer) obj2;
                if (composer9.shouldExecute(changed9 & 1, (changed9 & 3) != 2)) {
                    LanguageDropdownComposables.LanguageDropdown(null, false, localeCode, false, false, composer9, 3072, 19);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 26:
                Arranger arranger = (Arranger) obj3;
                PixelDensity density = (PixelDensity) obj;
                SizeHolder constraints = (SizeHolder) obj2;
                // A width with no upper bound cannot be divided into columns, so it is reported as
                // an illegal state before any sizing.
                if (SizeHolder.maxWidth(constraints.value) == Integer.MAX_VALUE) {
                    Checks.illegalState("LazyVerticalGrid's width should be bound by parent.");
                }
                int width = SizeHolder.maxWidth(constraints.value);
                // Three equal columns; the remainder goes to the leading columns.
                int available = width - (density.roundToPx(arranger.spacing()) << 1);
                int cellWidth = available / 3;
                int remainder = available % 3;
                ArrayList arrayList2 = new ArrayList(3);
                while (i < 3) {
                    arrayList2.add(Integer.valueOf((i < remainder ? 1 : 0) + cellWidth));
                    i++;
                }
                int[] sizes = ListUtils.toIntArray(arrayList2);
                // The arranger writes into positions, one entry per size, using left-to-right
                // direction across the full width.
                int[] positions = new int[sizes.length];
                arranger.arrange(density, width, sizes, LayoutDir.Ltr, positions);
                // The sizes and their matching positions are returned together.
                return new IntArrayPair(sizes, positions, (byte) 25);
            case 27:
                SuspendFunction2 function2 = (SuspendFunction2) obj3;
                SaveScope saveScope = (SaveScope) obj;
                // The wrapped saver produces the list first; the loop below only inspects it.
                List list = (List) function2.invoke(saveScope, obj2);
                int size = list.size();
                while (i < size) {
                    Object obj4 = list.get(i);
                    // Null items are never checked; any other item the scope's checker rejects
                    // aborts the save with its index, e.g. item at index 2. With no checker every
                    // item passes.
                    if (obj4 != null) {
                        SaveChecker checker = saveScope.checker;
                        if (checker != null && !checker.canBeSaved(obj4)) {
                            throw new IllegalArgumentException(("item at index " + i + " can't be saved: " + obj4).toString());
                        }
                    }
                    i++;
                }
                // An empty list is saved as null, a non-empty one as an ArrayList copy.
                if (!list.isEmpty()) {
                    arrayList = new ArrayList(list);
                }
                return arrayList;
            case 28:
                ResultSink resultSink = (ResultSink) obj3;
                ResultSource resultSource = (ResultSource) obj;
                // Forwards the event's value to the captured sink.
                resultSink.emit(((ResultEvent) obj2).value);
                return unit;
            default:
                MainActivity mainActivity = (MainActivity) obj3;
                Composer composer10 = (Composer) obj;
                int changed10 = (Integer) obj2;
                int stableFlags = MainActivity.stableFlags;
                if (composer10.shouldExecute(changed10 & 1, (changed10 & 3) != 2)) {
                    // Top-level activity content: collects the view model's state and builds a
                    // remembered navigation controller, then wires navigation tracking and renders
                    // an overlay box when the state has one.
                    StateFlowHolder state = FlowStates.collect(((MainViewModel) mainActivity.viewModelLazy.getValue()).getState(), composer10, 8, 3);
                    NavigatorEntry[] navigators = new NavigatorEntry[0];
                    Context context = (Context) composer10.consume(AndroidLocals.CONTEXT);
                    Object[] objArrCopyOf = Arrays.copyOf(navigators, 0);
                    CallbackHolder callbackHolder = new CallbackHolder((byte) 8);
                    // The saver combines a callback holder with a factory bound to the current
                    // context.
                    ContextSaverFactory saverFactory = new ContextSaverFactory(context, (byte) 0);
                    SaverPair saver = new SaverPair(callbackHolder, saverFactory, (byte) 14);
                    boolean contextChanged = composer10.changedInstance(context);
                    Object obj5 = composer10.rememberedValue();
                    ImageEncoder empty = Unset.VALUE;
                    // Each remembered value follows one rule: rebuild it when its key object
                    // changed or nothing is stored yet, which Unset.VALUE marks; otherwise reuse
                    // the stored instance.
                    if (contextChanged || obj5 == empty) {
                        obj5 = new ContextCallback(context, (byte) 5);
                        composer10.updateRememberedValue(obj5);
                    }
                    AppNavController navController = (AppNavController) DeleteOptions.rememberSaved(objArrCopyOf, saver, (ActionCallback) obj5, composer10, 0);
                    navController.getClass();
                    Boolean bool = Boolean.TRUE;
                    // Both flags are remembered as updated state set to TRUE and passed to the
                    // navigation listener, which is itself remembered as updated state.
                    StateFlowHolder firstFlag = StateFlowFactory.rememberUpdated(bool, composer10);
                    StateFlowHolder secondFlag = StateFlowFactory.rememberUpdated(bool, composer10);
                    StateValue listenerState = StateFlowFactory.rememberUpdated(new SentryNavigationListener((Boolean) firstFlag.getValue(), (Boolean) secondFlag.getValue()), composer10);
                    EventRegistrar lifecycle = ((SourceProvider) composer10.consume(LifecycleLocals.OWNER)).getLifecycle();
                    // Uses | rather than || so that all three change checks run every time, since
                    // each one takes a slot in the composer.
                    boolean changedAny = composer10.changedInstance(navController) | composer10.changed(listenerState) | composer10.changedInstance(lifecycle);
                    Object obj6 = composer10.rememberedValue();
                    if (changedAny || obj6 == empty) {
                        obj6 = new JoinHolder(navController, lifecycle, listenerState, (byte) 1);
                        composer10.updateRememberedValue(obj6);
                    }
                    // The effect is keyed on the lifecycle and the controller, and its callback is
                    // rebuilt whenever the controller, the listener state or the lifecycle
                    // changes.
                    EffectRunner.disposableEffect(lifecycle, navController, (ActionCallback2) obj6, composer10);
                    Object obj7 = composer10.rememberedValue();
                    // There is no key here: the action holder is created once and kept for the
                    // life of this composition.
                    if (obj7 == empty) {
                        obj7 = new ActionHolder();
                        composer10.updateRememberedValue(obj7);
                    }
                    ActionHolder actionHolder2 = (ActionHolder) obj7;
                    boolean activityChanged = composer10.changedInstance(mainActivity);
                    Object obj8 = composer10.rememberedValue();
                    if (activityChanged || obj8 == empty) {
                        obj8 = new ActivityCallback(mainActivity, null, (byte) 11);
                        composer10.updateRememberedValue(obj8);
                    }
                    // Keyed on the unit constant, so the activity callback is launched once and is
                    // not restarted on recomposition.
                    EffectRunner.launchedEffect((SuspendFunction2) obj8, composer10, unit);
                    // Each branch opens a replace group with its own key so the composer can tell
                    // them apart; the empty group for a null overlay keeps the group structure
                    // balanced.
                    if (((ChecklistStateCopier) state.getValue()).overlay == null) {
                        composer10.startReplaceGroup(-256369719);
                        composer10.endGroup(false);
                    } else {
                        composer10.startReplaceGroup(-256369718);
                        FillElement fillElement = androidx.compose.foundation.layout.b.c;
                        Object obj9 = composer10.rememberedValue();
                        if (obj9 == empty) {
                            obj9 = new Transform((byte) 19);
                            composer10.updateRememberedValue(obj9);
                        }
                        // The overlay box fills the available size and carries semantics from a
                        // remembered transform.
                        FieldSchema boxModifier = FieldSchemas.semantics(fillElement, false, (ActionCallback2) obj9);
                        CrossfadeNode boxPolicy = BoxPolicies.boxPolicy(ViewModelKey.TOP_START, false);
                        int keyHash2 = Long.hashCode(composer10.compoundKeyHash);
                        CompositionScope locals2 = composer10.currentLocals();
                        FieldSchema materialized2 = Modifiers.materialize(composer10, boxModifier);
                        InspectorInfo.companion.getClass();
                        composer10.startReusableNode();
                        if (composer10.inserting) {
                            composer10.createNode(nodeFactory);
                        } else {
                            composer10.useNode();
                        }
                        Updater.set(NodeSetters.SET_POLICY, composer10, boxPolicy);
                        Updater.set(NodeSetters.SET_LOCALS, composer10, locals2);
                        Updater.set(NodeSetters.SET_KEY_HASH, composer10, Integer.valueOf(keyHash2));
                        Updater.applyKeyHash(composer10);
                        Updater.set(NodeSetters.SET_MODIFIER, composer10, materialized2);
                        // Renders the overlay content through a remembered lambda that captures
                        // the controller, action holder, activity and state.
                        GroupHelper.render(ComposableLambdas.remember(-1012022127, new UpdateScopeLambda(navController, actionHolder2, mainActivity, state, (byte) 10), composer10), composer10, 384);
                        // The first endGroup closes the box node and the second closes the replace
                        // group opened above.
                        composer10.endGroup(true);
                        composer10.endGroup(false);
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
        }
    }
}

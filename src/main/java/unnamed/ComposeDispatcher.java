/*
 * Acts as one three-argument callable whose behaviour is picked by the byte kind set at
 * construction, with capture holding the one object that branch needs. Most branches are
 * composable bodies: they cast the arguments to a scope, a Composer and an int of flags, ask the
 * composer whether to run, and then either emit nodes and text or skip to the group end. The other
 * branches are plain callbacks for errors, cancellation, lock release, text selection changes,
 * pointer samples and forwarding, and one builds a pointer modifier. Kind 12 is made by the lock
 * constructor, and every other kind comes through the general constructor.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.ui.node.LayoutNode;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs one of several composable bodies or callbacks, chosen by {@code kind},
 * against the captured value.
 */
public final class ComposeDispatcher implements ComposeInvokable {
    /**
     * Branch selector read once per call by invoke. Values 0 to 15 each pick their own case, and
     * any other value, negatives included, falls to the default branch.
     */
    public final byte kind;
    /**
     * The single object each branch casts to its own expected type, such as a lock for kind 12 or
     * a timeline state for kind 9. A capture of another type makes that cast throw
     * ClassCastException when invoke runs.
     */
    public final Object capture;

    /**
     * Builds the kind-12 dispatcher whose capture is the given lock, so invoking it releases that
     * lock.
     */
    public ComposeDispatcher(MutationLock lock, LockToken token) {
        kind = 12;
        capture = lock;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Reads kind and the shared constants once before the switch, and each branch uses only
        // the ones it needs. Branches compare rememberedValue against the empty sentinel to decide
        // whether a slot still needs its first value.
        byte currentKind = kind;
        HorizontalArrangement start = Arrangements.start;
        NodeFactory nodeFactory = LayoutNode.W0;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        SlotSentinel empty = ComposerSentinels.EMPTY;
        boolean flag = false;
        Unit unit = Unit.INSTANCE;
        Object target = capture;
        switch (currentKind) {
            // Kind 0 draws a row of an indicator, a spacer, a small circular progress indicator,
            // another spacer and a muted label built from the captured node's label.
            case 0:
                {
                    FocusEventNode node = (FocusEventNode) target;
                    ContentScope scope = (ContentScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    // Throws NullPointerException when the scope argument is null. The scope is
                    // not used otherwise.
                    scope.getClass();
                    // Flags bit 0 goes in as is. The boolean is false only when bit 4 is set and
                    // bit 0 is clear: flags 16 gives false, while 0, 1 or 17 give true. When
                    // shouldExecute returns false, the whole body is replaced by skipToGroupEnd.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : flag)) {
                        RowPolicy rowPolicy = RowMeasure.policy(start, FieldStateFormatter.rowCenter, composer, 48);
                        // The compound key hash, the current locals and the materialized modifier
                        // are gathered before startReusableNode, then written into the node once
                        // it is created or reused.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap locals = composer.currentLocals();
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        UiNodeCompanion.INSTANCE.getClass();
                        // startReusableNode opens a node group that the end(true) after the label
                        // closes. inserting tells whether this is a first composition, where
                        // createNode builds the node from the factory, or a recomposition, where
                        // useNode takes the existing node.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Writes the row policy, locals, boxed key hash and modifier through the
                        // four setters. Every node block here keeps this policy, locals, key,
                        // modifier order, and updateKey runs between the hash and the modifier.
                        NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_21, composer, rowPolicy);
                        NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_20, composer, locals);
                        Integer boxedHash = keyHash;
                        NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_22, composer, boxedHash);
                        NodeUpdater.updateKey(composer);
                        NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_19, composer, materialized);
                        DirectBootHelper.indicator(28, 6, composer);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b.q(modifier, 8.0F));
                        ProgressIndicators.circular(androidx.compose.foundation.layout.b.m(modifier, 16.0F), 0L, 2.0F, 0L, 0,
                                0.0F, composer, 390, 58);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b.q(modifier, 8.0F));
                        LabelInfo label = node.label;
                        // count decides the label suffix: a count of 3 with title T yields "T
                        // (3)", while a null count or any count of 0 or less leaves the title
                        // alone.
                        String title = Resources2.string(label.titleRes, composer);
                        Integer count = label.count;
                        TextLabel.text(count != null && count.intValue() > 0 ? title + " (" + count + ")" : title, null,
                                ((AppColors) composer.consume(ColorLocals.current)).mutedColor,
                                LanguageDropdownComposables.packInt(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                null, composer, 24576, 0, 262122);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 1 lays out a padded column with 12 between children, holding a title and two
            // label/value rows. The first row shows the captured usage's day and the second its
            // usage value.
            case 1:
                {
                    AIExpertUsage expertUsage = (AIExpertUsage) target;
                    ModifierScope scope = (ModifierScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        Modifier padded = Paddings.all(androidx.compose.foundation.layout.b.q(modifier, 260.0F), 16.0F);
                        ColumnPolicy columnPolicy = ColumnMeasure.policy(
                                new SpacedArrangement(12.0F, true, new CoroutineErrors((byte) 1)),
                                FieldStateFormatter.columnStart, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap locals = composer.currentLocals();
                        Modifier materialized = ModifierMaterializer.materialize(composer, padded);
                        UiNodeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Same node-write sequence as kind 0, here carrying the column policy and
                        // the padded modifier.
                        NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_21, composer, columnPolicy);
                        NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_20, composer, locals);
                        Integer boxedHash = keyHash;
                        NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_22, composer, boxedHash);
                        NodeUpdater.updateKey(composer);
                        NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_19, composer, materialized);
                        TextLabel.text(Resources2.string(2131755090, composer), null, 0L, 0L, FontWeights.titleWeight, null,
                                0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262078);
                        DirectBootHelper.labelValueRow(Resources2.string(2131755088, composer), expertUsage.day, composer, 0);
                        DirectBootHelper.labelValueRow(Resources2.string(2131755091, composer), expertUsage.usage, composer,
                                0);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 2 emits one option row per entry of a string-array resource. Each row gets a
            // callback that binds the captured onSelect to that option string.
            case 2:
                {
                    Transform onSelect = (Transform) target;
                    SectionScope scope = (SectionScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // The array is read through the Resources taken from the composition
                        // locals, so it is read again every time this branch runs.
                        for (String option : ((Resources) composer.consume(AndroidLocals.resources))
                                .getStringArray(2130903040)) {
                            // The non-short-circuit | makes both changed calls run on every pass,
                            // so the composer sees both onSelect and the option. If either
                            // differs, or the slot is still empty, a fresh BoundCallback replaces
                            // the remembered one.
                            boolean invalid = composer.changed(onSelect) | composer.changed(option);
                            Object remembered = composer.rememberedValue();
                            if (invalid || remembered == empty) {
                                remembered = new BoundCallback(onSelect, option, (byte) 1);
                                composer.updateRememberedValue(remembered);
                            }
                            // Each loop pass reads and writes its own remembered slot in order, so
                            // with three options the three callbacks sit in three consecutive
                            // slots.
                            DirectBootHelper.optionRow(option, (Callback) remembered, composer, 0);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 3 only runs the captured composable content with the composer and 0, after the
            // same null check and skip test as the other composable kinds.
            case 3:
                {
                    ComposableFunction content = (ComposableFunction) target;
                    ContentDensity scope = (ContentDensity) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        content.invoke(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 4 is not composable. It builds a ChangeTask from the third argument, the
            // captured listener and the collector with tag 2, and returns that task instead of
            // unit.
            case 4:
                {
                    ChangeListener listener = (ChangeListener) target;
                    Collector collector = (Collector) first;
                    return new ChangeTask(third, listener, collector, (byte) 2);
                }
            // Kind 5 passes the throwable to the captured handler's onError and returns unit. The
            // context argument is only cast.
            case 5:
                {
                    ErrorHandler handler = (ErrorHandler) target;
                    Throwable error = (Throwable) first;
                    CombinedContext context = (CombinedContext) third;
                    handler.onError(error);
                    return unit;
                }
            // Kind 6 handles a request to select between two offsets and returns whether a new
            // value was emitted. The third argument says whether the offsets are already in
            // original text coordinates.
            case 6:
                {
                    SelectionHandler handler = (SelectionHandler) target;
                    int startOffset = (Integer) first;
                    int endOffset = (Integer) second;
                    boolean isOriginal = (Boolean) third;
                    // Offsets from transformed text are first mapped back through the handler's
                    // offset mapping, so every later check and the emitted value use original
                    // positions.
                    if (!isOriginal) {
                        startOffset = handler.offsetMapping.toOriginal(startOffset);
                        endOffset = handler.offsetMapping.toOriginal(endOffset);
                    }
                    boolean handled;
                    // A disabled handler returns false without touching the selection state.
                    if (handler.enabled) {
                        long selection = handler.value.selection;
                        int zero = RangeDefaults.zero;
                        // The selection is packed as start in the high and end in the low 32 bits.
                        if (startOffset != (int) (selection >> 32) || endOffset != (int) (selection & 0xffffffffL)) {
                            // Only a range that differs from the current selection reaches here,
                            // and a request equal to it returns false. Both ends must lie between
                            // 0 and the text length: with a 5-character text, the pair (2, 7)
                            // fails and (1, 3) passes.
                            int min = Math.min(startOffset, endOffset);
                            HandleState none = HandleState.None;
                            if (min >= 0 && Math.max(startOffset, endOffset) <= handler.value.annotated.text.length()) {
                                // A non-empty range coming from transformed text enters selection
                                // mode. A collapsed range, or any request already in original
                                // coordinates, instead hides the handles and sets the handle state
                                // to None. For example, (1, 3) with the original flag set hides
                                // the handles even though it spans two characters.
                                if (!isOriginal && startOffset != endOffset) {
                                    handler.state.enterSelection(true);
                                } else {
                                    SelectionState state = handler.state;
                                    state.setShowHandles(false);
                                    state.setHandleState(none);
                                }
                                // The new value keeps the handler's annotated text and packs the
                                // new start and end as its range. It is passed to the owner's
                                // onValueChange before the branch reports true.
                                handler.owner.onValueChange.invoke(new TextFieldValue(handler.value.annotated,
                                        RangePacking.pack(startOffset, endOffset), null));
                                handled = true;
                            } else {
                                // An out-of-range request hides the handles and returns false
                                // without emitting a value.
                                SelectionState state = handler.state;
                                state.setShowHandles(false);
                                state.setHandleState(none);
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            // Kind 7 shows the status label row for the captured details and adds a priority badge
            // only when the category is not NONE.
            case 7:
                {
                    CardDetails details = (CardDetails) target;
                    SectionScope scope = (SectionScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        Severity severity = details.severity;
                        Category category = details.category;
                        CorrectiveActionScreens.statusLabelRow(severity, details.status, composer, 0);
                        if (category != Category.NONE) {
                            // Each branch opens a replace group with its own key, even the empty
                            // branch. This keeps the slot table aligned when the category switches
                            // between NONE and another value across recompositions.
                            composer.startReplaceGroup(-2032759802);
                            ComposeUiHelpers.PriorityBadge(category, composer, 0);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-2032699259);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 8 shows only the status label row for the captured header's severity and
            // status.
            case 8:
                {
                    StatusHeader header = (StatusHeader) target;
                    SectionScope scope = (SectionScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        CorrectiveActionScreens.statusLabelRow(header.severity, header.status, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 9 draws a caption and a gap, then one of three bodies from the captured state:
            // a progress section while entries is null, a plain message when the list is empty, or
            // a timeline column with one row per entry.
            case 9:
                {
                    // These locals alias the four node setters, keeping the same setter-to-value
                    // pairing as the other node blocks.
                    NodeSetter setModifier = CameraCompatHelper.CAMERA_FLAG_19;
                    NodeSetter setKeyHash = CameraCompatHelper.CAMERA_FLAG_22;
                    NodeSetter setLocals = CameraCompatHelper.CAMERA_FLAG_20;
                    NodeSetter setPolicy = CameraCompatHelper.CAMERA_FLAG_21;
                    CardViewState state = (CardViewState) target;
                    ModifierScope scope = (ModifierScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    ColumnAlignment columnStart = FieldStateFormatter.columnStart;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        CorrectiveActionScreens.caption(Resources2.string(2131755335, composer), null, composer, 0, 2);
                        VerticalSpace.gap(14.0F, null, composer, 6);
                        List entries = state.entries;
                        int timeFormat = state.timeFormat;
                        // null and empty are told apart: null shows progress from state.progress,
                        // while an empty list shows a fixed message.
                        if (entries == null) {
                            composer.startReplaceGroup(-987593363);
                            CorrectiveActionScreens.progressSection(0, composer, state.progress);
                            composer.end(false);
                        } else if (entries.isEmpty()) {
                            composer.startReplaceGroup(-987590808);
                            CorrectiveActionScreens.plainText(Resources2.string(2131755334, composer), composer, 0);
                            composer.end(false);
                        } else {
                            // Nesting in this branch is: replace group, column node, inner replace
                            // group, then per entry an item box, a row, a text column and a dot
                            // box. Every end below closes exactly one of these, in reverse order
                            // of opening.
                            composer.startReplaceGroup(-987582551);
                            ModifierCompanion base = ModifierCompanion.INSTANCE;
                            Modifier listPadding = Paddings.only(base, 6.0F, 0.0F, 0.0F, 0.0F, 14);
                            VerticalArrangement top = Arrangements.top;
                            ColumnPolicy listPolicy = ColumnMeasure.policy(top, columnStart, composer, 0);
                            int listHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap listLocals = composer.currentLocals();
                            Modifier listModifier = ModifierMaterializer.materialize(composer, listPadding);
                            UiNodeCompanion.INSTANCE.getClass();
                            composer.startReusableNode();
                            Iterable iterable = entries;
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setPolicy, composer, listPolicy);
                            NodeUpdater.set(setLocals, composer, listLocals);
                            // The hash goes through NodeKeys.setKey with the key setter, not
                            // through NodeUpdater.set as in kinds 0 and 1.
                            NodeKeys.setKey(listHash, composer, setKeyHash, composer);
                            NodeUpdater.set(setModifier, composer, listModifier);
                            composer.startReplaceGroup(-1153037626);
                            // One timeline row per entry: a vertical line, the texts, and a dot marker.
                            for (TimelineEntry entry : (Iterable<TimelineEntry>) iterable) {
                                // Each entry gets a fresh ItemModifier and a top-start box policy
                                // for its outer box. That box holds the row and, drawn after it,
                                // the dot.
                                ItemModifier itemModifier = new ItemModifier();
                                BoxPolicy itemPolicy = Boxes.boxPolicy(FieldStateFormatter.boxTopStart, false);
                                int itemHash = Long.hashCode(composer.compoundKeyHash);
                                LocalMap itemLocals = composer.currentLocals();
                                Modifier itemMaterialized = ModifierMaterializer.materialize(composer, itemModifier);
                                UiNodeCompanion.INSTANCE.getClass();
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(setPolicy, composer, itemPolicy);
                                NodeUpdater.set(setLocals, composer, itemLocals);
                                NodeKeys.setKey(itemHash, composer, setKeyHash, composer);
                                NodeUpdater.set(setModifier, composer, itemMaterialized);
                                // The row inside the item box aligns its children to the top and
                                // holds the line box and the text column.
                                RowPolicy rowPolicy = RowMeasure.policy(start, FieldStateFormatter.rowTop, composer, 0);
                                int rowHash = Long.hashCode(composer.compoundKeyHash);
                                LocalMap rowLocals = composer.currentLocals();
                                Modifier rowModifier = ModifierMaterializer.materialize(composer, base);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(setPolicy, composer, rowPolicy);
                                NodeUpdater.set(setLocals, composer, rowLocals);
                                NodeKeys.setKey(rowHash, composer, setKeyHash, composer);
                                NodeUpdater.set(setModifier, composer, rowModifier);
                                // The line marker is an empty box whose modifier chain ends in a
                                // lineColor background with the rectangle shape.
                                Modifier lineSize = androidx.compose.foundation.layout.b.c(
                                        androidx.compose.foundation.layout.b.q(base, 1.0F), 1.0F);
                                long lineColor = ColorPalette.lineColor;
                                ShapeSpec rectangle = Shapes.rectangle;
                                Boxes.box(Backgrounds.background(lineSize, lineColor, rectangle), composer, 0);
                                Modifier textPadding = Paddings.only(base, 21.0F, 0.0F, 0.0F, 22.0F, 6);
                                ColumnPolicy textPolicy = ColumnMeasure.policy(top, columnStart, composer, 0);
                                int textHash = Long.hashCode(composer.compoundKeyHash);
                                LocalMap textLocals = composer.currentLocals();
                                Modifier textModifier = ModifierMaterializer.materialize(composer, textPadding);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(setPolicy, composer, textPolicy);
                                NodeUpdater.set(setLocals, composer, textLocals);
                                NodeKeys.setKey(textHash, composer, setKeyHash, composer);
                                NodeUpdater.set(setModifier, composer, textModifier);
                                // Throws NullPointerException on a null entry before any field is
                                // read.
                                entry.getClass();
                                String subject = entry.subject;
                                ArrayList changes = entry.changes;
                                // The entry type's ordinal picks how the summary string is built.
                                // Ordinals 0 to 5, 11, 14 and 15 load a fixed string through
                                // stringInGroup with their own group key; 6 lists the changed
                                // fields; 7 to 9 describe one matching change; 10 depends on
                                // accepted; 12 and 13 format the subject. Any other ordinal
                                // throws.
                                int ordinal = entry.type.ordinal();
                                FieldKind responsible = FieldKind.RESPONSIBLE_POSITIONS;
                                int otherGroupKey;
                                int otherStringRes;
                                String summary;
                                int groupKey;
                                int stringRes;
                                switch (ordinal) {
                                    case 0:
                                        groupKey = 497399534;
                                        stringRes = 2131755422;
                                        summary = GroupStrings.stringInGroup(composer, groupKey, stringRes, composer, false);
                                        break;
                                    case 1:
                                        groupKey = 497402990;
                                        stringRes = 2131755441;
                                        summary = GroupStrings.stringInGroup(composer, groupKey, stringRes, composer, false);
                                        break;
                                    case 2:
                                        groupKey = 497406512;
                                        stringRes = 2131755421;
                                        summary = GroupStrings.stringInGroup(composer, groupKey, stringRes, composer, false);
                                        break;
                                    case 3:
                                        groupKey = 497410096;
                                        stringRes = 2131755442;
                                        summary = GroupStrings.stringInGroup(composer, groupKey, stringRes, composer, false);
                                        break;
                                    case 4:
                                        groupKey = 497413647;
                                        stringRes = 2131755414;
                                        summary = GroupStrings.stringInGroup(composer, groupKey, stringRes, composer, false);
                                        break;
                                    case 5:
                                        groupKey = 497417167;
                                        stringRes = 2131755440;
                                        summary = GroupStrings.stringInGroup(composer, groupKey, stringRes, composer, false);
                                        break;
                                    case 6:
                                        {
                                            // Two nested replace groups are opened here. The outer
                                            // one spans the whole branch, and the inner one covers
                                            // only the label-collecting loop and the string
                                            // lookups.
                                            composer.startReplaceGroup(497420576);
                                            composer.startReplaceGroup(-2001165172);
                                            ArrayList labelIds = new ArrayList<>(CollectionSizes.sizeOrDefault(changes, 10));
                                            Iterator iterator = changes.iterator();
                                            while (iterator.hasNext()) {
                                                int labelRes;
                                                // Field ordinals map to string ids, several of them
                                                // to the same id. Ordinals 5 and 13 share one id and
                                                // 6 to 10 share another, so a change list touching
                                                // fields 6 and 8 yields two equal ids.
                                                switch (((FieldChange) iterator.next()).field.ordinal()) {
                                                    case 0:
                                                        labelRes = 2131755436;
                                                        break;
                                                    case 1:
                                                        labelRes = 2131755435;
                                                        break;
                                                    case 2:
                                                        labelRes = 2131755431;
                                                        break;
                                                    case 3:
                                                        labelRes = 2131755433;
                                                        break;
                                                    case 4:
                                                        labelRes = 2131755428;
                                                        break;
                                                    case 5:
                                                    case 13:
                                                        labelRes = 2131755427;
                                                        break;
                                                    case 6:
                                                    case 7:
                                                    case 8:
                                                    case 9:
                                                    case 10:
                                                        labelRes = 2131755434;
                                                        break;
                                                    case 11:
                                                        labelRes = 2131755432;
                                                        break;
                                                    case 12:
                                                        labelRes = 2131755429;
                                                        break;
                                                    case 14:
                                                        labelRes = 2131755430;
                                                        break;
                                                    default:
                                                        // A field ordinal above 14 calls WhenErrors.noBranch
                                                        // and makes invoke return null.
                                                        WhenErrors.noBranch();
                                                        return null;
                                                }
                                                labelIds.add(Integer.valueOf(labelRes));
                                            }
                                            // Passing the ids through a set drops duplicates, so
                                            // the two equal ids from the example above become one
                                            // label.
                                            Iterable distinctIds = Iterables.toList(Iterables.toSet(labelIds));
                                            ArrayList labels = new ArrayList<>(CollectionSizes.sizeOrDefault(distinctIds, 10));
                                            for (Number number : (Iterable<Number>) distinctIds) {
                                                labels.add(Resources2.string(number.intValue(), composer));
                                            }
                                            composer.end(false);
                                            // With no changes the label list is empty and a fixed
                                            // string is used. Otherwise the labels are joined with
                                            // ", " and formatted into the summary as one argument:
                                            // labels A and B give "A, B".
                                            if (labels.isEmpty()) {
                                                summary = GroupStrings.stringInGroup(composer, -2001163221, 2131755425,
                                                        composer, false);
                                            } else {
                                                composer.startReplaceGroup(-2001161043);
                                                summary = Resources2.format(2131755426,
                                                        new Object[]{Iterables.joinToString(labels, ", ", null, null,
                                                                null, 62)}, composer);
                                                composer.end(false);
                                            }
                                            // Closes the outer group for this ordinal.
                                            composer.end(false);
                                            break;
                                        }
                                    case 7:
                                        {
                                            // Scans for the first change whose field is DEADLINE.
                                            // match stays null when no change matches, and that
                                            // value goes to changeText together with the time
                                            // format.
                                            composer.startReplaceGroup(497423140);
                                            Iterator iterator = changes.iterator();
                                            Object match;
                                            do {
                                                if (!iterator.hasNext()) {
                                                    match = null;
                                                    break;
                                                }
                                                match = iterator.next();
                                            } while (((FieldChange) match).field != FieldKind.DEADLINE);
                                            summary = TimelineFormat.changeText(2131755423, (FieldChange) match,
                                                    timeFormat, composer);
                                            composer.end(false);
                                            break;
                                        }
                                    case 8:
                                        {
                                            // Same first-match scan, here for the
                                            // RESPONSIBLE_POSITIONS field.
                                            composer.startReplaceGroup(497432553);
                                            Iterator iterator = changes.iterator();
                                            Object match;
                                            do {
                                                if (!iterator.hasNext()) {
                                                    match = null;
                                                    break;
                                                }
                                                match = iterator.next();
                                            } while (((FieldChange) match).field != responsible);
                                            summary = TimelineFormat.changeText(2131755438, (FieldChange) match,
                                                    timeFormat, composer);
                                            composer.end(false);
                                            break;
                                        }
                                    case 9:
                                        {
                                            // Same RESPONSIBLE_POSITIONS scan as ordinal 8, with a
                                            // different string id and group key.
                                            composer.startReplaceGroup(497442088);
                                            Iterator iterator = changes.iterator();
                                            Object match;
                                            do {
                                                if (!iterator.hasNext()) {
                                                    match = null;
                                                    break;
                                                }
                                                match = iterator.next();
                                            } while (((FieldChange) match).field != responsible);
                                            summary = TimelineFormat.changeText(2131755424, (FieldChange) match,
                                                    timeFormat, composer);
                                            composer.end(false);
                                            break;
                                        }
                                    case 10:
                                        composer.startReplaceGroup(497451515);
                                        // The accepted flag picks between two string ids.
                                        summary = Resources2.string(entry.accepted ? 2131755416 : 2131755415, composer);
                                        composer.end(false);
                                        break;
                                    case 11:
                                        otherGroupKey = 497458679;
                                        otherStringRes = 2131755439;
                                        summary = GroupStrings.stringInGroup(composer, otherGroupKey, otherStringRes,
                                                composer, false);
                                        break;
                                    case 12:
                                        composer.startReplaceGroup(497462952);
                                        // A null subject is formatted as an empty string.
                                        if (subject == null) {
                                            subject = "";
                                        }
                                        summary = Resources2.format(2131755418, new Object[]{subject}, composer);
                                        composer.end(false);
                                        break;
                                    case 13:
                                        composer.startReplaceGroup(497467850);
                                        if (subject == null) {
                                            subject = "";
                                        }
                                        summary = Resources2.format(2131755419, new Object[]{subject}, composer);
                                        composer.end(false);
                                        break;
                                    case 14:
                                        otherGroupKey = 497472470;
                                        otherStringRes = 2131755420;
                                        summary = GroupStrings.stringInGroup(composer, otherGroupKey, otherStringRes,
                                                composer, false);
                                        break;
                                    case 15:
                                        otherGroupKey = 497476174;
                                        otherStringRes = 2131755443;
                                        summary = GroupStrings.stringInGroup(composer, otherGroupKey, otherStringRes,
                                                composer, false);
                                        break;
                                    default:
                                        // An entry-type ordinal above 15 throws the exception
                                        // built by unexpectedBranch.
                                        throw GroupStrings.unexpectedBranch(497399920, composer, false);
                                }
                                String note = entry.note;
                                String withNote;
                                // When a note is present, the summary and note are formatted
                                // together and shown instead of the summary alone. Each path opens
                                // its own keyed group, so switching between them keeps the slots
                                // aligned.
                                if (note == null) {
                                    composer.startReplaceGroup(-1758022911);
                                    composer.end(false);
                                    withNote = null;
                                } else {
                                    composer.startReplaceGroup(-1758022910);
                                    withNote = Resources2.format(2131755437, new Object[]{summary, note}, composer);
                                    composer.end(false);
                                }
                                String line = withNote == null ? summary : withNote;
                                TextStyleConfig bodyStyle = CorrectiveActionScreens.bodyStyle;
                                // The summary uses a copy of bodyStyle with the label weight.
                                TextLabel.text(line, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        TextStyleConfig.copy(bodyStyle, 0L, 0L, FontWeights.labelWeight, null, 0L, 0L,
                                                null, 16777211), composer, 0, 0, 131070);
                                Actor actor = entry.actor;
                                // The actor and timestamp lines appear only when present. An
                                // absent one still opens and closes its own empty group.
                                if (actor == null) {
                                    composer.startReplaceGroup(1937587851);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(1937587852);
                                    TextLabel.text(TimelineFormat.actorName(actor, composer), null, 0L, 0L, null, null,
                                            0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 12582912,
                                            131070);
                                    composer.end(false);
                                }
                                Instant timestamp = entry.timestamp;
                                if (timestamp == null) {
                                    composer.startReplaceGroup(1937769418);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(1937769419);
                                    // The timestamp is formatted with the state's timeFormat and
                                    // drawn in a caption-colored copy of bodyStyle.
                                    TextLabel.text(TimelineFormat.formatTime(timestamp, timeFormat), null, 0L, 0L, null,
                                            null, 0L, null, 0L, 0, false, 0, 0, null,
                                            TextStyleConfig.copy(bodyStyle, ColorPalette.captionColor,
                                                    LanguageDropdownComposables.packInt(10), null, null, 0L,
                                                    LanguageDropdownComposables.packInt(16), null, 16646140),
                                            composer, 0, 0, 131070);
                                    composer.end(false);
                                }
                                // These two ends close the text column and then the row.
                                composer.end(true);
                                composer.end(true);
                                // The dot is an outer box offset by (-6, 2) with a circle shape
                                // and a dotBorder background, holding an inner circle filled with
                                // dotFill.
                                Modifier dotSize = androidx.compose.foundation.layout.b.m(new OffsetModifier(-6.0F, 2.0F),
                                        13.0F);
                                RoundShape circle = RoundShapes.circle;
                                Modifier dotBackground = Backgrounds.background(
                                        NotificationsScreenKt.applyShape(dotSize, circle), ColorPalette.dotBorder,
                                        rectangle);
                                BoxPolicy dotPolicy = Boxes.boxPolicy(FieldStateFormatter.boxCenter, false);
                                int dotHash = Long.hashCode(composer.compoundKeyHash);
                                LocalMap dotLocals = composer.currentLocals();
                                Modifier dotModifier = ModifierMaterializer.materialize(composer, dotBackground);
                                UiNodeCompanion.INSTANCE.getClass();
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(setPolicy, composer, dotPolicy);
                                NodeUpdater.set(setLocals, composer, dotLocals);
                                NodeKeys.setKey(dotHash, composer, setKeyHash, composer);
                                NodeUpdater.set(setModifier, composer, dotModifier);
                                Boxes.box(Backgrounds.background(NotificationsScreenKt.applyShape(
                                        androidx.compose.foundation.layout.b.m(base, 7.0F), circle), ColorPalette.dotFill,
                                        rectangle), composer, 0);
                                // Closes the dot box, then the entry's outer item box.
                                composer.end(true);
                                composer.end(true);
                            }
                            // Closes, in order, the per-entry replace group, the list column node
                            // and the timeline replace group.
                            composer.end(false);
                            composer.end(true);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 10 sends the current pointer sample's position to the captured channel's sink
            // along with MultiTypeHolder.SMALL_CODE_4. The previous sample and the drag offset are
            // only cast.
            case 10:
                {
                    SavedChannel channel = (SavedChannel) target;
                    PointerSample previous = (PointerSample) first;
                    PointerSample current = (PointerSample) second;
                    DragOffset offset = (DragOffset) third;
                    long position = current.position;
                    channel.sink.send(position, MultiTypeHolder.SMALL_CODE_4);
                    return unit;
                }
            // Kind 11 forwards key, value and section kind to the captured delegate. The getClass
            // calls first throw NullPointerException if any of the three is null.
            case 11:
                {
                    ComposeInvokable delegate = (ComposeInvokable) target;
                    String key = (String) first;
                    String value = (String) second;
                    SectionKind sectionKind = (SectionKind) third;
                    key.getClass();
                    value.getClass();
                    sectionKind.getClass();
                    delegate.invoke(key, value, sectionKind);
                    return unit;
                }
            // Kind 12 releases the lock: it sets the field reached through ownerUpdater on the
            // captured lock to null, then calls unlock(null).
            case 12:
                {
                    MutationLock lock = (MutationLock) target;
                    Throwable error = (Throwable) first;
                    Unit result = (Unit) second;
                    CombinedContext context = (CombinedContext) third;
                    MutationLock.ownerUpdater.set(lock, null);
                    lock.unlock(null);
                    return unit;
                }
            // Kind 13 shows the captured header's title in a labeled action row with symmetric
            // padding of 16 and 8.
            case 13:
                {
                    SectionHeader header = (SectionHeader) target;
                    ContentScope scope = (ContentScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : flag)) {
                        String title = header.title;
                        Modifier padding = Paddings.symmetric(modifier, 16.0F, 8.0F);
                        ChecklistEditComposables.labeledActionRow(title, TextStyles.subtitle, padding, false, null,
                                composer, 432, 24);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 14 cancels the captured cancellable. The throwable, result and context
            // arguments are only cast.
            case 14:
                {
                    Cancellable cancellable = (Cancellable) target;
                    Throwable error = (Throwable) first;
                    Unit result = (Unit) second;
                    CombinedContext context = (CombinedContext) third;
                    cancellable.cancel();
                    return unit;
                }
            // Kind 15 returns a Modifier rather than unit. It wraps the given modifier with a
            // pointer element whose start and drag callbacks share one remembered offset state.
            case 15:
                {
                    SelectionState state = (SelectionState) target;
                    Modifier base = (Modifier) first;
                    Composer composer = (Composer) second;
                    ((Integer) third).getClass();
                    composer.startReplaceGroup(1980580247);
                    CoroutineScope scope = (CoroutineScope) composer.consume(ScopeLocals.current);
                    // Three remembered slots are read in this order on each call: the offset
                    // state, the start callback, then the drag callback. Reordering the reads
                    // would hand each one another slot's value.
                    Object rememberedOffset = composer.rememberedValue();
                    // The offset state is created once, starting at PackedOffset(0), and is kept
                    // for the life of this group.
                    if (rememberedOffset == empty) {
                        rememberedOffset = StateFlowFactory.mutableState(new PackedOffset(0L));
                        composer.updateRememberedValue(rememberedOffset);
                    }
                    MutableValue offset = (MutableValue) rememberedOffset;
                    boolean stateChanged = composer.changedInstance(state);
                    Object rememberedStart = composer.rememberedValue();
                    // The start callback is rebuilt when a different SelectionState instance is
                    // passed, and the drag callback when the coroutine scope changes. Both
                    // callbacks capture the same offset state.
                    if (stateChanged || rememberedStart == empty) {
                        rememberedStart = new TaskRunnable2(state, offset, (byte) 11);
                        composer.updateRememberedValue(rememberedStart);
                    }
                    Callback onStart = (Callback) rememberedStart;
                    boolean scopeChanged = composer.changed(scope);
                    Object rememberedDrag = composer.rememberedValue();
                    if (scopeChanged || rememberedDrag == empty) {
                        rememberedDrag = new ScopeCallback(scope, offset, (byte) 1);
                        composer.updateRememberedValue(rememberedDrag);
                    }
                    Transform onDrag = (Transform) rememberedDrag;
                    Modifier result = ModifierMaterializer.composed(base, new PointerElement(onStart, onDrag));
                    // Closes the replace group opened at the start of this branch before returning
                    // the modifier.
                    composer.end(false);
                    return result;
                }
            // Any kind outside 0 to 15 lands here. It shows the captured content, or a default
            // icon button when the content is null.
            default:
                {
                    TwoArgContent content = (TwoArgContent) target;
                    SnackbarHostState host = (SnackbarHostState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    // Throws NullPointerException if the host state argument is null.
                    host.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // Each path opens its own keyed replace group, so switching between null
                        // and non-null content keeps the slots aligned.
                        if (content == null) {
                            composer.startReplaceGroup(481483026);
                            Object remembered = composer.rememberedValue();
                            // The EmptyAction is remembered once and reused on later
                            // recompositions, so the button keeps the same callback instance.
                            if (remembered == empty) {
                                remembered = new EmptyAction((byte) 11);
                                composer.updateRememberedValue(remembered);
                            }
                            IconButtons.button((Callback) remembered, null, false, null, null,
                                    ContentDefaults.defaultIcon, composer, 1573254, 58);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(481563564);
                            content.invoke(composer, 0);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Stores kind and capture as given. The pair must match, because invoke casts capture to the
     * type that kind's branch expects.
     */
    public ComposeDispatcher(Object capture, byte kind) {
        this.kind = kind;
        this.capture = capture;
    }
}

/*
 * Renders a timer field with Compose, checks component descriptors for dependency cycles, and
 * combines two pending tasks under one callback. The composable opens a restart group, builds a
 * remembered list of timer-mode options keyed on the selected mode, then emits a column node
 * holding the field text, an optional structure label, a spacer and a dropdown wired to two
 * remembered callbacks. The cycle check maps each provided key to its providing nodes, links nodes
 * through their bindings, and removes nodes that nothing depends on until none are left. The merge
 * registers one shared callback on both tasks through the shared executor field and returns the
 * helper's task source.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ComposeHelper {
    /**
     * Executor passed to both addListener calls in merge, created once when the class loads.
     */
    public static final CallbackExecutor EMPTY_CONFIG = new CallbackExecutor((byte) 1);

    /* Content for a timer field */

    public static final void Content(TimerField timerField, boolean z, Transform transform, ConnectionHandle connectionHandle, SlotComposer composer, int i) {
        // Each getClass() call on an argument is a null check: a null argument throws
        // NullPointerException before the restart group is opened.
        timerField.getClass();
        TimerStructure timerStructure = timerField.structure;
        TimerMode timerMode = timerField.timerTimeType;
        transform.getClass();
        connectionHandle.getClass();
        // Paired with endRestartGroup at the end, which returns the scope that can re-run this
        // call with the same arguments.
        composer.startRestartGroup(483104590);
        // Each parameter adds two bits, the higher when composer reports it changed and the lower
        // otherwise: timerField gives 4 or 2, z gives 32 or 16, transform gives 256 or 128, and
        // connectionHandle gives 2048 or 1024; the caller's bits in i are kept.
        int dpcFlags = i | (composer.changed(timerField) ? 4 : 2) | (composer.changed(z) ? 32 : 16) | (composer.changed(transform) ? 256 : 128) | (composer.changedInstance(connectionHandle) ? 2048 : 1024);
        // The second argument is false only when the bits under mask 9363 equal exactly 9362; when
        // the body does not run, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(dpcFlags & 1, (dpcFlags & 9363) != 9362)) {
            Context context = (Context) composer.consume(CompositionLocals.LOCAL_CONTEXT);
            // Uses -1 for a null mode, so the list key still changes when a mode appears or
            // disappears.
            boolean changed = composer.changed(timerMode == null ? -1 : timerMode.ordinal());
            Object rememberedValue = composer.rememberedValue();
            // The option list is rebuilt when the selected mode changed or nothing was remembered
            // yet; otherwise the stored list is reused.
            if (changed || rememberedValue == ComposerSentinels.EMPTY) {
                ArrayList arrayList = new ArrayList(CollectionSizes.capacityFor(TimerMode.VALUES, 10));
                IndexedIterator array = new IndexedIterator(TimerMode.VALUES, (byte) 0);
                while (array.hasNext()) {
                    TimerMode next = (TimerMode) array.next();
                    int ordinal = next.ordinal();
                    // Starts with the string for ordinal 0; ordinals 1 to 3 replace it with their
                    // own resource.
                    int i2 = 2131755871;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    // An ordinal past 3 has no string, so Logger2.fail is called
                                    // and the method returns at once.
                                    Logger2.fail();
                                    return;
                                }
                                i2 = 2131755873;
                            } else {
                                i2 = 2131755869;
                            }
                        } else {
                            i2 = 2131755870;
                        }
                    }
                    String string = context.getString(i2);
                    Objects.requireNonNull(string);
                    // Each option uses the mode's ordinal as its key and is selected when that key
                    // equals the current mode's ordinal; with mode ordinal 2, only option "2" is
                    // selected, and with a null mode the comparison is against "null", so no
                    // option is selected.
                    arrayList.add(new ListOptionData(4, String.valueOf(next.ordinal()), string, Equality.equal(String.valueOf(next.ordinal()), String.valueOf(timerMode == null ? null : Integer.valueOf(timerMode.ordinal())))));
                }
                rememberedValue = arrayList;
                composer.updateRememberedValue(rememberedValue);
            }
            List list = (List) rememberedValue;
            Modifier2 padHeight = PaddingModifiers.padded(androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 12.0f);
            LayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(Alignments.CENTER, FieldStateFormatter.STANDARD, composer, 0);
            long j = composer.compositionId;
            LocalsSnapshot currentLocals = composer.currentLocals();
            Modifier2 applyModifier = ModifierHelper.applyModifier(composer, padHeight);
            Defaults.INSTANCE.getClass();
            // The node is created when the composer is inserting and reused otherwise; the
            // NodeUpdater.set calls below write to that node, so they must come after either step.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_21, composer, columnPolicy);
            NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_20, composer, currentLocals);
            NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_22, composer, Long.hashCode(j));
            NodeUpdater.reconcile(composer);
            NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_19, composer, applyModifier);
            TextLabel.render(timerField.getText(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(0L, LanguageDropdownComposables.packInt(16), null, null, 0L, 0, 0L, null, 16777213), composer, 0, 12582912, 131070);
            // Both branches open a group with its own key, so toggling the label swaps one group
            // for the other instead of shifting later slots.
            if (!StringContains.isBlank(timerStructure.label)) {
                composer.startGroup(1513703577);
                TextLabel.render(timerStructure.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(ColorPalette.FOREGROUND, LanguageDropdownComposables.packInt(14), null, new TextSpacing(1), 0L, 0, 0L, null, 16777204), composer, 0, 0, 131070);
                composer.endGroup(false);
            } else {
                composer.startGroup(1513965930);
                composer.endGroup(false);
            }
            SpacerHelper.spacer(8.0f, null, composer, 6);
            String stringResource = Resources2.stringResource(2131755156, composer);
            String notifyTime = timerField.notifyTimeValue;
            // A null notify time is shown as an empty string in the dropdown.
            if (notifyTime == null) {
                notifyTime = "";
            }
            String stringResource2 = Resources2.stringResource(2131755865, composer);
            TextStyleConfig textStyle = new TextStyleConfig(ColorPalette.LIGHT, LanguageDropdownComposables.packInt(16), FontFamilyHolder.DEFAULT, null, 0L, 0, 0L, null, 16777208);
            // These masks pull out the transform's and the field's change bits; 256 and 4 are the
            // values written when composer reported them changed.
            int transformFlag = dpcFlags & 896;
            int fieldFlag = dpcFlags & 14;
            // Both callbacks are re-created when the transform or the field changed.
            int primaryInvalid = (transformFlag == 256 ? 1 : 0) | (fieldFlag != 4 && !composer.changed(timerField) ? 0 : 1);
            // Remembered values are read in slot order, so the option list, the primary callback
            // and the secondary callback must be read in this same order on every pass.
            Object primaryCallback = composer.rememberedValue();
            if (primaryInvalid != 0 || primaryCallback == ComposerSentinels.EMPTY) {
                primaryCallback = new CaptureLambda(transform, timerField, (byte) 0);
                composer.updateRememberedValue(primaryCallback);
            }
            // Same rule as for the primary callback: it is rebuilt when the transform was reported
            // changed or the field changed now; the two differ only in the tag byte passed to
            // CaptureLambda.
            int secondaryInvalid = (transformFlag == 256 ? 1 : 0) | (fieldFlag == 4 || composer.changed(timerField) ? 1 : 0);
            Object secondaryCallback = composer.rememberedValue();
            if (secondaryInvalid != 0 || secondaryCallback == ComposerSentinels.EMPTY) {
                secondaryCallback = new CaptureLambda(transform, timerField, (byte) 1);
                composer.updateRememberedValue(secondaryCallback);
            }
            // The connection handle's bits (mask 7168) are shifted left by 9 into mask 3670016,
            // and z's bits (mask 112) are passed on with 6 added.
            DropdownComposables.Dropdown(notifyTime, stringResource2, textStyle, false, null, connectionHandle, stringResource, list, null, z, (Transform) primaryCallback, (Transform) secondaryCallback, composer, (dpcFlags << 9) & 3670016, (dpcFlags & 112) | 6, 184);
            composer.endGroup(true);
        } else {
            // When the body is skipped, the composer keeps the slots from the previous pass for
            // this group.
            composer.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        // A scope exists only when this group can be re-run; its updater captures all five
        // arguments so the call can be repeated.
        if (endRestartGroup != null) {
            endRestartGroup.updater = new ContentRestarter(timerField, z, transform, connectionHandle, i, (byte) 6);
        }
    }

    /* Dependency Graph */

    // Orders the components by their dependencies and throws when a cycle remains.
    public static void checkCycles(ArrayList arrayList) {
        // Maps each provided key, paired with the descriptor's multiple flag, to the set of nodes
        // that provide it; each descriptor gets one node that is shared by all its keys.
        HashMap hashMap = new HashMap(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ComponentDescriptor componentDescriptor = (ComponentDescriptor) it.next();
            Node node = new Node(componentDescriptor);
            Iterator it2 = componentDescriptor.provides.iterator();
            while (it2.hasNext()) {
                Key key = (Key) it2.next();
                NodeKey nodeKey = new NodeKey(key, componentDescriptor.multiple);
                if (!hashMap.containsKey(nodeKey)) {
                    hashMap.put(nodeKey, new HashSet());
                }
                Set set = (Set) hashMap.get(nodeKey);
                // A key may gain a second provider only when that descriptor is marked multiple.
                if (set.isEmpty() || componentDescriptor.multiple) {
                    set.add(node);
                } else {
                    // For a duplicate single provider, the method returns right after the
                    // io.sentry.d2.j call, before any edge is built.
                    io.sentry.d2.j(key, ".", "Multiple components provide ");
                    return;
                }
            }
        }
        Iterator it3 = hashMap.values().iterator();
        while (it3.hasNext()) {
            Iterator it4 = ((Set) it3.next()).iterator();
            while (it4.hasNext()) {
                Node node2 = (Node) it4.next();
                // Only bindings of kind 0 become edges; mode 2 looks the key up among multiple
                // providers, and any other mode looks it up among single providers.
                for (Binding binding : (Set<Binding>) node2.descriptor.bindings) {
                    if (binding.kind == 0) {
                        Set<Node> set2 = (Set) hashMap.get(new NodeKey(binding.key, binding.mode == 2));
                        // A binding whose key no descriptor provides adds no edge.
                        if (set2 != null) {
                            for (Node node3 : set2) {
                                // Edges are stored in both directions, so the removal loop below
                                // can reach a node's dependencies and see whether anything still
                                // depends on it.
                                node2.dependencies.add(node3);
                                node3.dependents.add(node2);
                            }
                        }
                    }
                }
            }
        }
        // Collects the distinct nodes, since a descriptor that provides several keys sits in
        // several sets.
        HashSet hashSet = new HashSet();
        Iterator it5 = hashMap.values().iterator();
        while (it5.hasNext()) {
            hashSet.addAll((Set) it5.next());
        }
        HashSet hashSet2 = new HashSet();
        // Starting points are the nodes that nothing depends on.
        Iterator it6 = hashSet.iterator();
        while (true) {
            boolean z = true;
            if (!it6.hasNext()) {
                break;
            }
            Node node4 = (Node) it6.next();
            if (!node4.dependents.isEmpty()) {
                z = false;
            }
            if (z) {
                hashSet2.add(node4);
            }
        }
        int i = 0;
        // Removes one free node at a time and frees each dependency once its last dependent is
        // gone; with A depending on B, A is removed first and then B, giving a count of 2.
        while (!hashSet2.isEmpty()) {
            Node node5 = (Node) hashSet2.iterator().next();
            hashSet2.remove(node5);
            i++;
            Iterator it7 = node5.dependencies.iterator();
            while (it7.hasNext()) {
                Node node6 = (Node) it7.next();
                node6.dependents.remove(node5);
                if (node6.dependents.isEmpty()) {
                    hashSet2.add(node6);
                }
            }
        }
        // A full run removes as many nodes as there are descriptors; in a cycle from A to B and
        // back to A, neither node ever has zero dependents, so the count stays 0 and the check
        // fails.
        if (i == arrayList.size()) {
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it8 = hashSet.iterator();
        while (it8.hasNext()) {
            Node node7 = (Node) it8.next();
            // Nodes left with both dependents and dependencies are listed in the exception
            // message.
            if (!node7.dependents.isEmpty() && !node7.dependencies.isEmpty()) {
                arrayList2.add(node7.descriptor);
            }
        }
        throw new CycleFoundException("Dependency cycle detected: " + Arrays.toString(arrayList2.toArray()));
    }

    /* Task Merging */

    public static PendingTask merge(PendingTask pendingTask, PendingTask pendingTask2) {
        // The ErrorParser's value becomes the task source that the helper holds and that is
        // returned.
        ErrorParser errorParser = new ErrorParser((byte) 6);
        TaskCompletionHelper taskCompletionHelper = new TaskCompletionHelper((TaskSource) errorParser.value);
        // One flag and one callback serve both tasks, so anything the callback records on the
        // first completion is visible on the second.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        CursorCallback cursorCallback = new CursorCallback(taskCompletionHelper, atomicBoolean, errorParser, (byte) 1);
        CallbackExecutor callbackExecutor = ComposeHelper.EMPTY_CONFIG;
        pendingTask.addListener(callbackExecutor, cursorCallback);
        pendingTask2.addListener(callbackExecutor, cursorCallback);
        // The returned task is the helper's task source, not either input.
        return taskCompletionHelper.taskSource;
    }
}

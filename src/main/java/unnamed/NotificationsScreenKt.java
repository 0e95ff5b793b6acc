/*
 * Builds a notifications screen in Jetpack Compose on top of a logbook view model, along with an
 * animated-content container and two SQLite helpers. NotificationsRoute resolves the view model
 * and collects its UI state. It remembers every callback, passes them to NotificationsScreen, and
 * then shows dialogs, a sheet and launched effects based on the same state. AnimatedContent,
 * TransitionAnimatedContent and AnimatedContentImpl form a chain: each narrows its arguments and
 * change bits and calls the next, and the last keeps the visible contents in remembered state and
 * emits them under one layout node. Every composable here depends on the composer's slot table, so
 * its remember reads and its start and end group calls must happen in the same order on every
 * pass. ensureTable and restrictFilePermissions work directly on a SQLiteDatabase and report
 * problems through the LogProvider they receive.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.TestTagKt;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.ListIterator;

public abstract class NotificationsScreenKt {

    /**
     * Entry point for a bare target value: it builds a transition for targetState with
     * updateTransition and hands it to TransitionAnimatedContent. When the body runs, the caller's
     * alignment and content key are replaced by TOP_START and a remembered default key function.
     * Only the skip branch keeps the caller's values, and whichever pair was in effect is what the
     * restart block captures.
     */
    public static final void AnimatedContent(AnimatedTarget targetState, Modifier2 modifier, Transform transitionSpec,
            ContentAlignment contentAlignment, String label, Transform contentKey, AnimatedContentBody content,
            UiComposer composer, int changed) {
        // The integer is this function's group key in the slot table; each composable in this
        // class opens its restart group with a different key.
        composer.startRestartGroup(1501828832);
        // Each parameter owns a three-bit slot in dirty, starting at bit 1. The lowest bit of a
        // slot (2, 16, 128 for slots 0 to 2) means unchanged, and the next bit (4, 32, 256) means
        // changed. The constant 0x30c00 writes 0b11 into the alignment slot (bits 10 and 11) and
        // the content-key slot (bits 16 and 17), so both read as unchanged.
        int dirty = changed | (composer.changed(targetState) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changedInstance(transitionSpec) ? 256 : 128) | 0x30c00;
        Transform usedContentKey;
        ContentAlignment usedAlignment;
        // The comparison is true when bit 0 is set or any of the seven slots lacks its unchanged
        // bit; 599186 is 0x92492, the pattern where every slot reads unchanged and bit 0 is clear.
        // The label and content slots are never filled here, so unless the caller's changed
        // already carries their unchanged bits, the body always runs.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            usedAlignment = ViewModelKey.TOP_START;
            // The default key function is stored in the slot table on the first composition and
            // read back afterwards. The same instance therefore reaches TransitionAnimatedContent
            // on every pass, and its changedInstance check does not see a new object.
            Object remembered = composer.rememberedValue();
            if (remembered == EmptyMarkerHolder.EMPTY) {
                remembered = DefaultLambdas.CONTENT_KEY;
                composer.updateRememberedValue(remembered);
            }
            usedContentKey = (Transform) remembered;
            // dirty & 0xe | 0x30 forwards the target-state bits and marks the label slot of
            // updateTransition as settled. dirty & 0x1ff0 forwards the modifier, spec and
            // alignment slots, and 0x36000 writes 0b11 into the callee's content-key and content
            // slots.
            TransitionAnimatedContent(
                    TransitionHelpers.updateTransition(targetState, label, composer, dirty & 0xe | 0x30, 0), modifier,
                    transitionSpec, usedAlignment, usedContentKey, content, composer, dirty & 0x1ff0 | 0x36000);
        } else {
            composer.skipToGroupEnd();
            usedAlignment = contentAlignment;
            usedContentKey = contentKey;
        }
        // endRestartGroup returns null when this group cannot be recomposed on its own. Otherwise
        // the stored block keeps the arguments as used together with the caller's original changed
        // bits, so a later recomposition of just this group calls the function again with them.
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new AnimatedContentLambdas(targetState, modifier, transitionSpec, usedAlignment, label,
                    usedContentKey, content, changed);
        }
    }

    /**
     * Adds a remembered default spec resolver and forwards everything else to AnimatedContentImpl.
     * Unlike AnimatedContent, each slot is computed only when the caller left it empty, so bits
     * the caller already supplied, such as the settled content-key slot, are used as they are.
     */
    public static final void TransitionAnimatedContent(StateTransition transition, Modifier2 modifier,
            Transform transitionSpec, ContentAlignment contentAlignment, Transform contentKey,
            AnimatedContentBody content, UiComposer composer, int changed) {
        composer.startRestartGroup(511725103);
        int dirty;
        // A nonzero slot in changed means the caller already knows this argument's state, so the
        // composer comparison is skipped for that argument.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(transitionSpec) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(contentAlignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(contentKey) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }
        // 0x12493 covers bit 0 and the unchanged bit of all six slots; 74898 is 0x12492, the
        // pattern where every slot reads unchanged.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The default resolver is created once and then read back, so AnimatedContentImpl gets
            // the same resolver instance on every pass.
            Object remembered = composer.rememberedValue();
            if (remembered == EmptyMarkerHolder.EMPTY) {
                remembered = DefaultLambdas.SPEC_RESOLVER;
                composer.updateRememberedValue(remembered);
            }
            // The callee has an extra specResolver slot at bits 16 to 18, set to 0b11 by 0x30000,
            // so the content slot moves up one place: dirty << 3 & 0x380000 shifts bits 16 to 18
            // into bits 19 to 21. For example, a changed content value of 0x20000 becomes
            // 0x100000, which is the callee's changed value for content.
            AnimatedContentImpl(transition, modifier, transitionSpec, contentAlignment, contentKey,
                    (Transform) remembered, content, composer,
                    dirty & 0xe | 0x30000 | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00 | 0xe000 & dirty
                            | dirty << 3 & 0x380000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new AnimatedTransitionRestart(transition, modifier, transitionSpec, contentAlignment,
                    contentKey, content, changed);
        }
    }

    /**
     * Keeps a list of every content state still on screen, builds one composable lambda per entry,
     * and emits all of them as children of a single layout node measured by ContentMeasurePolicy.
     * The scope, the list, the lambda map, the spec request, the transform and the size flag all
     * live in the slot table across recompositions. The order of rememberedValue calls must stay
     * the same on every pass so that each read returns its own value.
     */
    public static final void AnimatedContentImpl(StateTransition transition, Modifier2 modifier,
            Transform transitionSpec, ContentAlignment contentAlignment, Transform contentKey,
            Transform specResolver, AnimatedContentBody content, UiComposer composer, int changed) {
        composer.startRestartGroup(1935038908);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(transitionSpec) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(contentAlignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(contentKey) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(specResolver) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        // Same check as in AnimatedContent: bit 0 plus the unchanged bits of all seven slots,
        // compared with the all-unchanged pattern 0x92492.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            LayoutDirectionHolder layoutDirection = (LayoutDirectionHolder) composer.consume(UiLocals.LAYOUT_DIRECTION);
            // transitionDirty == 4 means the composer reported a new transition object. In that
            // case the scope and the visible list are rebuilt from scratch instead of reused.
            int transitionDirty = dirty & 0xe;
            int transitionChanged = transitionDirty == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            EmptyValue empty = EmptyMarkerHolder.EMPTY;
            if (transitionChanged != 0 || remembered == empty) {
                remembered = new ContentTransitionScope(transition, contentAlignment);
                composer.updateRememberedValue(remembered);
            }
            ContentTransitionScope rootScope = (ContentTransitionScope) remembered;
            int transitionChangedForList = transitionDirty == 4 ? 1 : 0;
            Object rememberedList = composer.rememberedValue();
            if (transitionChangedForList != 0 || rememberedList == empty) {
                // The list starts with only the transition's current state; later steps in each
                // pass append pending and target states.
                Object[] initialItems = {transition.transitionState.getCurrentState()};
                ObservableList list = new ObservableList();
                rememberedList = list;
                list.addAll(ArrayHelpers.asList(initialItems));
                composer.updateRememberedValue(rememberedList);
            }
            ObservableList currentlyVisible = (ObservableList) rememberedList;
            ObservableState pendingState = transition.pendingTargetState;
            ObservableState targetState = transition.targetState;
            TransitionStateHolder transitionState = transition.transitionState;
            // The content map is replaced by an empty one when the transition changes or the
            // pending target value differs from the previous pass. That empty map then fails the
            // containment check further down, which forces the per-item lambdas to be rebuilt.
            boolean mapChanged = transitionDirty == 4 | composer.changed(pendingState.getValue());
            Object rememberedMap = composer.rememberedValue();
            if (mapChanged || rememberedMap == empty) {
                long[] emptyGroup = ScatterMapDefaults.EMPTY_GROUP;
                rememberedMap = new ContentMap();
                composer.updateRememberedValue(rememberedMap);
            }
            ContentMap contentMap = (ContentMap) rememberedMap;
            // If the current state is no longer in the list, the list is reset to hold only that
            // state, so the current content is always among the emitted children.
            if (!currentlyVisible.contains(transitionState.getCurrentState())) {
                currentlyVisible.clear();
                currentlyVisible.add(transitionState.getCurrentState());
            }
            // Once the transition has settled, only the current content stays visible.
            if (Equality.areEqual(transitionState.getCurrentState(), targetState.getValue())
                    && pendingState.getValue() == null) {
                if (currentlyVisible.size() != 1
                        || !Equality.areEqual(currentlyVisible.get(0), transitionState.getCurrentState())) {
                    currentlyVisible.clear();
                    currentlyVisible.add(transitionState.getCurrentState());
                }
                if (contentMap.size != 1 || contentMap.containsKey(transitionState.getCurrentState())) {
                    contentMap.clear();
                }
                // The alignment is copied into the scope only while the transition is settled, so
                // a new alignment never moves content in the middle of a transition.
                rootScope.contentAlignment = contentAlignment;
            }
            Object pendingValue = pendingState.getValue();
            // A pending target that differs from the current state is matched by content key, not
            // by equality. An entry with the same key is replaced in place by the new value and
            // keeps its position; with no match, the value is appended. Example: if contentKey
            // maps A1 and A2 to the same key, list [A1, B] with pending A2 becomes [A2, B].
            if (pendingValue != null && !pendingValue.equals(transitionState.getCurrentState())) {
                ListIterator iterator = currentlyVisible.listIterator();
                int index = 0;
                // index counts the entries before the first key match and becomes -1 when the
                // iterator runs out, which works like indexOf with a key comparison.
                while (true) {
                    StateListIterator listIterator = (StateListIterator) iterator;
                    if (!listIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Equality.areEqual(contentKey.invoke(listIterator.next()), contentKey.invoke(pendingValue))) {
                        break;
                    }
                    index++;
                }
                if (index == -1) {
                    currentlyVisible.add(pendingValue);
                } else if (!Equality.areEqual(currentlyVisible.get(index), pendingValue)) {
                    currentlyVisible.set(index, pendingValue);
                }
            }
            // The target content is moved to the end of the list so it is drawn on top.
            if (!Equality.areEqual(transitionState.getCurrentState(), targetState.getValue())) {
                ListIterator iterator = currentlyVisible.listIterator();
                int index = 0;
                while (true) {
                    StateListIterator listIterator = (StateListIterator) iterator;
                    if (!listIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Equality.areEqual(contentKey.invoke(listIterator.next()),
                            contentKey.invoke(targetState.getValue()))) {
                        break;
                    }
                    index++;
                }
                // An absent target is appended. A present target is removed and added again when
                // its value differs or it is not already last. Example: list [B, A] with target A
                // finds index 1, which equals size - 1, so nothing moves; list [A, B] finds index
                // 0, so it becomes [B, A].
                if (index == -1) {
                    currentlyVisible.add(targetState.getValue());
                } else if (!Equality.areEqual(currentlyVisible.get(index), targetState.getValue())
                        || index != currentlyVisible.size() - 1) {
                    Equality.areEqual(targetState.getValue(), currentlyVisible.get(index));
                    currentlyVisible.remove(index);
                    currentlyVisible.add(targetState.getValue());
                }
            }
            // The spec request pairs the scope with the target and pending values. It is rebuilt
            // only when the pending value changes, and it is stored as null while there is no
            // pending target.
            Object pendingTarget = pendingState.getValue();
            boolean pendingChanged = composer.changed(pendingTarget);
            Object rememberedRequest = composer.rememberedValue();
            if (pendingChanged || rememberedRequest == empty) {
                if (pendingTarget != null) {
                    rememberedRequest = new TransitionSpecRequest(rootScope, targetState.getValue(), pendingTarget);
                } else {
                    rememberedRequest = null;
                }
                composer.updateRememberedValue(rememberedRequest);
            }
            TransitionSpecRequest specRequest = (TransitionSpecRequest) rememberedRequest;
            boolean resolverChanged = composer.changed(specRequest) | (dirty & 0x70000) == 131072;
            Object rememberedResolved = composer.rememberedValue();
            if (resolverChanged || rememberedResolved == empty) {
                if (specRequest != null && specResolver.invoke(specRequest) != null) {
                    io.sentry.d2.e();
                    return;
                }
                composer.updateRememberedValue(null);
                rememberedResolved = null;
            }
            if (rememberedResolved != null) {
                io.sentry.d2.e();
                return;
            }
            // The map is reused only when it already holds lambdas for the target, the current
            // state and any pending value; otherwise it is cleared and refilled with one lambda
            // per visible entry. Both branches open a replace group with their own key and close
            // it, so switching branches swaps that group instead of shifting the groups after it.
            if (contentMap.contains(targetState.getValue()) && contentMap.contains(transitionState.getCurrentState())
                    && (pendingTarget == null || contentMap.contains(pendingTarget))) {
                composer.startReplaceGroup(-297322234);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-302069574);
                contentMap.clear();
                int size = currentlyVisible.size();
                int index = 0;
                while (index < size) {
                    Object item = currentlyVisible.get(index);
                    // Each lambda captures its own item together with the shared transition, spec
                    // request, transitionSpec, scope, list and content body.
                    contentMap.put(item, ComposableLambdas.create(427839334, new AnimatedContentLambdas(item,
                            transition, specRequest, transitionSpec, rootScope, currentlyVisible, content), composer));
                    index++;
                }
                composer.end(false);
            }
            TransitionSegment segment = transition.getSegment();
            Object currentPending = pendingState.getValue();
            // The transform is computed by calling transitionSpec with the scope. It is cached
            // until the scope, the transition segment or the pending value changes, so each new
            // segment gets a freshly computed spec.
            boolean transformChanged = composer.changed(rootScope) | composer.changed(segment)
                    | composer.changed(currentPending);
            Object rememberedTransform = composer.rememberedValue();
            if (transformChanged || rememberedTransform == empty) {
                rememberedTransform = (ContentTransformSpec) transitionSpec.invoke(rootScope);
                composer.updateRememberedValue(rememberedTransform);
            }
            ContentTransformSpec contentTransform = (ContentTransformSpec) rememberedTransform;
            StateTransition scopeTransition = rootScope.transition;
            boolean scopeChanged = composer.changed(rootScope);
            Object rememberedFlag = composer.rememberedValue();
            // The size-animation flag is a mutable state remembered per scope and starts as false.
            if (scopeChanged || rememberedFlag == empty) {
                rememberedFlag = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFlag);
            }
            MutableValue animateSize = (MutableValue) rememberedFlag;
            // rememberUpdatedState keeps the latest sizeTransform readable through one state
            // object, so the size modifier can read a newer transform without being rebuilt.
            MutableValue sizeTransform = StateFactory.rememberUpdatedState(contentTransform.sizeTransform, composer);
            // The flag drops to false once the scope's transition has settled. It turns true only
            // while the transition is running and a size transform is present. Otherwise it keeps
            // its last value, so a run whose size transform becomes null midway goes on animating
            // size until it settles.
            if (Equality.areEqual(scopeTransition.transitionState.getCurrentState(),
                    scopeTransition.targetState.getValue())) {
                animateSize.setValue(Boolean.FALSE);
            } else if (sizeTransform.getValue() != null) {
                animateSize.setValue(Boolean.TRUE);
            }
            boolean shouldAnimateSize = (Boolean) animateSize.getValue();
            Modifier2 sizeModifier = ModifierCompanion.INSTANCE;
            DeferredAnimationHolder sizeAnimation;
            // A deferred animation over the scope's transition with the int-size converter is
            // created only while the flag is true; otherwise sizeAnimation stays null and that
            // null is passed to AnimatedSizeModifier.
            if (shouldAnimateSize) {
                composer.startReplaceGroup(1353077497);
                sizeAnimation = TransitionHelpers.createDeferredAnimation(rootScope.transition,
                        VectorConverters.INT_SIZE, null, composer, 0, 2);
                boolean animationChanged = composer.changed(sizeAnimation);
                Object rememberedModifier = composer.rememberedValue();
                if (animationChanged || rememberedModifier == empty) {
                    SizeTransformSpec currentSizeTransform = (SizeTransformSpec) sizeTransform.getValue();
                    rememberedModifier = resetGraphicsLayer(sizeModifier);
                    composer.updateRememberedValue(rememberedModifier);
                }
                sizeModifier = (Modifier2) rememberedModifier;
                composer.end(false);
            } else {
                composer.startReplaceGroup(1353343539);
                composer.end(false);
                sizeAnimation = null;
            }
            // The caller's modifier comes first. Next comes the remembered layer modifier, or the
            // plain companion when size is not animated. Last is the size modifier built from the
            // animation, the size-transform state and the scope.
            Modifier2 contentModifier = modifier
                    .then(sizeModifier.then(new AnimatedSizeModifier<>(sizeAnimation, sizeTransform, rootScope)));
            Object rememberedPolicy = composer.rememberedValue();
            // The measure policy is created with the scope on the first composition and then
            // reused from the slot table.
            if (rememberedPolicy == empty) {
                rememberedPolicy = new ContentMeasurePolicy(rootScope);
                composer.updateRememberedValue(rememberedPolicy);
            }
            ContentMeasurePolicy measurePolicy = (ContentMeasurePolicy) rememberedPolicy;
            // The compound key hash of this position is folded to an int and handed to the node
            // below.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ComposeHelpers.materializeModifier(composer, contentModifier);
            UiNodeDefaults.INSTANCE.getClass();
            // Node emission works in this order: startReusableNode, then create the node on first
            // insertion or reuse the existing one, then push the measure policy, composition
            // locals, key hash and modifier. The matching end(true) at the close of this branch
            // ends the node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, localMap);
            Integer hash = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // Here the key hash is applied only while inserting, whereas the row composables in
            // this class set it through NodeUpdater.set on every pass.
            if (composer.inserting) {
                composer.apply(setKeyHash, hash);
            }
            NodeUpdater.reconcileKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            composer.startReplaceGroup(758586195);
            int size = currentlyVisible.size();
            // Each child sits in a movable group keyed by contentKey(item), so an entry keeps its
            // composition state when its position in the list changes. An item with no lambda in
            // the map gets an empty replace group, which keeps the group structure the same either
            // way.
            for (int index = 0; index < size; index++) {
                Object item = currentlyVisible.get(index);
                composer.startMovableGroup(1420119555, contentKey.invoke(item));
                TwoArgContent itemContent = (TwoArgContent) contentMap.get(item);
                if (itemContent == null) {
                    composer.startReplaceGroup(1074069702);
                } else {
                    composer.startReplaceGroup(1420120731);
                    itemContent.invoke(composer, 0);
                }
                composer.end(false);
                composer.end(false);
            }
            // Closes the replace group around the children, then closes the layout node itself.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // This restart block also captures specResolver, so a re-run keeps the resolver that
        // TransitionAnimatedContent passed in.
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new AnimatedContentImplRestart(transition, modifier, transitionSpec, contentAlignment,
                    contentKey, specResolver, content, changed);
        }
    }

    /**
     * Icon button tagged for tests. Here, enabled only chooses the icon tint, primary or disabled;
     * it is not passed to the button call.
     */
    public static final void EditButton(boolean enabled, Callback onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(-1306030720);
        // enabled sits in slot 0 (4 or 2) and onClick in slot 1 (32 or 16). 0x13 masks bit 0 and
        // both unchanged bits, and 18 (0x12) is the all-unchanged pattern.
        int dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            long tint = enabled ? ColorPalette.PRIMARY : ColorPalette.DISABLED;
            // dirty >> 3 & 0xe moves the onClick slot down to slot 0, where iconButton takes its
            // click callback. For example, a changed onClick gives 32 >> 3 = 4.
            ButtonHelpers.iconButton(onClick,
                    TestTagKt.testTag(ModifierCompanion.INSTANCE, "NotificationsScreenTestTags.EditButton"), false,
                    null, null, ComposableLambdas.create(2063009950, new EditIconContent(tint), composer), composer,
                    dirty >> 3 & 0xe | 0x180030, 60);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new EditButtonRestart(enabled, onClick, changed);
        }
    }

    /**
     * Full-width row with a select-all button and a delete button spread apart. Select-all stays
     * enabled unless an operation is in progress, and its label resource switches on anySelected.
     * Delete is enabled only when something is selected and nothing is in progress.
     */
    public static final void SelectAndDeleteButtons(boolean anySelected, boolean inProgress, Callback onDelete,
            Callback onSelectAll, UiComposer composer, int changed) {
        composer.startRestartGroup(1093427318);
        int dirty = changed | (composer.changedBoolean(anySelected) ? 4 : 2)
                | (composer.changedBoolean(inProgress) ? 32 : 16) | (composer.changedInstance(onDelete) ? 256 : 128)
                | (composer.changedInstance(onSelectAll) ? 2048 : 1024);
        // 0x493 covers bit 0 and the four unchanged bits; 1170 is 0x492, the pattern where every
        // slot reads unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            int labelRes = anySelected ? 2131755763 : 2131755762;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 rowModifier = PaddingModifiers.paddingSymmetric(
                    androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0F), 12.0F, 0.0F, 2);
            RowPolicy measurePolicy = RowHelpers.rowMeasurePolicy(Arrangement2.SPACE_BETWEEN, ViewModelKey.TOP,
                    composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ComposeHelpers.materializeModifier(composer, rowModifier);
            UiNodeDefaults.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, localMap);
            Integer hash = keyHash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hash);
            NodeUpdater.reconcileKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            // Both buttons get the same explicit 16, 8, 16, 8 insets, built as separate objects.
            InsetValues selectAllPadding = new InsetValues(16.0F, 8.0F, 16.0F, 8.0F);
            InsetValues defaultPadding = ButtonStyleDefaults.CONTENT_PADDING;
            // The select-all colors use the theme's primary color at half alpha as their second
            // color, read from the color-scheme local at composition time.
            ButtonColorSet selectAllColors = ButtonStyleDefaults.colors(0L, ColorHelpers.withAlpha(0.5F,
                    ((AppColorScheme) composer.consume(ThemeLocals.COLOR_SCHEME)).primary), composer, 7);
            // dirty >> 9 & 0xe brings the onSelectAll slot (bits 10 to 12) down to slot 0 for the
            // button's click parameter; for example, 1024 for an unchanged callback becomes 2.
            ButtonHelpers2.button(onSelectAll,
                    TestTagKt.testTag(modifierCompanion, "NotificationsScreenTestTags.SelectAllButton"), !inProgress,
                    null, selectAllColors, null, selectAllPadding,
                    ComposableLambdas.create(-1987545120, new SelectAllLabel(labelRes, (byte) 0), composer), composer,
                    dirty >> 9 & 0xe | 0x30180030, 296);
            InsetValues deletePadding = new InsetValues(16.0F, 8.0F, 16.0F, 8.0F);
            long containerColor = ColorPalette.ERROR;
            long baseColor;
            // When nothing is selected, the container color itself is faded to half alpha; the
            // second color is always the full error color at half alpha. Example: with anySelected
            // false, both colors are ERROR at alpha 0.5; with anySelected true, the container is
            // full ERROR.
            if (anySelected) {
                baseColor = containerColor;
            } else {
                long fadedColor = ColorHelpers.withAlpha(0.5F, containerColor);
                baseColor = containerColor;
                containerColor = fadedColor;
            }
            ButtonColorSet deleteColors = ButtonStyleDefaults.colors(containerColor,
                    ColorHelpers.withAlpha(0.5F, baseColor), composer, 5);
            boolean deleteEnabled = anySelected && !inProgress;
            // dirty >> 6 & 0xe brings the onDelete slot (bits 7 to 9) down to slot 0; for example,
            // a changed callback at 256 becomes 4.
            ButtonHelpers2.button(onDelete,
                    TestTagKt.testTag(modifierCompanion, "NotificationsScreenTestTags.DeleteButton"), deleteEnabled,
                    null, deleteColors, null, deletePadding, DeleteButtonContent.INSTANCE, composer,
                    dirty >> 6 & 0xe | 0x30180030, 296);
            // end(true) closes the row node opened by startReusableNode; both buttons are its
            // children.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new SelectDeleteRestart(anySelected, inProgress, onDelete, onSelectAll, changed,
                    (byte) 0);
        }
    }

    /**
     * Lazy column of paged notification items. A launched effect, keyed on the list state and on
     * the scroll request's target and animate flag, runs ListScrollEffect with the list state, the
     * screen state and onScrollHandled. The item content lambda is rebuilt only when the paged
     * items, the state or any callback changes.
     */
    public static final void NotificationList(ScreenState state, ListScrollState listState, Transform onEditClick,
            Transform onToggleSelect, Callback onScrollHandled, Transform onSwipe, Transform onConfirmDismiss,
            TwoArgContent onScroll, Transform footer, UiComposer composer, int changed) {
        composer.startRestartGroup(-52963689);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(listState) ? 32 : 16)
                | (composer.changedInstance(onEditClick) ? 256 : 128)
                | (composer.changedInstance(onToggleSelect) ? 2048 : 1024)
                | (composer.changedInstance(onScrollHandled) ? 16384 : 8192)
                | (composer.changedInstance(onSwipe) ? 131072 : 65536)
                | (composer.changedInstance(onConfirmDismiss) ? 1048576 : 524288)
                | (composer.changedInstance(onScroll) ? 8388608 : 4194304)
                | (composer.changedInstance(footer) ? 67108864 : 33554432);
        // 0x2492493 covers bit 0 and the unchanged bits of all nine slots; 38347922 is 0x2492492,
        // the pattern where every slot reads unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            ScrollRequest scrollRequest = state.scrollRequest;
            ScrollTarget target = scrollRequest.target;
            Boolean animate = scrollRequest.animate;
            int listStateDirty = dirty & 0x70;
            int stateDirty = dirty & 0xe;
            // The effect object is rebuilt when the list-state slot reads changed, when the state
            // changed, or when the onScrollHandled slot reads changed. For state, the composer is
            // asked again when its slot did not already read changed.
            int effectChanged = (listStateDirty == 32 ? 1 : 0)
                    | (stateDirty != 4 && !composer.changedInstance(state) ? 0 : 1);
            int scrollHandledDirty = dirty & 0xe000;
            int effectKeysChanged = effectChanged | (scrollHandledDirty == 16384 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            EmptyValue empty = EmptyMarkerHolder.EMPTY;
            if (effectKeysChanged != 0 || remembered == empty) {
                remembered = new ListScrollEffect(listState, state, onScrollHandled, null, (byte) 21);
                composer.updateRememberedValue(remembered);
            }
            // The launch keys are listState, target and animate, so a new scroll request restarts
            // the effect even when the effect object itself is reused.
            LaunchedEffects.launchedEffect3(listState, target, animate, (TwoArgContent) remembered, composer);
            // state.items is collected into a PagedItems object here, and that object is one of
            // the keys of the content lambda below.
            PagedItems items = PagingItems.collect(state.items, composer, 0);
            InsetValues contentPadding = PaddingModifiers.paddingValues(0.0F, 8.0F, 1);
            Modifier2 listModifier = TestTagKt.testTag(ModifierCompanion.INSTANCE,
                    "NotificationsScreenTestTags.ListView");
            // Each (dirty & mask) == value term is true when that callback's slot reads changed;
            // for example, (dirty & 0x380) == 256 covers onEditClick. So a changed callback, a new
            // items object or a changed state rebuilds the content lambda.
            boolean contentChanged = composer.changed(items) | (stateDirty == 4 || composer.changedInstance(state))
                    | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048 | (0x70000 & dirty) == 131072
                    | (0x380000 & dirty) == 1048576 | (0x1c00000 & dirty) == 8388608
                    | (dirty & 0xe000000) == 67108864 | scrollHandledDirty == 16384;
            Object rememberedContent = composer.rememberedValue();
            if (contentChanged || rememberedContent == empty) {
                NotificationListContent listContent = new NotificationListContent(items, state, onEditClick,
                        onToggleSelect, onSwipe, onConfirmDismiss, onScroll, footer, onScrollHandled);
                composer.updateRememberedValue(listContent);
                rememberedContent = listContent;
            }
            // listStateDirty passes the list-state slot through as it is, since listState is slot
            // 1 here as well. 0x186 writes 0b11 into slots 0 and 2 because the modifier and the
            // content padding are fixed values.
            LazyLists.lazyColumn(listModifier, listState, contentPadding, null, null, null, false, null,
                    (Transform) rememberedContent, composer, listStateDirty | 0x186, 504);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new NotificationListRestart(state, listState, onEditClick, onToggleSelect,
                    onScrollHandled, onSwipe, onConfirmDismiss, onScroll, footer, changed);
        }
    }

    /**
     * Route-level composable. It obtains the logbook view model when none was supplied, collects
     * its UI state, builds every callback the screen needs and shows NotificationsScreen. Then,
     * when the state holds them, it shows the error report, the loading dialog and the
     * notification sheet. It ends by wiring launched effects for view-model events and scroll
     * position, plus a lifecycle effect.
     */
    public static final void NotificationsRoute(NavigationController navigator, SuspendCallback snackbarHost,
            LogbookViewModel viewModel, UiComposer composer, int changed) {
        // getClass() throws NullPointerException when snackbarHost is null, so a null host fails
        // before any group is started.
        snackbarHost.getClass();
        composer.startRestartGroup(-781285033);
        // 0x80 fills the view-model slot (bits 7 to 9) with its unchanged value, so the view model
        // never forces a re-run by itself.
        int dirty = changed | (composer.changedInstance(navigator) ? 4 : 2)
                | (composer.changed(snackbarHost) ? 32 : 16) | 0x80;
        LogbookViewModel usedViewModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Default-parameter section. If bit 0 of changed is set and the composer reports
            // defaults as still valid, the passed view model is kept and the defaults group is
            // skipped. Otherwise the view model is obtained from the current store owner through
            // the default factory and creation extras. Both paths clear the view-model slot in
            // resolvedDirty.
            composer.startDefaults();
            int resolvedDirty;
            LogbookViewModel resolvedViewModel;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedDirty = dirty & ~0x380;
                resolvedViewModel = viewModel;
            } else {
                StoreOwner owner = ViewModelOwners.current(composer);
                // Without a store owner there is nowhere to obtain the view model from, so the
                // failure helper is called with the message and this route returns.
                if (owner == null) {
                    CoroutineErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = FactoryResolver.resolveFactory(ViewModelResolver.defaultFactory(owner),
                        composer);
                CreationExtrasHolder extras = ViewModelResolver.defaultCreationExtras(owner);
                resolvedViewModel = (LogbookViewModel) ViewModelLoader.obtain(
                        ViewModelClassRef.of(LogbookViewModel.class), owner, factory, extras, composer);
                resolvedDirty = dirty & ~0x380;
            }
            composer.endDefaults();
            // The UI state is collected with the lifecycle helper. Every later read goes through
            // uiState.getValue(), so the screen, dialogs and sheet use the value current in this
            // composition.
            ValueState uiState = StateCollector.collectWithLifecycle(resolvedViewModel.getUiState(), composer, 8, 3);
            LogbookFilter backFilter = LogbookFilter.BACK;
            boolean changedBack = composer.changed(resolvedViewModel);
            Object rememberedBack = composer.rememberedValue();
            EmptyValue empty = EmptyMarkerHolder.EMPTY;
            // Each callback below is remembered with the view model as its only key. All of them
            // are rebuilt together when a different view-model instance arrives and are reused
            // otherwise. The FilterSelectAction ones carry a LogbookFilter value; the others carry
            // a byte argument.
            if (changedBack || rememberedBack == empty) {
                rememberedBack = new FilterSelectAction(resolvedViewModel, backFilter, (byte) 1);
                composer.updateRememberedValue(rememberedBack);
            }
            Callback backAction = (Callback) rememberedBack;
            boolean changedEdit = composer.changed(resolvedViewModel);
            Object rememberedEdit = composer.rememberedValue();
            if (changedEdit || rememberedEdit == empty) {
                rememberedEdit = new ViewModelActions(resolvedViewModel, (byte) 0);
                composer.updateRememberedValue(rememberedEdit);
            }
            Transform editClick = (Transform) rememberedEdit;
            LogbookFilter editAllFilter = LogbookFilter.EDIT_ALL;
            boolean changedEditAll = composer.changed(resolvedViewModel);
            Object rememberedEditAll = composer.rememberedValue();
            if (changedEditAll || rememberedEditAll == empty) {
                rememberedEditAll = new FilterSelectAction(resolvedViewModel, editAllFilter, (byte) 1);
                composer.updateRememberedValue(rememberedEditAll);
            }
            Callback editAllAction = (Callback) rememberedEditAll;
            LogbookFilter selectAllFilter = LogbookFilter.SELECT_ALL;
            boolean changedSelectAll = composer.changed(resolvedViewModel);
            Object rememberedSelectAll = composer.rememberedValue();
            if (changedSelectAll || rememberedSelectAll == empty) {
                rememberedSelectAll = new FilterSelectAction(resolvedViewModel, selectAllFilter, (byte) 1);
                composer.updateRememberedValue(rememberedSelectAll);
            }
            Callback selectAllAction = (Callback) rememberedSelectAll;
            LogbookFilter confirmFilter = LogbookFilter.CONFIRM_DIALOG;
            boolean changedConfirm = composer.changed(resolvedViewModel);
            Object rememberedConfirm = composer.rememberedValue();
            if (changedConfirm || rememberedConfirm == empty) {
                rememberedConfirm = new FilterSelectAction(resolvedViewModel, confirmFilter, (byte) 1);
                composer.updateRememberedValue(rememberedConfirm);
            }
            Callback confirmAction = (Callback) rememberedConfirm;
            LogbookFilter dismissFilter = LogbookFilter.DISMISS_DIALOG;
            boolean changedDismiss = composer.changed(resolvedViewModel);
            Object rememberedDismissAction = composer.rememberedValue();
            if (changedDismiss || rememberedDismissAction == empty) {
                rememberedDismissAction = new FilterSelectAction(resolvedViewModel, dismissFilter, (byte) 1);
                composer.updateRememberedValue(rememberedDismissAction);
            }
            Callback dismissAction = (Callback) rememberedDismissAction;
            LogbookFilter refreshFilter = LogbookFilter.REFRESH;
            boolean changedRefresh = composer.changed(resolvedViewModel);
            Object rememberedRefresh = composer.rememberedValue();
            if (changedRefresh || rememberedRefresh == empty) {
                rememberedRefresh = new FilterSelectAction(resolvedViewModel, refreshFilter, (byte) 1);
                composer.updateRememberedValue(rememberedRefresh);
            }
            Callback refreshAction = (Callback) rememberedRefresh;
            LogbookFilter clearSelectionFilter = LogbookFilter.CLEAR_SELECTION;
            boolean changedClearSelection = composer.changed(resolvedViewModel);
            Object rememberedClearSelection = composer.rememberedValue();
            if (changedClearSelection || rememberedClearSelection == empty) {
                rememberedClearSelection = new FilterSelectAction(resolvedViewModel, clearSelectionFilter, (byte) 1);
                composer.updateRememberedValue(rememberedClearSelection);
            }
            Callback clearSelectionAction = (Callback) rememberedClearSelection;
            boolean changedToggle = composer.changed(resolvedViewModel);
            Object rememberedToggle = composer.rememberedValue();
            if (changedToggle || rememberedToggle == empty) {
                rememberedToggle = new ViewModelActions(resolvedViewModel, (byte) 1);
                composer.updateRememberedValue(rememberedToggle);
            }
            Transform toggleSelect = (Transform) rememberedToggle;
            LogbookFilter clickFilter = LogbookFilter.CLICK;
            boolean changedClick = composer.changed(resolvedViewModel);
            Object rememberedClick = composer.rememberedValue();
            if (changedClick || rememberedClick == empty) {
                rememberedClick = new FilterSelectAction(resolvedViewModel, clickFilter, (byte) 1);
                composer.updateRememberedValue(rememberedClick);
            }
            Callback clickAction = (Callback) rememberedClick;
            boolean changedSwipe = composer.changed(resolvedViewModel);
            Object rememberedSwipe = composer.rememberedValue();
            if (changedSwipe || rememberedSwipe == empty) {
                rememberedSwipe = new ViewModelActions(resolvedViewModel, (byte) 2);
                composer.updateRememberedValue(rememberedSwipe);
            }
            Transform swipe = (Transform) rememberedSwipe;
            boolean changedConfirmDismiss = composer.changed(resolvedViewModel);
            Object rememberedConfirmDismiss = composer.rememberedValue();
            if (changedConfirmDismiss || rememberedConfirmDismiss == empty) {
                rememberedConfirmDismiss = new ViewModelActions(resolvedViewModel, (byte) 3);
                composer.updateRememberedValue(rememberedConfirmDismiss);
            }
            Transform confirmDismiss = (Transform) rememberedConfirmDismiss;
            boolean changedScroll = composer.changed(resolvedViewModel);
            Object rememberedScroll = composer.rememberedValue();
            if (changedScroll || rememberedScroll == empty) {
                rememberedScroll = new ViewModelTwoArgAction(resolvedViewModel, (byte) 6);
                composer.updateRememberedValue(rememberedScroll);
            }
            TwoArgContent scroll = (TwoArgContent) rememberedScroll;
            boolean changedFooter = composer.changed(resolvedViewModel);
            Object rememberedFooter = composer.rememberedValue();
            if (changedFooter || rememberedFooter == empty) {
                rememberedFooter = new ViewModelActions(resolvedViewModel, (byte) 4);
                composer.updateRememberedValue(rememberedFooter);
            }
            Transform footer = (Transform) rememberedFooter;
            Object[] noInputs = new Object[0];
            // The list state goes through the saveable helper with ListScrollState.SAVER and an
            // empty input array, so no input change resets it. Its initializer object is
            // remembered once.
            StateSaver saver = ListScrollState.SAVER;
            Object rememberedInit = composer.rememberedValue();
            if (rememberedInit == empty) {
                rememberedInit = new StateFactories((byte) 28);
                composer.updateRememberedValue(rememberedInit);
            }
            ListScrollState listState = (ListScrollState) SaveableHelpers.rememberSaveableWithSaver(noInputs, saver,
                    (Callback) rememberedInit, composer, 384);
            // The callbacks passed here are the remembered instances above, so recomposing this
            // route with the same view model hands NotificationsScreen the same callback objects.
            NotificationsScreen((ScreenState) uiState.getValue(), listState, backAction, refreshAction, editClick,
                    editAllAction, selectAllAction, toggleSelect, clearSelectionAction, clickAction, swipe,
                    confirmDismiss, scroll, footer, composer, 8);
            ErrorState error = ((ScreenState) uiState.getValue()).error;
            // An error in the state is reported together with a dismiss action built from the
            // snackbar host. That action is rebuilt only when the snackbar slot of resolvedDirty
            // reads changed (32).
            if (error != null) {
                // Each conditional part opens a replace group with its own key in both the present
                // and the absent branch, so showing or hiding it swaps one group rather than
                // shifting the groups that follow.
                composer.startReplaceGroup(-831719885);
                Throwable throwable = error.throwable;
                int hostChanged = (resolvedDirty & 0x70) != 32 ? 0 : 1;
                Object rememberedErrorDismiss = composer.rememberedValue();
                if (hostChanged != 0 || rememberedErrorDismiss == empty) {
                    rememberedErrorDismiss = new ErrorDismissAction(snackbarHost, null, (byte) 8);
                    composer.updateRememberedValue(rememberedErrorDismiss);
                }
                ErrorReporter.report(throwable, null, (SuspendCallback) rememberedErrorDismiss, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-831573813);
                composer.end(false);
            }
            Loading loading = ((ScreenState) uiState.getValue()).loading;
            if (loading != null) {
                composer.startReplaceGroup(-831442001);
                // The loading type's ordinal picks the dialog. 0 shows a confirm dialog wired to
                // confirmAction and dismissAction. 1 to 3 show information dialogs that only get
                // dismissAction. Any other ordinal throws through noBranchMatched. Ordinals 1 and
                // 3 share the same title resource.
                int ordinal = loading.type.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw ComposeErrors.noBranchMatched(804463283, composer, false);
                            }
                            composer.startReplaceGroup(-830239139);
                            MaterialHelpers.infoDialog(Resources2.string(2131755815, composer),
                                    Resources2.string(2131755567, composer), null, dismissAction, null, null, null,
                                    composer, 0, 116);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-830582650);
                            MaterialHelpers.infoDialog(Resources2.string(2131755637, composer),
                                    Resources2.string(2131755853, composer), null, dismissAction, null, null, null,
                                    composer, 0, 116);
                            composer.end(false);
                        }
                    } else {
                        composer.startReplaceGroup(-830901268);
                        MaterialHelpers.infoDialog(Resources2.string(2131755815, composer),
                                Resources2.string(2131755510, composer), null, dismissAction, null, null, null,
                                composer, 0, 116);
                        composer.end(false);
                    }
                } else {
                    composer.startReplaceGroup(-831382016);
                    MaterialHelpers.confirmDialog(Resources2.string(2131755767, composer),
                            Resources2.string(2131755766, composer), Resources2.string(2131755884, composer), null,
                            confirmAction, dismissAction, null, null, null, composer, 0, 456);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-829963797);
                composer.end(false);
            }
            Notification2Info notificationInfo = ((ScreenState) uiState.getValue()).notificationInfo;
            if (notificationInfo != null) {
                composer.startReplaceGroup(-829845253);
                NotificationItem item = notificationInfo.item;
                String title;
                String message;
                // Title and message come from the item, and both are null when the notification
                // info carries no item.
                if (item != null) {
                    title = item.title;
                    message = item.message;
                } else {
                    message = null;
                    title = null;
                }
                NotificationCategory category;
                if (item != null) {
                    NotificationType type = item.type;
                    NotificationType.COMPANION.getClass();
                    // Type ordinals map to categories: 0 and 2 to OVERDUE, 1 to TODAY, 3 and 5 to
                    // RECORD, 4 and 6 to SIGNATURE. Any other type becomes CORRECTIVE_ACTION only
                    // if CORRECTIVE_TYPES contains it; otherwise the category stays null.
                    switch (type.ordinal()) {
                        case 0:
                        case 2:
                            category = NotificationCategory.OVERDUE;
                            break;
                        case 1:
                            category = NotificationCategory.TODAY;
                            break;
                        case 3:
                        case 5:
                            category = NotificationCategory.RECORD;
                            break;
                        case 4:
                        case 6:
                            category = NotificationCategory.SIGNATURE;
                            break;
                        default:
                            category = NotificationType.CORRECTIVE_TYPES.contains(type)
                                    ? NotificationCategory.CORRECTIVE_ACTION : null;
                            break;
                    }
                } else {
                    category = null;
                }
                // The sheet gets the whole info plus the derived title, message and category,
                // together with the shared dismissAction.
                Redux.notificationSheet(notificationInfo, title, message, category, dismissAction, composer, 8);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-829491605);
                composer.end(false);
            }
            // Events are collected into a state, and the current event value is the effect key.
            // Each new event therefore restarts NavigationEffect with the events state, the view
            // model, the navigator and the list state.
            MutableValue events = StateCollector.collect(resolvedViewModel.getEvents(), composer);
            Object eventValue = events.getValue();
            LaunchedEffects.launchedEffect(
                    new NavigationEffect(events, usedViewModel = resolvedViewModel, null, navigator, listState),
                    composer, eventValue);
            Object rememberedDerived = composer.rememberedValue();
            if (rememberedDerived == empty) {
                // The derived scroll state is remembered once with no key, so it keeps the
                // listState captured on the first composition.
                rememberedDerived = DerivedStates.derivedStateOf(new ScrollStateDerivation(listState, (byte) 4));
                composer.updateRememberedValue(rememberedDerived);
            }
            ValueState scrollState = (ValueState) rememberedDerived;
            boolean viewModelChanged = composer.changedInstance(usedViewModel);
            Object rememberedScrollEffect = composer.rememberedValue();
            if (viewModelChanged || rememberedScrollEffect == empty) {
                // ScrollEffect takes the derived scroll state and the view model. It is rebuilt
                // when the view-model instance changes and is launched with listState as its key.
                rememberedScrollEffect = new ScrollEffect(scrollState, usedViewModel, null, (byte) 29);
                composer.updateRememberedValue(rememberedScrollEffect);
            }
            LaunchedEffects.launchedEffect((TwoArgContent) rememberedScrollEffect, composer, listState);
            Object[] noSavedInputs = new Object[0];
            Object rememberedFactory = composer.rememberedValue();
            if (rememberedFactory == empty) {
                rememberedFactory = new StateFactories((byte) 27);
                composer.updateRememberedValue(rememberedFactory);
            }
            // A saveable flag made by the remembered factory. Together with the view model it keys
            // the lifecycle observer, which is rebuilt when either one changes and is registered
            // through lifecycleEffect.
            MutableValue savedFlag = (MutableValue) SaveableHelpers.rememberSaveable(noSavedInputs,
                    (Callback) rememberedFactory, composer, 48);
            boolean observerChanged = composer.changedInstance(usedViewModel) | composer.changed(savedFlag);
            Object rememberedObserver = composer.rememberedValue();
            if (observerChanged || rememberedObserver == empty) {
                rememberedObserver = new LifecycleObserverFactory(usedViewModel, savedFlag, (byte) 26);
                composer.updateRememberedValue(rememberedObserver);
            }
            LifecycleEffects.lifecycleEffect(null, (Transform) rememberedObserver, composer, 6);
        } else {
            composer.skipToGroupEnd();
            // On skip, the passed view model is what the restart block captures.
            usedViewModel = viewModel;
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new NotificationsRouteRestart(navigator, snackbarHost, usedViewModel, changed,
                    (byte) 22);
        }
    }

    /**
     * Stateless screen. It checks every argument for null, then renders the shared scaffold with
     * the title, a 24 sp title size, the refresh callback, the progress flag from the state and a
     * root test tag. It also passes a top bar built from the state and popBackStack, and a content
     * lambda that receives the list state and the remaining callbacks.
     */
    public static final void NotificationsScreen(ScreenState state, ListScrollState pagerController,
            Callback popBackStack, Callback onRefresh, Transform onEditClick, Callback onEditAllClick,
            Callback onSelectAllClick, Transform onToggleSelect, Callback onClearSelectionClick, Callback onClick,
            Transform onSwipe, Transform onConfirmDismiss, TwoArgContent onScroll, Transform footer,
            UiComposer composer, int changed) {
        // Each getClass() throws NullPointerException on a null argument, so all fourteen
        // arguments are checked before the restart group starts.
        state.getClass();
        pagerController.getClass();
        popBackStack.getClass();
        onRefresh.getClass();
        onEditClick.getClass();
        onEditAllClick.getClass();
        onSelectAllClick.getClass();
        onToggleSelect.getClass();
        onClearSelectionClick.getClass();
        onClick.getClass();
        onSwipe.getClass();
        onConfirmDismiss.getClass();
        onScroll.getClass();
        footer.getClass();
        composer.startRestartGroup(-747858510);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(pagerController) ? 32 : 16)
                | (composer.changedInstance(popBackStack) ? 256 : 128)
                | (composer.changedInstance(onRefresh) ? 2048 : 1024)
                | (composer.changedInstance(onEditClick) ? 16384 : 8192)
                | (composer.changedInstance(onEditAllClick) ? 131072 : 65536)
                | (composer.changedInstance(onSelectAllClick) ? 1048576 : 524288)
                | (composer.changedInstance(onToggleSelect) ? 8388608 : 4194304)
                | (composer.changedInstance(onClearSelectionClick) ? 67108864 : 33554432)
                | (composer.changedInstance(onClick) ? 536870912 : 268435456);
        // Fourteen parameters do not fit into the ten slots of one int, so the last four use
        // dirty1, again starting at bit 1; dirty1 has no bit 0 of its own.
        int dirty1 = (composer.changedInstance(onSwipe) ? 4 : 2)
                | (composer.changedInstance(onConfirmDismiss) ? 32 : 16)
                | (composer.changedInstance(onScroll) ? 256 : 128) | (composer.changedInstance(footer) ? 2048 : 1024);
        // The body is skipped only when all ten slots of dirty read unchanged with bit 0 clear and
        // all four slots of dirty1 read unchanged, which is 0x493 masked against 1170, that is
        // 0x492.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            String title = Resources2.string(2131755781, composer);
            long titleSize = Typography.sp(24);
            boolean showProgress = state.showProgress;
            // dirty & 0x1c00 forwards the onRefresh slot, which is slot 3 both here and in the
            // scaffold call. 0x186180 writes 0b11 into slots 2, 4 and 6: the title size, the
            // top-bar lambda and the test tag.
            ScaffoldHelpers.screenScaffold(null, title, titleSize, onRefresh,
                    ComposableLambdas.create(1229173556, new TopBarNavigation(state, popBackStack, (byte) 9), composer),
                    showProgress, "NotificationsScreenTestTags.Root", null, null, null, false, null, null,
                    ComposableLambdas.create(-945833756,
                            new NotificationsScreenContent(state, onClick, pagerController, onEditClick,
                                    onToggleSelect, onClearSelectionClick, onSwipe, onConfirmDismiss, onScroll,
                                    footer, onSelectAllClick, onEditAllClick),
                            composer),
                    composer, dirty & 0x1c00 | 0x186180, 24576, 16257);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new NotificationsScreenRestart(state, pagerController, popBackStack, onRefresh,
                    onEditClick, onEditAllClick, onSelectAllClick, onToggleSelect, onClearSelectionClick, onClick,
                    onSwipe, onConfirmDismiss, onScroll, footer, changed);
        }
    }

    /**
     * Full-width row with a label and a switch, centered vertically. Here modifier occupies slot
     * 0, checked slot 1 and onCheckedChange slot 2. Slot 0 is never filled from the composer, so
     * unless the caller's changed already carries its unchanged bit, (dirty & 0x93) cannot equal
     * 146 and the body always runs.
     */
    public static final void StatusMessage(int changed, Callback onCheckedChange, UiComposer composer,
            Modifier2 modifier, boolean checked) {
        composer.startRestartGroup(1298098052);
        int dirty = changed | (composer.changedBoolean(checked) ? 32 : 16)
                | (composer.changedInstance(onCheckedChange) ? 256 : 128);
        int unchanged = 0;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier2 rowModifier = androidx.compose.foundation.layout.b.d(modifier, 1.0F);
            VerticalAlignment centerVertically = ViewModelKey.CENTER_VERTICALLY;
            RowPolicy measurePolicy = RowHelpers.rowMeasurePolicy(Arrangement2.START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ComposeHelpers.materializeModifier(composer, rowModifier);
            UiNodeDefaults.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, localMap);
            Integer hash = keyHash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hash);
            NodeUpdater.reconcileKeyHash(composer);
            // Sets the row modifier and returns a weighted modifier for the label.
            WeightModifier labelModifier = LayoutSetup.setModifierAndWeight(composer, materialized,
                    NodeSetters.SET_MODIFIER, 1.0F, true);
            String label = Resources2.string(2131755769, composer);
            TextStyleSpec style;
            // The label text is drawn at 16 sp with medium font weight.
            style = new TextStyleSpec(0L, Typography.sp(16), FontWeights.MEDIUM, null, 0L, 0, 0L, null, 16777209);
            TextLabel.text(label, labelModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 12582912, 131068);
            // The switch callback wrapper is rebuilt only when the onCheckedChange slot reads
            // changed (256); otherwise the remembered wrapper is reused.
            int callbackChanged = (dirty & 0x380) == 256 ? 1 : unchanged;
            Object remembered = composer.rememberedValue();
            if (callbackChanged != 0 || remembered == EmptyMarkerHolder.EMPTY) {
                remembered = new SwitchChangeAction(onCheckedChange, (byte) 10);
                composer.updateRememberedValue(remembered);
            }
            Transform onChange = (Transform) remembered;
            long clear = ColorHelpers.CLEAR;
            long neutral = ColorPalette.NEUTRAL;
            long accent;
            // dirty >> 3 & 0xe moves the checked slot (bits 4 to 6) down to slot 0 for
            // switchControl. The color set reuses ACCENT, NEUTRAL and CLEAR in two groups of
            // arguments.
            SwitchHelpers.switchControl(checked, onChange, null, false,
                    MaterialHelpers.switchColors(0L, 0L, accent = ColorPalette.ACCENT, neutral, clear, accent,
                            neutral, clear, composer, 36751),
                    composer, dirty >> 3 & 0xe, 92);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new StatusMessageRestart(modifier, checked, onCheckedChange, changed, (byte) 1);
        }
    }

    /**
     * Calls graphicsLayer with zero for each float argument, the given shape and the boolean flag
     * set to true.
     */
    public static final Modifier2 applyShape(Modifier2 modifier, LayerShape shape) {
        return ShapeHelpers.graphicsLayer(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, shape, true, 0L, 0L,
                1042431);
    }

    /**
     * Same call as applyShape but with no shape and a different trailing int; AnimatedContentImpl
     * uses it for the modifier of its size animation.
     */
    public static final Modifier2 resetGraphicsLayer(Modifier2 modifier) {
        return ShapeHelpers.graphicsLayer(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, true, 0L, 0L,
                1044479);
    }

    /**
     * Builds a ContentTransformSpec from an enter spec and an exit spec, with null as the third
     * argument. AnimatedContentImpl reads the sizeTransform field of such specs to decide whether
     * size is animated.
     */
    public static final ContentTransformSpec createLayoutContext(EnterSpec enter, ExitSpec exit) {
        return new ContentTransformSpec(enter, exit, null, 12);
    }

    // Creates the table when it is missing, then checks its columns and adds missing optional ones.
    public static void ensureTable(LogProvider logs, SQLiteDatabase database, String table, String createSql,
            String requiredColumns, String[] optionalColumns) {
        LogChannel warnings = logs.warning;
        Cursor cursor = null;
        boolean exists;
        try {
            // Looks the name up in SQLITE_MASTER with a bound parameter, and any row counts as
            // present; that catalog also lists indexes and views, so any object with that name
            // counts. A query failure is logged and treated as absent, so createSql runs next.
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{table}, null,
                    null, null);
            exists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            warnings.logWithArgs(table, e, "Error querying for table");
            exists = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!exists) {
            // createSql runs outside any try here, so an SQLiteException it raises goes straight
            // to the caller without the error log further down.
            database.execSQL(createSql);
        }
        try {
            HashSet<String> existingColumns = new HashSet<>();
            // 22 is the length of "SELECT * FROM " (14) plus " LIMIT 0" (8), so for a table named
            // "events" the capacity of 28 fits the finished statement exactly.
            int capacity = table.length() + 22;
            // LIMIT 0 returns no rows, but the cursor still reports the column names, and those
            // names are all this query collects.
            Cursor columnsCursor = database.rawQuery(new StringBuilder(capacity).append("SELECT * FROM ").append(table)
                    .append(" LIMIT 0").toString(), null);
            try {
                Collections.addAll(existingColumns, columnsCursor.getColumnNames());
            } finally {
                columnsCursor.close();
            }
            // Required names are split on commas without trimming, so "id,name" works but "id,
            // name" looks for " name". Each match is removed from the set, leaving only columns
            // not yet accounted for.
            String[] required = requiredColumns.split(",");
            int length = required.length;
            int pairIndex = 0;
            for (int index = 0; index < length; index++) {
                String column = required[index];
                // A missing required column throws at its first occurrence. The catch at the end
                // logs it and rethrows the same exception.
                if (!existingColumns.remove(column)) {
                    // 35 is the length of "Table " (6) plus " is missing required column: " (29),
                    // so the builder is sized for the whole message.
                    int messageLength = table.length() + 35 + String.valueOf(column).length();
                    String message = new StringBuilder(messageLength).append("Table ").append(table)
                            .append(" is missing required column: ").append(column).toString();
                    throw new SQLiteException(message);
                }
            }
            // Optional columns come in pairs of column name and the statement that adds it.
            if (optionalColumns != null) {
                // Names sit at even indices and their add statements at the following odd index,
                // so the array needs an even length. A missing name runs its statement, and a
                // present one is consumed from the set. Example: {"note", "ALTER TABLE t ADD
                // COLUMN note TEXT"} adds note only when it is absent.
                for (; pairIndex < optionalColumns.length; pairIndex += 2) {
                    if (!existingColumns.remove(optionalColumns[pairIndex])) {
                        database.execSQL(optionalColumns[pairIndex + 1]);
                    }
                }
            }
            // Whatever is left in the set is neither required nor optional; such columns are only
            // logged and never dropped.
            if (!existingColumns.isEmpty()) {
                warnings.logWithArgs(table, TextUtils.join(", ", existingColumns),
                        "Table has extra columns. table, columns");
            }
        } catch (SQLiteException e) {
            logs.error.logWithArg(table, "Failed to verify columns on table that was just created");
            throw e;
        }
    }

    /**
     * Limits the database file to its owner. It first clears read and write for everyone, then
     * grants them back with ownerOnly set to true. The order matters: granting to the owner first
     * and then clearing for all would also remove the owner's access. Each step that reports
     * failure is logged as a warning and the method carries on without throwing.
     */
    public static void restrictFilePermissions(LogProvider logs, SQLiteDatabase database) {
        LogChannel warnings = logs.warning;
        // The permission calls act on the file at the open database's path.
        File file = new File(database.getPath());
        if (!file.setReadable(false, false)) {
            warnings.log("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            warnings.log("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            warnings.log("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            warnings.log("Failed to turn on database write permission for owner");
        }
    }
}

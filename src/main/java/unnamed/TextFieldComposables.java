/*
 * Compose UI helpers. renderTextField draws an optional label, then an outlined text field with an
 * optional icon, then a row with an optional hint and character counter. It skips work when the
 * composer reports unchanged inputs and registers itself for restart. containsPoint tests a point
 * against a rectangle, and collectFirst starts a CollectOperation on a JSON source for one key.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public abstract class TextFieldComposables {
    /**
     * value and transform must be non-null. changed and changed1 carry the caller's per-parameter
     * change bits. defaults has one bit for each parameter left at its default: 1 modifier, 2
     * interactionSource, 32 maxLength, 64 showCounter.
     */
    public static final void renderTextField(UiModifier modifier, Interactor interactionSource, String label, Integer iconRes, String value, Integer maxLength, boolean showCounter, boolean showHint, boolean enabled, TimeoutAction timeoutAction, Transform transform, UiComposer composer, int changed, int changed1, int defaults) {
        value.getClass();
        transform.getClass();
        // Every path below reaches endRestartGroup, so this group is closed whether the body runs
        // or is skipped.
        composer.startRestartGroup(353991116);
        // Change-tracking bits for each parameter
        int modifierDefault = defaults & 1;
        int dirty;
        UiModifier modifier2;
        // Each parameter owns a slot of bits in dirty. For modifier, 4 means changed, 2 unchanged
        // and 6 defaulted or already set in changed. The composer is queried only when the
        // incoming slot is 0.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        int interactionDefault = defaults & 2;
        Interactor interactionSource2;
        if (interactionDefault != 0) {
            // Unlike most parameters, interactionSource is compared whenever it is not defaulted,
            // whatever changed holds; value below is likewise always compared.
            dirty |= 48;
            interactionSource2 = interactionSource;
        } else {
            interactionSource2 = interactionSource;
            dirty |= composer.changed(interactionSource) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(label) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(iconRes) ? 2048 : 1024;
        }
        dirty |= composer.changed(value) ? 16384 : 8192;
        int maxLengthDefault = defaults & 32;
        if (maxLengthDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer.changed(maxLength) ? 131072 : 65536;
        }
        int showCounterDefault = defaults & 64;
        if (showCounterDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= composer.changedBoolean(showCounter) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.changedBoolean(showHint) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composer.changed(timeoutAction) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(transform) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        Integer maxLength2;
        // composer.shouldExecute decides from the collected bits whether to run the body or skip
        // to the group end.
        if (composer.shouldExecute(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 3) != 2)) {
            ModifierCompanion companion2 = ModifierCompanion.INSTANCE;
            // Defaults are substituted only inside the running branch: modifier becomes
            // ModifierCompanion.INSTANCE, interactionSource null, maxLength null and showCounter
            // true.
            if (modifierDefault != 0) {
                modifier2 = companion2;
            }
            if (interactionDefault != 0) {
                interactionSource2 = null;
            }
            Integer maxLength3;
            if (maxLengthDefault != 0) {
                maxLength3 = null;
            } else {
                maxLength3 = maxLength;
            }
            if (showCounterDefault != 0) {
                showCounter = true;
            }
            // A present label is drawn at size 16 with the LABEL weight, wrapped with the
            // interaction source when one exists, and followed by an 8 spacer. Each branch opens
            // its own replace group, even an empty one.
            if (label != null) {
                composer.startReplaceGroup(1605121326);
                UiModifier labelModifier = interactionSource2 != null ? InteractionModifiers.withInteraction(companion2, interactionSource2) : companion2;
                FontWeights fontWeight = FontWeights.LABEL;
                long fontSize = LanguageDropdownComposables.packInt(16);
                // (dirty >> 6) & 14 moves label's slot (128 unchanged, 256 changed) down to the
                // callee's first slot, giving 2 or 4.
                TextLabel.render(label, labelModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(0L, fontSize, fontWeight, null, 0L, 0, 0L, null, 16777209), composer, (dirty >> 6) & 14, 0, 131068);
                Spacers.spacer(8.0f, null, composer, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1605405782);
                composer.endGroup(false);
            }
            // A timeout action, when given, is appended to the field's modifier chain; otherwise
            // the plain companion is appended.
            UiModifier fieldModifier = androidx.compose.foundation.layout.b.d(modifier2, 1.0f).then(timeoutAction == null ? companion2 : CommonExtensions.withTimeoutAction(companion2, timeoutAction));
            ComposableFunction iconContent;
            if (iconRes == null) {
                composer.startReplaceGroup(1605706481);
                composer.endGroup(false);
                iconContent = null;
            } else {
                composer.startReplaceGroup(1605721920);
                iconContent = ComposableLambdas.rememberLambda(-833090141, new IconSlotLambda(iconRes, (byte) 1), composer);
                composer.endGroup(false);
            }
            TextStyleConfig fieldStyle = new TextStyleConfig(ColorPalette.FIELD_TEXT, LanguageDropdownComposables.packInt(16), null, null, 0L, 0, 0L, null, 16777212);
            CornerShape shape = CornerShapes.rounded(8.0f);
            InputOptions options = new InputOptions(1, 0, 123);
            // The value-change lambda captures maxLength and transform. It is rebuilt when
            // maxLength's slot reads exactly 131072 (changed), when transform's slot reads 4, or
            // when the remembered slot holds the EMPTY sentinel. Otherwise the stored instance is
            // reused.
            int invalid = ((dirty & 458752) == 131072 ? 1 : 0) | ((dirty1 & 14) == 4 ? 1 : 0);
            Object onValueChange = composer.rememberedValue();
            if (invalid == 0 && onValueChange != ComposerSentinels.EMPTY) {
                maxLength2 = maxLength3;
            } else {
                onValueChange = new ValueChangeLambda(maxLength2 = maxLength3, transform, (byte) 9);
                composer.updateRememberedValue(onValueChange);
            }
            // The flag arithmetic forwards slots: value's 8192/16384 shifted right by 12 become
            // 2/4, and enabled's 33554432/67108864 shifted right by 15 become 1024/2048.
            TextFieldKit.outlinedTextField(value, (Transform) onValueChange, fieldModifier, enabled, false, fieldStyle, iconContent, null, null, null, null, false, null, options, null, false, 0, 0, null, shape, null, composer, ((dirty >> 12) & 14) | ((dirty >> 15) & 7168), 196608, 6258512);
            Spacers.spacer(8.0f, null, composer, 6);
            UiModifier rowModifier = androidx.compose.foundation.layout.b.d(companion2, 1.0f);
            VerticalAlignment alignment = FieldStateFormatter.CENTER_VERTICALLY;
            RowMeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = TextFieldKit.materializeModifier(composer, rowModifier);
            UiNodeFactory.INSTANCE.getClass();
            // A new row node is created while inserting and the existing one is reused otherwise.
            // Measure policy, locals and composite key are set and committed before the modifier
            // is set.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, localMap);
            Integer compositeKey = hashCode;
            NodeUpdater.set(NodeSetters.SET_COMPOSITE_KEY, composer, compositeKey);
            NodeUpdater.commit(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            if (showHint) {
                composer.startReplaceGroup(1532184925);
                SupportingText.render(0, composer, null, Resources2.stringResource(2131755552, composer));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1532274298);
                composer.endGroup(false);
            }
            // The counter needs both a maxLength and showCounter. It formats the current length
            // and the limit, so value "abc" with maxLength 10 passes 3 and 10.
            if (maxLength2 != null && showCounter) {
                composer.startReplaceGroup(1532336081);
                Spacers.weightedSpacer(0.0f, new WeightModifier(1.0f, true), composer, 6, 0);
                String counterText = Resources2.formattedStringResource(2131755217, new Object[]{value.length(), maxLength2}, composer);
                TextStyleConfig counterStyle = new TextStyleConfig(ColorPalette.COUNTER_TEXT, LanguageDropdownComposables.packInt(16), null, null, 0L, 0, 0L, null, 16777212);
                TextLabel.render(counterText, null, 0L, 0L, null, null, 0L, new TextAlignValue(6), 0L, 0, false, 0, 0, null, counterStyle, composer, 0, 0, 130046);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1532744506);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            // When the body is skipped, the raw arguments are kept, so the restart lambda below
            // receives what the caller passed.
            composer.skipToGroupEnd();
            maxLength2 = maxLength;
        }
        // If the composer returns a scope, it gets a lambda holding every argument, which lets the
        // composer run this function again with the same inputs.
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.updateBlock = new TextFieldRestartLambda(modifier2, interactionSource2, label, iconRes, value, maxLength2, showCounter, showHint, enabled, timeoutAction, transform, changed, changed1, defaults);
        }
    }
    /**
     * Bounds are inclusive on all four sides: with left 0 and right 10, x = 10 is inside. A NaN
     * coordinate fails every comparison and yields false.
     */
    public static final boolean containsPoint(Scope scope, float x, float y) {
        float left = scope.left;
        if (x <= scope.right && left <= x) {
            float top = scope.top;
            if (y <= scope.bottom && top <= y) {
                return true;
            }
        }
        return false;
    }
    /**
     * source and key must be non-null. The continuation's context is passed to CollectOperation
     * twice, and the value returned by start is handed back unchanged.
     */
    public static final Object collectFirst(JsonSource source, String key, ElementHandler handler, ResumeContinuation continuation) {
        source.getClass();
        key.getClass();
        ExecutionContext context = continuation.getContext();
        return new CollectOperation(source, handler, context, key, context).start(continuation);
    }
}

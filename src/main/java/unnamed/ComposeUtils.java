/*
 * Renders a host-backed UI node and a labelled text field through a custom composer. Each
 * composable here computes change flags per parameter, decides whether its body can be skipped,
 * and hands the returned ScopeUpdater a restart block built from its own arguments. renderStyled
 * resolves its modifier default and delegates to renderHostWithLocals. That method reads ambient
 * values, remembers a ViewFactoryBlock keyed on them, emits one node and pushes each value onto it
 * through NodeUpdater.set. showLabel composes a heading, a spacer, a remembered coroutine effect
 * and a text field.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;

public abstract class ComposeUtils implements UiContract {
    public static ImageFrame sharedHolder;

    /**
     * Built once when the class loads. renderStyled always passes it on, and renderHostWithLocals
     * falls back to it when bit 16 of i2 is set.
     */
    public static final NodeBlock defaultSpacing = new NodeBlock((byte) 20);

    /**
     * Bit 2 of i2 marks otherTransform as defaulted: its flag is forced to 48 and
     * ModifierCompanion.INSTANCE is used instead. The spacing argument reaches only the restart
     * block, and the composed path uses the static block.
     */
    public static final void renderStyled(final Transform transform, Modifier2 otherTransform, NodeBlock spacing, UiComposer composer, final int i, int i2) {
        Modifier2 p;
        // Shadows the static field of the same name, so the assignment below has to qualify the
        // static with the class name.
        NodeBlock defaultSpacing;
        composer.startRestartGroup(-1783766393);
        int i6 = i | (composer.changedInstance(transform) ? 4 : 2);
        int i7 = i2 & 2;
        if (i7 != 0) {
            i6 |= 48;
        } else {
            i6 |= composer.changed(otherTransform) ? 32 : 16;
        }
        int i8 = i6 | 384;
        // The second argument is false only when the masked flags equal 146. That means bit 0 is
        // clear, transform reported 2, and otherTransform reported 16 (48 also contains 16), with
        // 384 supplying 128. For example, i=0, an unchanged transform and i2=2 give 2|48|384, and
        // 434 & 147 = 146.
        if (!composer.shouldExecute(i8 & 1, (i8 & 147) != 146)) {
            composer.skipToGroupEnd();
            p = otherTransform;
            defaultSpacing = spacing;
        } else {
            Modifier2 modifier2 = i7 != 0 ? ModifierCompanion.INSTANCE : otherTransform;
            // Passes transform's and otherTransform's bits through and adds 3072 and 24576. i2=4
            // leaves bit 16 clear, so the callee keeps the spacing it is given.
            int i9 = (i8 & 14) | 3072 | (i8 & 112) | 24576;
            defaultSpacing = ComposeUtils.defaultSpacing;
            p = modifier2;
            renderHostWithLocals(transform, p, defaultSpacing, defaultSpacing, composer, i9, 4);
        }
        // A non-null updater gets a block holding the resolved modifier and spacing plus the
        // original i and i2.
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.restartBlock = new RestartStyledBlock(transform, p, defaultSpacing, i, i2);
        }
    }


    /**
     * Returns the node's t0 value and throws the error from RuntimeHelper.error when it is null,
     * so callers never see null.
     */
    public static final NodeOwner requireDelegate(LayoutNode layoutNode) {
        NodeOwner nodeOwner = layoutNode.t0;
        if (nodeOwner != null) {
            return nodeOwner;
        }
        throw RuntimeHelper.error("Required value was null.");
    }

    /**
     * Bit 16 of i2 marks spacing as defaulted. A parameter's change flag is computed only when the
     * caller left that parameter's bits in i clear, and 384 is always set.
     */
    public static final void renderHostWithLocals(
            Transform transform,
            Modifier2 p,
            final Transform transform2,
            NodeBlock spacing,
            UiComposer composer,
            int i,
            int i2) {
        int i3;
        int i4;

        composer.startRestartGroup(-180024211);

        if ((i & 6) == 0) {
            i3 = i | (composer.changedInstance(transform) ? 4 : 2);
        } else {
            i3 = i;
        }

        if ((i & 48) == 0) {
            i3 |= composer.changed(p) ? 32 : 16;
        }

        i3 |= 384;

        if ((i & 3072) == 0) {
            i3 |= composer.changedInstance(transform2) ? 2048 : 1024;
        }

        if ((i2 & 16) != 0) {
            i4 = i3 | 24576;
        } else if ((i & 24576) == 0) {
            i4 = i3 | (composer.changedInstance(spacing) ? 16384 : 8192);
        } else {
            i4 = i3;
        }

        // 9362 is the pattern where bit 0 is clear and every parameter reported unchanged (2, 16,
        // 128, 1024, 8192). Any other pattern makes the second argument true.
        if (composer.shouldExecute(i4 & 1, (i4 & 9363) != 9362)) {
            if ((i2 & 16) != 0) {
                spacing = defaultSpacing;
            }

            // Read before the replace group opens and used as the node's composite key. hashCode2,
            // read inside the group, keys the remembered factory.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            Modifier2 resolveLayoutBinder2 = UiFunctions.materialize(composer,
                    p.then(FirstHostModifier.INSTANCE)
                            .then(SecondHostModifier.INSTANCE)
                            .then(ThirdHostModifier.INSTANCE)
                            .then(FourthHostModifier.INSTANCE));

            DensityInfo densityInfo = (DensityInfo) composer.consume(CompositionLocals.densityInfo);
            DirectionInfo directionInfo = (DirectionInfo) composer.consume(CompositionLocals.directionInfo);
            LocalMap owner = composer.currentLocalMap();

            ErrorHandler errorHandler = (ErrorHandler) composer.consume(ErrorHandlerLocal.LOCAL);
            HostState state = (HostState) composer.consume(HostStateLocal.LOCAL);

            composer.startReplaceGroup(1314774735);
            int i6 = i4 & 14;
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);

            Context context = (Context) composer.consume(AndroidLocals.context);

            HostFactory fquideFactory = HostFactoryLookup.current(composer);

            HostDriver fquideDriver = (HostDriver) composer.consume(HostDriverLocal.LOCAL);

            View view = (View) composer.consume(AndroidLocals.view);

            // Any change among the ambient inputs or the key hash rebuilds the factory. For
            // transform, i6 == 4 counts as changed without asking the composer, and i6 == 2 (2^6 =
            // 4, not above 4) counts as unchanged. A value such as 0 falls through to
            // composer.changed.
            boolean changed = composer.changedInstance(context) | (((i6 ^ 6) > 4 && composer.changed(transform)) || (i6 & 6) == 4) | composer.changedInstance(fquideFactory) | composer.changedInstance(fquideDriver) | composer.changedInt(hashCode2) | composer.changedInstance(view);

            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == ComposerSentinels.EMPTY) {
                ViewFactoryBlock factoryBlock = new ViewFactoryBlock(
                        context,
                        transform,
                        fquideFactory,
                        fquideDriver,
                        hashCode2,
                        view
                );
                composer.updateRememberedValue(factoryBlock);
                rememberedValue = factoryBlock;
            }

            Callback callback = (Callback) rememberedValue;
            // The remembered factory builds the node only while inserting; otherwise the existing
            // node is reused.
            composer.startNode(125, 1, null, null);
            composer.nodeExpected = true;

            if (composer.inserting) {
                composer.createNode(callback);
            } else {
                composer.useNode();
            }

            NodeCompanion.INSTANCE.getClass();

            // Each value read above goes to the node through a dispatcher whose byte selects the
            // property. The composite key is hashCode, not hashCode2.
            NodeUpdater.set(
                    NodeSetters.setLocalMap,
                    composer,
                    owner);
            NodeUpdater.set(
                    new ComposeBlockDispatcher((byte)1),
                    composer,
                    resolveLayoutBinder2);

            NodeUpdater.set(
                    new ComposeBlockDispatcher((byte)2),
                    composer,
                    densityInfo);
            NodeUpdater.set(
                    new ComposeBlockDispatcher((byte)3),
                    composer,
                    errorHandler);

            NodeUpdater.set(
                    new ComposeBlockDispatcher((byte)4),
                    composer,
                    state);
            NodeUpdater.set(
                    new ComposeBlockDispatcher((byte)5),
                    composer,
                    directionInfo);

            NodeUpdater.set(
                    NodeSetters.setCompositeKey,
                    composer,
                    hashCode);

            NodeUpdater.set(
                    new ComposeBlockDispatcher((byte)6),
                    composer,
                    spacing);

            NodeUpdater.set(
                    new ComposeBlockDispatcher((byte)7),
                    composer,
                    transform2);

            // Closes the node group first and then the replace group, the reverse of the order
            // they were opened.
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.restartBlock = new RestartHostBlock(transform, p, transform2, spacing, i, i2, (byte) 1);
        }
    }
    /**
     * getClass on a null str or callback throws NullPointerException before any composer work. A
     * non-null num shows a hinted label; null shows a plain 16 sp label.
     */
    public static final void showLabel(final Integer num, final String str, final boolean z, final Callback callback, UiComposer composer, final int i) {
        str.getClass();
        callback.getClass();
        composer.startRestartGroup(-1587536724);

        final Integer num2 = 2131755142;
        // Flag positions: the fixed id at 4/2, num at 32/16, str at 256/128, z at 131072/65536 and
        // callback at 1048576/524288.
        int i3 = i | (composer.changed(num2) ? 4 : 2) | (composer.changed(num) ? 32 : 16) | (composer.changed(str) ? 256 : 128) | (composer.changedBoolean(z) ? 131072 : 65536) | (composer.changedInstance(callback) ? 1048576 : 524288);

        if (!composer.shouldExecute(i3 & 1, (599187 & i3) != 599186)) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1873593065);
            if (num != null) {
                composer.startReplaceGroup(1873624716);
                HintedLabel.render(null, Resources2.string(2131755142, composer), null, 0, Resources2.string(num, composer), composer, 0, 13);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1873799556);
                final String h = Resources2.string(2131755142, composer);
                final FontWeightValue colorValue = FontWeightValue.labelWeight;
                final long packedColor = TextUnits.sp(16);
                TextLabel.render(h, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(0L, packedColor, colorValue, null, 0L, 0, 0L, null, 16777209), composer, 0, 0, 131070);
                composer.endGroup(false);
            }

            Gap.render(8.0f, null, composer, 6);
            composer.endGroup(false);

            final ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 p = androidx.compose.foundation.layout.b.d(modifier, 1.0f).then(modifier);

            TextStyleConfig textStyleConfig = new TextStyleConfig(0L, TextUnits.sp(16), FontWeightValue.labelWeight, null, 0L, 0, 0L, null, 16777209);
            Style shape = ShapeFactory.rounded(8.0f);

            composer.startReplaceGroup(-909353463);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker composerSentinel = ComposerSentinels.EMPTY;
            if (rememberedValue == composerSentinel) {
                rememberedValue = StringUtil.rememberHolder(composer);
            }
            ButtonContentPadding buttonContentPadding = (ButtonContentPadding) rememberedValue;

            // 3670016 masks callback's flag bits and 1048576 is its changed value, so the task is
            // rebuilt when either the holder or the callback changes.
            boolean changed = composer.changed(buttonContentPadding) | ((3670016 & i3) == 1048576);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == composerSentinel) {
                rememberedValue2 = new CoroutineTask(buttonContentPadding, callback, null, (byte) 28);
                composer.updateRememberedValue(rememberedValue2);
            }
            EffectRunner.launch((TwoArgContent) rememberedValue2, composer, buttonContentPadding);

            composer.endGroup(false);

            // No input is checked before reuse, so this block is created once and kept.
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == composerSentinel) {
                rememberedValue3 = new ValueChangeBlock((byte) 13);
                composer.updateRememberedValue(rememberedValue3);
            }
            Transform transform = (Transform) rememberedValue3;

            // Shifting i3 right by 6 moves str's 256/128 to 4/2 for the first argument, and z's
            // 131072/65536 to 2048/1024, inside the 7168 mask.
            UiFunctions.textField(str, transform, p, z, true, textStyleConfig, null, null, FieldOptions.DEFAULT, null, null, false, null, null, null, false, 0, 0, buttonContentPadding, shape, null, composer, ((i3 >> 6) & 14) | ((i3 >> 6) & 7168) | 805527600, 12582912, 5111232);

            Gap.render(8.0f, null, composer, 6);
            composer.startReplaceGroup(1875303862);
            composer.endGroup(false);
        }

        ScopeUpdater r = composer.endRestartGroup();
        if (r != null) {
            r.restartBlock = new RestartLabelBlock(num, str, z, callback, i, (byte) 5);
        }
    }

    // Maps 0..14 and 16 to the following value; everything else (including 15) maps to 0.
    public static int nextIndex(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            case 16:
                return 17;
            default:
                return 0;
        }
    }
}

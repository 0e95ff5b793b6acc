/*
 * Builds Compose row content. Variant 0 draws an icon from resId and, when active, adds a badge
 * box holding a second icon. Variant 1 draws the string resId as 16sp text at weight 500, coloured
 * from the current content colour when active and from the secondary text colour otherwise. The
 * two constructors differ only in argument order, and that order picks the variant. invoke casts
 * its arguments to a row scope, a composer and a changed-flags int, then hands them to the
 * matching helper.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class SectionContentLambda implements ComposeInvokable {

    // 0: icon row with optional badge, 1: text label
    public final byte variant;
    /**
     * A drawable resource for variant 0 and a string resource for variant 1.
     */
    public final int resId;

    /**
     * In variant 0 it adds the badge; in variant 1 it picks the content colour over the secondary
     * colour.
     */
    public final boolean active;

    /**
     * The argument order (resId, active) selects variant 0, the icon row.
     */
    public SectionContentLambda(int resId, boolean active) {
        this.variant = 0;
        this.resId = resId;
        this.active = active;
    }

    @Override
    public final java.lang.Object invoke(
            java.lang.Object scope,
            java.lang.Object composer,
            java.lang.Object changed) {
        // Any variant other than 0 renders the label.
        switch (this.variant) {
            case 0:
                RowScope rowScope = (RowScope) scope;
                Composer composer2 = (Composer) composer;
                int intValue = (Integer) changed;
                return iconRow(this.resId, this.active, rowScope, composer2, intValue);
            default:
                RowScope rowScope2 = (RowScope) scope;
                Composer composer3 = (Composer) composer;
                int intValue2 = (Integer) changed;
                return label(this.resId, this.active, rowScope2, composer3, intValue2);
        }
    }

    /**
     * The reversed order (active, resId) selects variant 1, the text label.
     */
    public SectionContentLambda(boolean active, int resId) {
        this.variant = 1;
        this.active = active;
        this.resId = resId;
    }

    /** Row with the given icon and, when active, a small badge icon next to it. */
    private static Unit iconRow(
            final int resId,
            boolean active,
            final RowScope rowScope,
            final Composer composer,
            final int changed) {
        // getClass() throws on a null scope, so it serves as a non-null check.
        rowScope.getClass();
        // When shouldExecute reports nothing to redo, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICALLY;
            // The row centres its children both horizontally and vertically.
            RowMeasurePolicy rowPolicy =
                    RowPolicies.rowMeasurePolicy(Arrangements.CENTER, verticalAlignment, composer, 54);
            int compoundKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier materialize = Materializers.materialize(composer, companion);
            ComposeUiNode.Companion.getClass();
            // Nodes are emitted in a fixed order: start a reusable node, create it while inserting
            // or reuse it otherwise, then set measure policy, locals, key hash and modifier. This
            // row is closed by the endReplaceableGroup(true) after the active branch.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNode.W0;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ValueSlot setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            ValueSlot setLocals = NodeSetters.SetResolvedCompositionLocals;
            Updater.set(setLocals, composer, currentCompositionLocalMap);
            Integer boxedKeyHash = compoundKeyHash;
            ValueSlot setKeyHash = NodeSetters.SetCompositeKeyHash;
            Updater.set(setKeyHash, composer, boxedKeyHash);
            Updater.commitKeyHash(composer);
            ValueSlot setModifier = NodeSetters.SetModifier;
            Updater.set(setModifier, composer, materialize);
            Icons.Icon(
                    PainterResources.painterResource(resId, 6, composer),
                    null,
                    null,
                    0L,
                    composer,
                    48,
                    12);
            // The active path adds a spacer and a badge box inside a keyed group. The inactive
            // path opens an empty group under a different key, so switching active replaces the
            // group instead of reusing its slots.
            if (active) {
                composer.startReplaceableGroup(-1873886909);
                Spacers.horizontalSpace(8.0f, null, composer, 6, 2);
                // The badge box chains on the default badge style and is filled with the surface
                // colour in a rectangle; its child is centred.
                Modifier badgeModifier =
                        Backgrounds.background(
                                ModifierChains.chain(companion, BadgeStyle.DEFAULT),
                                ColorPalette.SURFACE,
                                Shapes.RECTANGLE);
                MeasurePolicy measurePolicy2 =
                        BoxMeasures.boxMeasurePolicy(Alignments.CENTER, false);
                int compoundKeyHash2 = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap currentCompositionLocalMap2 =
                        composer.currentCompositionLocalMap();
                Modifier materialize2 = Materializers.materialize(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, measurePolicy2);
                Updater.set(setLocals, composer, currentCompositionLocalMap2);
                Strings.applyKeyHash(compoundKeyHash2, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, materialize2);
                // The badge icon is a fixed drawable, padded by 3 and tinted with the accent
                // colour.
                Modifier iconPadding = PaddingModifiers.padding(companion, 3.0f);
                Icons.Icon(
                        PainterResources.painterResource(2131230874, 6, composer),
                        null,
                        iconPadding,
                        ColorPalette.ACCENT,
                        composer,
                        432,
                        0);
                // The first call closes the badge box node, and the second closes the active
                // group.
                composer.endReplaceableGroup(true);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1873232468);
                composer.endReplaceableGroup(false);
            }
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Text label, drawn in the content color when active. */
    private static Unit label(
            final int resId,
            boolean active,
            final RowScope rowScope,
            final Composer composer,
            final int changed) {
        rowScope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Object defaultStyle = TextStyleConfig.DEFAULT;
            long color;
            // Only the active path reads LocalContentColor, so that read sits inside its own keyed
            // group; the inactive path uses TEXT_SECONDARY with an empty group under another key.
            if (active) {
                composer.startReplaceableGroup(-1464744362);
                color = ((ContentColor) composer.consume(LocalContentColor.CURRENT)).value;
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1464743941);
                composer.endReplaceableGroup(false);
                color = ColorPalette.TEXT_SECONDARY;
            }
            // The same style object carries whichever colour was chosen above.
            long fontSize = TextUnits.sp(16);
            FontWeightValue fontWeight = new FontWeightValue(500);
            TextStyleConfig style =
                    new TextStyleConfig(
                            color,
                            fontSize,
                            fontWeight,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            16777208);
            // The label text comes from the string resource resId, drawn with the style built
            // above.
            TextLabel.text(
                    Resources2.stringResource(resId, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    0,
                    0,
                    131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

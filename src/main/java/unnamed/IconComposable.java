/*
 * Content lambda driven by a VoiceInputState, with its body picked by the state byte given at
 * construction. State 0 draws a mic icon: the filled one tinted with a fixed active color when
 * micActive is set, otherwise the outlined one tinted with the local content color. Any other
 * state emits a box layout node holding a stop icon while inProgress is set, or a send icon
 * otherwise, with a label chosen the same way. Each vector is built once into a static slot and
 * reused on later calls.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;

public final class IconComposable implements TwoArgContent {
    /**
     * Selects the branch in invoke: 0 for the mic icon, any other value for the boxed stop or send
     * icon.
     */
    public final byte state;
    /**
     * Its micActive and inProgress flags are read at each invoke call, not captured at
     * construction.
     */
    public final VoiceInputState owner;

    public IconComposable(VoiceInputState owner, byte state) {
        this.state = state;
        this.owner = owner;
    }

    /**
     * Takes a Composer and a boxed changed-bits Integer, and every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageVector icon;
        byte state = this.state;
        Unit unit = Unit.INSTANCE;
        VoiceInputState inputState = this.owner;
        switch (state) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The check receives the lowest changed bit and whether the low two bits differ
                // from 2; for changed 2 the second argument is false, and for changed 3 it is
                // true.
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    if (inputState.micActive) {
                        // The path is built only while the static slot is null, so the first call
                        // pays for it and later calls reuse the same ImageVector.
                        if (FilledMic.icon == null) {
                            // Every builder here uses a 24 by 24 size and viewport with the same
                            // trailing arguments; only the name and one boolean vary.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Mic", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = VectorDefaults.defaultFillType;
                            SolidBrush brush = new SolidBrush(ColorValue.PATH_FILL);
                            PathBuilder pathBuilder = new PathBuilder((byte) 0);
                            pathBuilder.i(12.0f, 14.0f);
                            pathBuilder.d(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f);
                            pathBuilder.g(15.0f, 5.0f);
                            pathBuilder.d(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                            pathBuilder.j(9.0f, 3.34f, 9.0f, 5.0f);
                            pathBuilder.m(6.0f);
                            pathBuilder.d(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                            pathBuilder.b();
                            pathBuilder.i(17.3f, 11.0f);
                            pathBuilder.d(0.0f, 3.0f, -2.54f, 5.1f, -5.3f, 5.1f);
                            pathBuilder.j(6.7f, 14.0f, 6.7f, 11.0f);
                            pathBuilder.g(5.0f, 11.0f);
                            pathBuilder.d(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f);
                            pathBuilder.g(11.0f, 21.0f);
                            pathBuilder.f(2.0f);
                            pathBuilder.m(-3.28f);
                            pathBuilder.d(3.28f, -0.48f, 6.0f, -3.3f, 6.0f, -6.72f);
                            pathBuilder.f(-1.7f);
                            pathBuilder.b();
                            // The whole path is added with one solid brush of
                            // ColorValue.PATH_FILL, and the built vector is then stored for reuse.
                            ImageVectorBuilder.addPath(builder, pathBuilder.a, brush);
                            FilledMic.icon = builder.build();
                        }
                        icon = FilledMic.icon;
                    } else {
                        if (OutlinedMic.icon == null) {
                            ImageVectorBuilder builder2 = new ImageVectorBuilder("Outlined.Mic", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = VectorDefaults.defaultFillType;
                            long fillColor;
                            // fillColor keeps the fill value so that the second path's brush below
                            // uses the same color as the first.
                            SolidBrush brush2 = new SolidBrush(fillColor = ColorValue.PATH_FILL);
                            // This icon has two paths: the first is a list of explicit path nodes
                            // and the second comes from PathBuilder, and both go into the same
                            // builder before build.
                            ArrayList nodes = new ArrayList(32);
                            nodes.add(new MoveTo(12.0f, 14.0f));
                            nodes.add(new RelativeCurveToSegment(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f));
                            nodes.add(new VerticalTo(5.0f));
                            nodes.add(new RelativeCurveToSegment(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f));
                            nodes.add(new ReflectiveCurveTo(9.0f, 3.34f, 9.0f, 5.0f));
                            nodes.add(new RelativeVerticalTo(6.0f));
                            nodes.add(new CurveTo(9.0f, 12.66f, 10.34f, 14.0f, 12.0f, 14.0f));
                            nodes.add(ClosePath.INSTANCE);
                            ImageVectorBuilder.addPath(builder2, nodes, brush2);
                            SolidBrush brush3 = new SolidBrush(fillColor);
                            PathBuilder pathBuilder2 = new PathBuilder((byte) 0);
                            pathBuilder2.i(17.0f, 11.0f);
                            pathBuilder2.d(0.0f, 2.76f, -2.24f, 5.0f, -5.0f, 5.0f);
                            pathBuilder2.k(-5.0f, -2.24f, -5.0f, -5.0f);
                            pathBuilder2.e(5.0f);
                            pathBuilder2.d(0.0f, 3.53f, 2.61f, 6.43f, 6.0f, 6.92f);
                            pathBuilder2.l(21.0f);
                            pathBuilder2.f(2.0f);
                            pathBuilder2.m(-3.08f);
                            pathBuilder2.d(3.39f, -0.49f, 6.0f, -3.39f, 6.0f, -6.92f);
                            pathBuilder2.e(17.0f);
                            pathBuilder2.b();
                            ImageVectorBuilder.addPath(builder2, pathBuilder2.a, brush3);
                            OutlinedMic.icon = builder2.build();
                        }
                        icon = OutlinedMic.icon;
                    }
                    long tint;
                    // The tint follows micActive just as the icon choice does, so the filled icon
                    // pairs with ACTIVE_TINT and the outlined one with the local content color.
                    if (inputState.micActive) {
                        composer.Y(1782063901);
                        composer.p(false);
                        tint = ColorValue.ACTIVE_TINT;
                    } else {
                        composer.Y(1782064769);
                        // Unlike the active branch, the content color is read between the Y and
                        // p(false) calls.
                        tint = ((ColorValue) composer.j(LocalContentColor.local)).value;
                        composer.p(false);
                    }
                    // Passes no label and no modifier, with the fixed arguments 48 and 4 after the
                    // composer.
                    IconComposables.icon(icon, null, null, tint, composer, 48, 4);
                    return unit;
                }
                // Taken when the changed-bits check fails; no icon is built or drawn, and Unit is
                // still returned.
                composer.S();
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                // Same changed-bits check as the mic branch; on failure only S is called below.
                if (composer2.P(changed2 & 1, (changed2 & 3) != 2)) {
                    // The box measure policy uses the shared FieldStateFormatter.contentAlignment,
                    // with false as its second argument.
                    BoxMeasurePolicy measurePolicy = BoxLayout.measurePolicy(FieldStateFormatter.contentAlignment, false);
                    // Long.hashCode folds the 64-bit value into an int as high half XOR low half,
                    // so 0x100000002 gives 1 XOR 2 = 3.
                    int hashValue = Long.hashCode(composer2.T);
                    LocalsMap slots = composer2.l();
                    Modifier2 modifier = ModifierMaterializer.materialize(composer2, ModifierCompanion.INSTANCE);
                    UiNodeFactory.companion.getClass();
                    composer2.c0();
                    // Chooses between k with the LayoutNode.W0 factory and m0, depending on
                    // composer2.S, before any node values are set.
                    if (composer2.S) {
                        composer2.k(LayoutNode.W0);
                    } else {
                        composer2.m0();
                    }
                    // Sets the measure policy, locals and key hash, calls refresh, and then sets
                    // the modifier materialized earlier from ModifierCompanion.INSTANCE.
                    NodeUpdater.set(CameraCompatHelper.measurePolicySetter, composer2, measurePolicy);
                    NodeUpdater.set(CameraCompatHelper.localsSetter, composer2, slots);
                    NodeUpdater.set(CameraCompatHelper.compositeKeyHashSetter, composer2, Integer.valueOf(hashValue));
                    NodeUpdater.refresh(composer2);
                    NodeUpdater.set(CameraCompatHelper.modifierSetter, composer2, modifier);
                    // Both the icon and the label follow inProgress: the stop icon with one string
                    // pair while in progress, the send icon with the other pair otherwise.
                    if (inputState.inProgress) {
                        if (FilledStop.icon == null) {
                            ImageVectorBuilder builder3 = new ImageVectorBuilder("Filled.Stop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = VectorDefaults.defaultFillType;
                            SolidBrush brush4 = new SolidBrush(ColorValue.PATH_FILL);
                            ArrayList nodes4 = new ArrayList(32);
                            nodes4.add(new MoveTo(6.0f, 6.0f));
                            nodes4.add(new RelativeHorizontalTo(12.0f));
                            nodes4.add(new RelativeVerticalTo(12.0f));
                            nodes4.add(new HorizontalTo(6.0f));
                            nodes4.add(ClosePath.INSTANCE);
                            ImageVectorBuilder.addPath(builder3, nodes4, brush4);
                            FilledStop.icon = builder3.build();
                        }
                        icon = FilledStop.icon;
                    } else {
                        if (AutoMirroredIcons.send == null) {
                            // Only this builder passes true for the boolean argument, in line with
                            // its AutoMirrored name.
                            ImageVectorBuilder builder4 = new ImageVectorBuilder("AutoMirrored.Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                            int defaultFillType = VectorDefaults.defaultFillType;
                            SolidBrush brush5 = new SolidBrush(ColorValue.PATH_FILL);
                            ArrayList nodes5 = new ArrayList(32);
                            nodes5.add(new MoveTo(2.01f, 21.0f));
                            nodes5.add(new LineTo(23.0f, 12.0f));
                            nodes5.add(new LineTo(2.01f, 3.0f));
                            nodes5.add(new LineTo(2.0f, 10.0f));
                            nodes5.add(new RelativeLineTo(15.0f, 2.0f));
                            nodes5.add(new RelativeLineTo(-15.0f, 2.0f));
                            nodes5.add(ClosePath.INSTANCE);
                            ImageVectorBuilder.addPath(builder4, nodes5, brush5);
                            AutoMirroredIcons.send = builder4.build();
                        }
                        icon = AutoMirroredIcons.send;
                    }
                    // The two integer pairs go unchanged to Registry.groupedString, and inProgress
                    // picks which value of each pair is used.
                    String label = Registry.groupedString(composer2, inputState.inProgress ? -2109601627 : -2109501435, inputState.inProgress ? 2131755080 : 2131755078, composer2, false);
                    long iconTint = ColorPalette.ICON_TINT;
                    // Unlike the mic branch, this call passes the label and a modifier derived
                    // from 22.0f, with ICON_TINT as a fixed tint.
                    IconComposables.icon(icon, label, androidx.compose.foundation.layout.b.m(ModifierCompanion.INSTANCE, 22.0f), iconTint, composer2, 384, 0);
                    // Called with true only after the node setup above; the skipped path calls S
                    // instead.
                    composer2.p(true);
                } else {
                    composer2.S();
                }
                return unit;
            }
        }
    }
}

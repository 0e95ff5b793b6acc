/*
 * Draws a boolean form field as a column: its label, an optional description, a true row, a false
 * row, a neutral row when the field is optional, and any informational notes. BooleanField
 * computes its own dirty mask and passes slices of it to ChoiceRow. ChoiceRow draws one radio
 * button with text and is selectable only for editable fields. Both register a restart block that
 * holds their original arguments. The same file also holds a parallelism check and a Future getter
 * that keeps waiting through interrupts.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Iterator;
import java.util.concurrent.Future;

public abstract class SettingsContent {
    /**
     * field.spec supplies the labels, readOnly, required and description; field.selected is true,
     * false or null, and null marks the neutral row as selected.
     */
    public static final void BooleanField(final BooleanFormField field, final TimeoutAction onTimeout, final Transform onChanged, nv2 g2, final int changed) {
        final FieldSpec struct = field.spec;
        final Boolean selected = field.selected;
        g2.a0(-781782764);
        final int marker = g2.x();
        // field's bits 4 or 2 are computed whatever changed holds, unlike the other two
        // parameters; onTimeout uses 32 or 16 and onChanged uses 256 or 128.
        int n = (g2.f(field) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            n |= g2.f(onTimeout) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            n |= g2.h(onChanged) ? 256 : 128;
        }

        if (!g2.P(n & 1, (n & 0x93) != 146)) {
            g2.S();
        } else {
            final String text = field.label();
            // Read-only fields draw their label in the secondary text colour, and editable ones in
            // the primary colour.
            final long color = struct.readOnly ? ColorPalette.secondaryText : ColorPalette.primaryText;

            eg4 mod = androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1f);
            mod = PaddingModifiers.padding(mod, 0f, 12f);
            mod = SemanticsModifiers.semantics(mod, false, new SemanticsLambda((byte) 7));
            // A null onTimeout leaves the column without the extra request modifier.
            final eg4 clickMod = onTimeout != null ? ModifierExtensions.extend(RequestModifiers.attach(ModifierCompanion.INSTANCE, onTimeout), true, null) : ModifierCompanion.INSTANCE;
            eg4 combined = mod.d(clickMod);

            final ColumnPolicy boxAlign = ColumnPolicies.create(Arrangements.columnDefault, FieldStateFormatter.columnAlignment, g2, 0);
            final int hash = Long.hashCode(g2.T);
            final LocalValues side = g2.l();
            final eg4 contentMod = ModifierMaterializer.materialize(g2, combined);
            g2.c0();
            if (g2.S) {
                g2.k(LayoutNode.W0);
            } else {
                g2.m0();
            }
            NodeUpdater.set(NodeSetters.CAMERA_FLAG_21, g2, boxAlign);
            NodeUpdater.set(NodeSetters.CAMERA_FLAG_20, g2, side);
            NodeUpdater.set(NodeSetters.CAMERA_FLAG_22, g2, Integer.valueOf(hash));
            NodeUpdater.update(g2);
            NodeUpdater.set(NodeSetters.CAMERA_FLAG_19, g2, contentMod);

            g2.Y(1008570648);

            final TextStyleConfig style = new TextStyleConfig(color, LanguageDropdownComposables.packInt(16), null, null, 0L, 0, 0L, null, 16777212);
            TextLabel.render(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, g2, 0, 0, 131070);

            // A blank description draws a 16 gap instead of text; any other description is shown
            // at size 14 in the secondary colour.
            if (StringUtils.isBlank(struct.description)) {
                g2.Y(1008974391);
                Spacing.gap(16.0f, null, g2, 6);
                g2.p(false);
            } else {
                g2.Y(1008704691);
                String longText = struct.description;
                final TextStyleConfig style2 = new TextStyleConfig(ColorPalette.secondaryText, LanguageDropdownComposables.packInt(14), null, new StyleVariant(1), 0L, 0, 0L, null, 16777204);
                TextLabel.render(longText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style2, g2, 0, 0, 131070);
                g2.p(false);
            }

            String choiceGood = struct.trueLabel;
            final boolean trueSelected = Equality.areEqual(selected, Boolean.TRUE);
            // Handlers are rebuilt when onChanged's bits are exactly 256 or field's bits are
            // exactly 4. For example n = 4|16|128 = 148 gives 148 & 0xe = 4, so all three handlers
            // are recreated.
            final boolean recompose = (n & 0x380) == 256 | (n & 0xe) == 4;
            Object cached = g2.M();
            if (recompose || cached == ComposerSentinels.EMPTY) {
                cached = new FieldChoiceHandler(onChanged, field, (byte) 3);
                g2.j0(cached);
            }
            // n << 3 & 0x70 moves field's bits into ChoiceRow's field slot, so 4 becomes 32, the
            // value ChoiceRow uses for a changed field.
            ChoiceRow(choiceGood, field, trueSelected, (Callback) cached, g2, n << 3 & 0x70);

            Spacing.gap(4.0f, null, g2, 6);

            String choiceBad = struct.falseLabel;
            boolean falseSelected = Equality.areEqual(selected, Boolean.FALSE);
            Object cached2 = g2.M();
            if (recompose || cached2 == ComposerSentinels.EMPTY) {
                cached2 = new FieldChoiceHandler(onChanged, field, (byte) 4);
                g2.j0(cached2);
            }
            ChoiceRow(choiceBad, field, falseSelected, (Callback) cached2, g2, n << 3 & 0x70);

            // Required fields offer only the true and false rows; optional fields add a 4 gap and
            // a neutral row that is selected when selected is null.
            if (struct.required) {
                g2.Y(1009959044);
                g2.p(false);
            } else {
                g2.Y(1009604435);
                Spacing.gap(4.0f, null, g2, 6);
                String neutralText = Resources2.string(2131755576, g2);
                boolean neutralSelected = selected == null;
                Object cached3 = g2.M();
                if (recompose || cached3 == ComposerSentinels.EMPTY) {
                    cached3 = new FieldChoiceHandler(onChanged, field, (byte) 5);
                    g2.j0(cached3);
                }
                ChoiceRow(neutralText, field, neutralSelected, (Callback) cached3, g2, n << 3 & 0x70);
                g2.p(false);
            }

            g2.Y(-2045629565);

            Iterator iterator = field.noteResIds.iterator();
            while (iterator.hasNext()) {
                int resId = ((Number) iterator.next()).intValue();
                // This note is drawn only while nothing is selected; with a selection it is
                // skipped, and later notes and the closing 12 gap still show.
                if (resId == 2131755552 && selected != null) {
                    continue;
                }
                // Each note that is drawn sits below an 8 gap.
                Spacing.gap(8.0f, null, g2, 6);
                String infoText = Resources2.string(resId, g2);
                InfoNotes.render(0, g2, null, infoText);
            }

            g2.p(false);
            Spacing.gap(12.0f, null, g2, 6);
            g2.p(false);
            g2.p(true);
        }

        // The restart block receives the original changed value, not n, so a replay computes the
        // mask again from the start.
        ScopeUpdater scope = g2.r();
        if (scope != null) {
            scope.block = new BooleanFieldRestart(field, onTimeout, onChanged, changed, (byte) 1);
        }
    }

    /**
     * Draws one row: a radio button enabled only when the field is not read-only, then str in the
     * secondary colour at size 16 with 8 padding.
     */
    public static final void ChoiceRow(final String str, final BooleanFormField booleanFormField, final boolean selected, final Callback callback, nv2 g, final int i) {
        g.a0(-844230231);
        // All four parameter checks run on every call and are ORed with i: str gives 4 or 2, field
        // 32 or 16, selected 256 or 128, and callback 2048 or 1024.
        int dirty = (g.f(str) ? 4 : 2) | i | (g.f(booleanFormField) ? 32 : 16) | (g.g(selected) ? 256 : 128) | (g.h(callback) ? 2048 : 1024);
        if (!g.P(dirty & 1, (dirty & 1171) != 1170)) {
            g.S();
        } else {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            eg4 fillMaxWidth = androidx.compose.foundation.layout.b.d(base, 1.0f);
            eg4 rowMod = androidx.compose.foundation.layout.b.e(fillMaxWidth, 30.0f);
            // Read-only fields get no selectable modifier, so tapping their rows does not attach
            // callback.
            rowMod = rowMod.d(!booleanFormField.spec.readOnly ? SelectableModifiers.selectable(selected, new ElementRole(3), callback) : base);
            final RowPolicy rowPolicy = RowPolicies.create(Arrangements.rowDefault, FieldStateFormatter.rowAlignment, g, 0);
            final int hash = Long.hashCode(g.T);
            final LocalValues side = g.l();
            final eg4 content = ModifierMaterializer.materialize(g, rowMod);
            g.c0();
            if (g.S) {
                g.k(LayoutNode.W0);
            } else {
                g.m0();
            }
            NodeUpdater.set(NodeSetters.CAMERA_FLAG_21, g, rowPolicy);
            NodeUpdater.set(NodeSetters.CAMERA_FLAG_20, g, side);
            NodeUpdater.set(NodeSetters.CAMERA_FLAG_22, g, Integer.valueOf(hash));
            NodeUpdater.update(g);
            NodeUpdater.set(NodeSetters.CAMERA_FLAG_19, g, content);
            boolean readOnly = booleanFormField.spec.readOnly;
            // (dirty >> 6 & 14) moves selected's bits down to the radio's first slot: 256 becomes
            // 4 and 128 becomes 2.
            RadioControl.render(selected, new RowItemModifier(), !readOnly, null, g, (dirty >> 6 & 14) | 48, 48);
            eg4 textMod = PaddingModifiers.paddingWithDefaults(base, 8.0f, 0.0f, 2).d(new RowItemModifier());
            TextStyleConfig textStyle = new TextStyleConfig(ColorPalette.secondaryText, LanguageDropdownComposables.packInt(16), null, null, 0L, 0, 0L, null, 16777212);
            // dirty & 14 passes str's own bits unchanged into the text's first slot.
            TextLabel.render(str, textMod, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, g, dirty & 14, 0, 131068);
            g.p(true);
        }
        ScopeUpdater scopeUpdateScope = g.r();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ChoiceRowRestart(str, booleanFormField, selected, callback, i, (byte) 2);
        }
    }

    /**
     * Any value below 1, such as 0 or a negative count, goes to CoroutineErrors.fail with a
     * message built from it; values of 1 and above pass without action.
     */
    public static final void checkParallelism(int i) {
        if (!(i >= 1)) {
            CoroutineErrors.fail(StringBuilderExt.concat(i, "Expected positive parallelism level, but got "));
        }
    }

    /**
     * Blocks until the future completes, calling get again after each interrupt, and restores the
     * thread's interrupt flag before it returns or throws.
     */
    public static Object getUninterruptibly(Future future) {
        Object returnValue;
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    returnValue = future.get();
                    break;
                } catch (InterruptedException unused) {
                    // The interrupt is recorded rather than rethrown, so the wait continues.
                    interrupted = true;
                } catch (Throwable th) {
                    // ExecutionException, CancellationException or any other failure leaves here
                    // once the interrupt flag has been restored.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return returnValue;
        } catch (Throwable th2) {
            // rethrow never returns, so this throw is never reached at run time; it lets checked
            // exceptions such as ExecutionException escape without a throws clause.
            throw rethrow(th2);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Erasure removes the cast to T, so the throwable is thrown unchanged and the method never
        // returns a value.
        throw (T) th;
    }
}

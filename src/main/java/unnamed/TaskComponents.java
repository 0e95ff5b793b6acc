/*
 * Builds the Jetpack Compose pieces of a task list. tasksView puts the list on screen from an f16
 * content object that it keeps between runs. taskItem wraps caller content in a styled card with
 * an optional arrow. taskSection and taskCard lay out one entry: a priority-labelled status icon,
 * title row, remark, note, date or interval lines, stage field lists (firstItemList, then
 * detailList) and action buttons. Every method except formatValue packs per-parameter change bits
 * into dirty masks from its changed argument and composer queries, runs its body only when the
 * composer.P test passes and otherwise calls composer.S. Afterwards it stores a restart object
 * built from its arguments in the scope that composer.r returns, when that scope is non-null.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class TaskComponents {

    public static final cu5 defaultInstance = new cu5();

    public static final void showLabel(String text, nv2 composer, int changed) {
        composer.a0(1247324978);
        // The text slot occupies bits 1–3 and becomes 4 when composer.f(text) is true and 2
        // otherwise; OR-ing in changed keeps whatever bits the caller already set, including bit
        // 0, which goes separately to composer.P.
        int dirty = (composer.f(text) ? 4 : 2) | changed;
        // The second argument is false only when the low two bits are exactly 2. For example,
        // changed 0 with composer.f false gives dirty 2, and 2 & 3 == 2; a true result from
        // composer.f gives 4, so the argument becomes true.
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            Spacer.vertical(6.0f, null, composer, 6);
            String label = o59.h(2131755765, composer);
            long labelSize = q89.d(13);
            long labelColor = ColorPalette.LABEL_TEXT;
            long labelLineHeight = q89.d(18);
            fq2 weight = fq2.k0;
            // The label and value styles share size 13, line height 18, weight fq2.k0 and the same
            // trailing mask, and differ only in colour (LABEL_TEXT versus VALUE_TEXT), so a size
            // change has to be made in both constructions.
            wu6 labelStyle = new wu6(labelColor, labelSize, weight, null, 0L, 0, labelLineHeight, null, 16646136);
            long valueSize = q89.d(13);
            long valueColor = ColorPalette.VALUE_TEXT;
            long valueLineHeight = q89.d(18);
            // dirty << 3 & 0x70 moves the text slot from bits 1–3 to bits 4–6, the slot of
            // labeledValue's second argument, which is where text is passed; 0x6000 is added as a
            // fixed flag.
            TextKt.labeledValue(label, text, labelStyle, new wu6(valueColor, valueSize, weight, null, 0L, 0, valueLineHeight, null, 16646136),
                    null, 0L, composer, dirty << 3 & 0x70 | 0x6000, 32);
        } else {
            composer.S();
        }
        en5 updateScope = composer.r();
        if (updateScope != null) {
            // The restart object gets the caller's original changed value, not dirty, together
            // with text.
            updateScope.d = new m0(text, changed, (byte) 18);
        }
    }

    public static final void itemRow(ListItem item, pt2 onClick, nv2 composer, int changed) {
        composer.a0(108828692);
        // Two 3-bit slots are packed: item in bits 1–3 (4 or 2, from composer.f) and onClick in
        // bits 4–6 (32 or 16, from composer.h).
        int dirty = changed | (composer.f(item) ? 4 : 2) | (composer.h(onClick) ? 32 : 16);
        // 0x13 keeps bit 0 plus the low bit of each slot; 18 (0x12) is the pattern where both
        // slots hold their 2-valued bit and bit 0 is clear, and only that pattern makes the
        // argument false.
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            bg4 base = bg4.b;
            // onClick is passed into the row's modifier chain here, so the row itself carries the
            // click handler rather than any one child.
            eg4 rowModifier = xo8.i(androidx.compose.foundation.layout.b.b(androidx.compose.foundation.b.c(androidx.compose.foundation.layout.b.d(base, 1.0f), false, null, null, onClick, 15), 0.0f, 60.0f, 1), 12.0f, 8.0f);
            i70 verticalAlignment = mj2.q0;
            rv5 measurePolicy = qv5.a(ur.a, verticalAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            o75 localMap = composer.l();
            eg4 materialized = i18.f(composer, rowModifier);
            // The node opened from here is closed by composer.p(true) near the end of the run
            // branch; taskItem repeats the same sequence of calls for its box, column and toggle
            // nodes.
            composer.c0();
            if (composer.S) {
                composer.k(LayoutNode.W0);
            } else {
                composer.m0();
            }
            // The measure policy, local map, hash and materialised modifier are handed to jb9.d
            // one after another with the lh4 setters; jb9.c sits between the hash and the
            // modifier.
            jb9.d(lh4.l0, composer, measurePolicy);
            jb9.d(lh4.k0, composer, localMap);
            Integer hash = hashCode;
            jb9.d(lh4.m0, composer, hash);
            jb9.c(composer);
            jb9.d(lh4.j0, composer, materialized);
            // The icon comes from item.getIconRes() and is followed by fixed 10-unit spacers that
            // separate icon, title, badge and arrow.
            i59.b(n28.c(item.getIconRes(), 0, composer), null, null, null, 0.0f, composer, 56, 124);
            Spacer.horizontal(10.0f, null, composer, 6, 2);
            rl3 weight = new rl3(1.0f, true);
            du6.b(o59.h(item.getTitleRes(), composer), weight, 0L, 0L, null, null, 0L, null, 0L, 0, false, 2, 0, null,
                    new wu6(0L, q89.d(17), fq2.m0, null, 0L, 0, 0L, null, 16777209), composer, 0, 12607488, 114684);
            Spacer.horizontal(10.0f, null, composer, 6, 2);
            int count = item.getCount();
            String status = item.status;
            // The badge receives item.getCount() and a boolean from xi6.j that compares
            // item.status with the text of the overdue stage; statusIcon and taskTitle use the
            // same comparison.
            CounterBadge.show(null, count, xi6.j(status, Converters.fromStage(Stage.OVERDUE, false), true), composer, 0);
            Spacer.horizontal(10.0f, null, composer, 6, 2);
            // The arrow value is 180 when item.isExpanded() is true and 0 otherwise, and is
            // applied over an 18-unit modifier on the same drawable id that taskItem uses for its
            // arrow.
            eg4 arrowModifier = en8.b(androidx.compose.foundation.layout.b.m(base, 18.0f), item.isExpanded() ? 180.0f : 0.0f);
            i59.b(n28.c(2131230853, 0, composer), arrowModifier, null, null, 0.0f, composer, 56, 120);
            composer.p(true);
        } else {
            composer.S();
        }
        en5 updateScope = composer.r();
        if (updateScope != null) {
            updateScope.d = new gn3((byte) 15, changed, item, onClick);
        }
    }

    public static final void scaledText(String text, wu6 style, nv2 composer, int changed) {
        composer.a0(813613926);
        // Only text gets a slot (bits 1–3); style is never queried, so its slot bits come solely
        // from changed.
        int dirty = changed | (composer.f(text) ? 4 : 2);
        // With changed 0 the masked value is 2 or 4 and never 18, so the argument is true; it can
        // be false only when the caller's changed already carries 0x10 and composer.f(text) is
        // false.
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            // Each of the three values below is built and passed to composer.j0 only when
            // composer.M() returns the o71.a marker; otherwise the returned object is cast and
            // used.
            Object rememberedReady = composer.M();
            df8 empty = o71.a;
            if (rememberedReady == empty) {
                rememberedReady = kx8.b(Boolean.FALSE);
                composer.j0(rememberedReady);
            }
            xj4 readyToDraw = (xj4) rememberedReady;
            Object rememberedScale = composer.M();
            if (rememberedScale == empty) {
                rememberedScale = new l35(1.0);
                composer.j0(rememberedScale);
            }
            l35 scale = (l35) rememberedScale;
            Object rememberedDraw = composer.M();
            if (rememberedDraw == empty) {
                // The draw callback holds the same readyToDraw object that the layout callback at
                // 119 receives, so both read and write one shared flag.
                rememberedDraw = new qa(readyToDraw, (byte) 8);
                composer.j0(rememberedDraw);
            }
            rt2 onDraw = (rt2) rememberedDraw;
            eg4 modifier = tq0.c(bg4.b, onDraw);
            // Font size is multiplied by the remembered scale factor.
            long fontSize = style.a.b;
            // The factor is read from the same l35 instance that the layout callback receives, so
            // whatever that callback stores in it changes the size computed here on the next run.
            double factor = ((fd6) ed6.s(scale.X, scale)).c;
            bv6[] units = av6.b;
            // The mask keeps bits 32–39 of the packed font size; a zero there leads to the ga3.a
            // call, and the same bits are passed unchanged to q89.e so the scaled size keeps them.
            long unitType = 0xff00000000L & fontSize;
            if (unitType == 0L) {
                ga3.a("Cannot perform operation for Unspecified type.");
            }
            // Only the size argument is replaced. For example, if av6.c(fontSize) is 16 and the
            // factor is 0.75, then 12.0 is passed to q89.e.
            wu6 scaledStyle = wu6.a(style, 0L, q89.e((float) (av6.c(fontSize) * factor), unitType), null, null, 0L, 0L, null, 16777213);
            Object rememberedLayout = composer.M();
            if (rememberedLayout == empty) {
                rememberedLayout = new s0(scale, readyToDraw, (byte) 27);
                composer.j0(rememberedLayout);
            }
            // dirty & 0xe forwards only the text slot, since text is the first argument here too.
            du6.b(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (rt2) rememberedLayout, scaledStyle, composer, dirty & 0xe, 1575936, 57340);
        } else {
            composer.S();
        }
        en5 updateScope = composer.r();
        if (updateScope != null) {
            // Unlike showLabel, the restart object also carries style.
            updateScope.d = new l0((byte) 26, changed, text, style);
        }
    }

    public static final void taskItem(float horizontalPadding, Boolean expanded, pt2 onClick, boolean enabled, pt2 onToggle, c61 content, nv2 composer, int changed, int defaults) {
        composer.a0(2131066567);
        // Bit 0 of defaults marks horizontalPadding as defaulted; the slot is then forced to 6,
        // and composer.c is consulted only when the caller left bits 1–2 of changed clear.
        int paddingDefault = defaults & 1;
        int dirty;
        if (paddingDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.c(horizontalPadding) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // expanded is always queried with composer.f, with no guard on changed, and lands in bits
        // 4–6 as 32 or 16.
        int dirty1 = dirty | (composer.f(expanded) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty1 |= composer.h(onClick) ? 256 : 128;
        }
        // enabled is queried only when the caller left 0xc00 clear, while onToggle is always
        // queried (16384 or 8192); content gets no slot, so a change to it alone never alters the
        // composer.P argument.
        int dirty2 = ((changed & 0xc00) == 0 ? dirty1 | (composer.g(enabled) ? 2048 : 1024) : dirty1) | (composer.h(onToggle) ? 16384 : 8192);
        // 0x12493 keeps bit 0 and the low bit of five slots; 74898 is 0x12492, the pattern with
        // all five slots at their 2-valued bit and bit 0 clear.
        if (composer.P(dirty2 & 1, (0x12493 & dirty2) != 74898)) {
            if (paddingDefault != 0) {
                // The default of 16 is applied only in this branch. For example, with defaults 1
                // and an argument of 0, the card uses 16 and the restart object at 231 also
                // receives 16, while the composer.S branch passes the argument through unchanged.
                horizontalPadding = 16.0f;
            }
            bg4 base = bg4.b;
            long shadowColor;
            // kv5.a(16.0f) is built three separate times, ColorPalette.SHADOW is assigned inline
            // and passed twice, and enabled and onClick go to the outermost call, so the whole
            // card carries the click handler and its enabled state.
            eg4 cardModifier = androidx.compose.foundation.b.c(hb9.a(nb4.a(hn1.j(uu8.c(androidx.compose.ui.platform.a.a(xo8.j(androidx.compose.foundation.layout.b.d(base,
                    1.0f), horizontalPadding, 0.0f, 2), "MainScreenTestTags.TaskItem"), kv5.a(16.0f), shadowColor = ColorPalette.SHADOW, shadowColor, 4), kv5.a(16.0f)),
                    ColorPalette.SURFACE, mr8.a), 1.0f, ColorPalette.BORDER, kv5.a(16.0f)), enabled, null, null, onClick, 14);
            vb4 boxPolicy = q90.c(mj2.X, false);
            int hashCode = Long.hashCode(composer.T);
            o75 localMap = composer.l();
            eg4 materialized = i18.f(composer, cardModifier);
            composer.c0();
            boolean inserting = composer.S;
            // The node factory and the four g61 setters are held in locals so that the box, column
            // and toggle nodes all reuse the same objects.
            ur1 nodeFactory = LayoutNode.W0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            g61 setMeasurePolicy = lh4.l0;
            jb9.d(setMeasurePolicy, composer, boxPolicy);
            g61 setLocalMap = lh4.k0;
            jb9.d(setLocalMap, composer, localMap);
            Integer hash = hashCode;
            g61 setHash = lh4.m0;
            jb9.d(setHash, composer, hash);
            jb9.c(composer);
            g61 setModifier = lh4.j0;
            jb9.d(setModifier, composer, materialized);
            eg4 columnModifier = xo8.h(androidx.compose.foundation.layout.b.d(base, 1.0f), 16.0f);
            k31 columnPolicy = i31.a(ur.d, mj2.s0, composer, 6);
            int columnHash = Long.hashCode(composer.T);
            o75 columnLocalMap = composer.l();
            eg4 columnMaterialized = i18.f(composer, columnModifier);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            jb9.d(setMeasurePolicy, composer, columnPolicy);
            jb9.d(setLocalMap, composer, columnLocalMap);
            // Strings2.setCompositeHash is given the column's hash and the same setHash setter
            // that the box used above.
            Strings2.setCompositeHash(columnHash, composer, setHash, composer);
            jb9.d(setModifier, composer, columnMaterialized);
            Integer contentFlags = 54;
            // The caller's lambda supplies every child of the column; it is invoked with l31.a and
            // the fixed flags 54.
            content.d(l31.a, composer, contentFlags);
            composer.p(true);
            // A null expanded shows no toggle at all, while false and true both show it, with the
            // arrow rotated by 0 or 180. Each branch is bracketed by composer.Y with its own key
            // and a matching composer.p(false).
            if (expanded != null) {
                composer.Y(171863514);
                eg4 toggleSize = androidx.compose.foundation.layout.b.m(base, 50.0f);
                j70 alignment = mj2.Z;
                // The toggle area is 50 units, aligned with mj2.Z, and receives onToggle, separate
                // from the card's onClick.
                eg4 toggleModifier = androidx.compose.foundation.b.c(v90.a.a(toggleSize, alignment), false, null, null, onToggle, 15);
                vb4 togglePolicy = q90.c(mj2.k0, false);
                int toggleHash = Long.hashCode(composer.T);
                o75 toggleLocalMap = composer.l();
                eg4 toggleMaterialized = i18.f(composer, toggleModifier);
                composer.c0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                jb9.d(setMeasurePolicy, composer, togglePolicy);
                jb9.d(setLocalMap, composer, toggleLocalMap);
                Strings2.setCompositeHash(toggleHash, composer, setHash, composer);
                jb9.d(setModifier, composer, toggleMaterialized);
                // Rotation is chained on only when expanded is true; false chains base, which
                // leaves the 16-unit size modifier as is.
                eg4 arrowModifier = androidx.compose.foundation.layout.b.m(base, 16.0f)
                        .d(expanded.booleanValue() ? en8.b(base, 180.0f) : base);
                j43.a(ac9.d(2131230853, 6, composer), null, arrowModifier, 0L, composer, 48, 8);
                // composer.p(true) closes the toggle node, and composer.p(false) then closes the Y
                // group opened at 198.
                composer.p(true);
                composer.p(false);
            } else {
                composer.Y(172516033);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.S();
        }
        en5 updateScope = composer.r();
        if (updateScope != null) {
            updateScope.d = new c16(horizontalPadding, expanded, onClick, enabled, onToggle, content, changed, defaults);
        }
    }

    public static final void infoBlock(String key, PageState state, rt2 onChange, nv2 composer, int changed) {
        composer.a0(1360235922);
        // Three slots are packed: key in bits 1–3 via composer.f, state in bits 4–6 via
        // composer.h, and onChange in bits 7–9 via composer.h.
        int dirty = changed | (composer.f(key) ? 4 : 2) | (composer.h(state) ? 32 : 16) | (composer.h(onChange) ? 256 : 128);
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            String message;
            Boolean loaded;
            PageInfo info;
            // With a null state, the three fields become null, but the key array below still has
            // four entries, so the key itself keeps taking part.
            if (state != null) {
                message = state.message;
                loaded = state.loaded;
                info = state.info;
            } else {
                message = null;
                loaded = null;
                info = null;
            }
            // Putting the state's fields in the key array means that a change to message, loaded
            // or info is seen even when the same state object is passed again.
            Object[] keys = {key, message, loaded, info};
            // invalid is 1 when the state slot is 32 (or, failing that, composer.h(state) is
            // true), the onChange slot is 256, or the key slot is 4. For example, slots 2, 16 and
            // 128 with composer.h false give 0, and the existing effect object is reused.
            int invalid = ((dirty & 0x70) != 32 && !composer.h(state) ? 0 : 1) | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty & 0xe) == 4 ? 1 : 0);
            Object effect = composer.M();
            if (invalid != 0 || effect == o71.a) {
                // The ub effect captures state, onChange and key, so it is rebuilt whenever any of
                // them is flagged, as well as on the first run.
                effect = new ub(state, onChange, key, null, (byte) 29);
                composer.j0(effect);
            }
            oh8.g(keys, (fu2) effect, composer);
            q90.a(androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.d(bg4.b, 1.0f), 1.0f), composer, 6);
        } else {
            composer.S();
        }
        en5 updateScope = composer.r();
        if (updateScope != null) {
            updateScope.d = new o0(key, state, onChange, changed, (byte) 28);
        }
    }

    public static final void tasksView(l31 columnScope, eg4 modifier, boolean loading, List tasks, String highlight, int offset, so3 listState, k15 contentPadding,
            rt2 onTaskClick, rt2 onToggleExpand, rt2 onComplete, rt2 onPostpone, rt2 onSign, pt2 onRefresh, rt2 onOpenDetails,
            nv2 composer, int changed, int changed1, int defaults) {
        composer.a0(-258434111);
        int dirty;
        // tasksView packs ten slots into dirty (bits 1–30) and five more into dirty1/dirty2; slot
        // n occupies bits 3n+1 to 3n+3.
        if ((changed & 6) == 0) {
            dirty = (composer.f(columnScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 1;
        eg4 currentModifier;
        // When bit 0 of defaults is set, the modifier slot is forced to 0x30; the actual default,
        // bg4.b, is substituted later, at 349.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(loading) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // When changed has 0x1000 set, tasks is checked with composer.h instead of composer.f;
            // the invalid test at 375 reads the same bit back.
            dirty |= ((changed & 0x1000) == 0 ? composer.f(tasks) : composer.h(tasks)) ? 2048 : 1024;
        }
        int highlightDefault = defaults & 8;
        // Bit 3 of defaults marks highlight as defaulted; its slot is forced to 0x6000, and the
        // null value is substituted at 351.
        if (highlightDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.f(highlight) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.d(offset) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            // When bit 0x20 of defaults is set, the slot is always 524288, whatever listState is.
            dirty |= (defaults & 0x20) == 0 && composer.f(listState) ? 1048576 : 524288;
        }
        int paddingDefault = defaults & 0x40;
        k15 currentPadding;
        if (paddingDefault != 0) {
            // Bit 0x40 of defaults forces the padding slot to 0xc00000; the default padding is
            // built at 369.
            dirty |= 0xc00000;
            currentPadding = contentPadding;
        } else {
            currentPadding = contentPadding;
            if ((changed & 0xc00000) == 0) {
                dirty |= composer.f(contentPadding) ? 8388608 : 4194304;
            }
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(onTaskClick) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.h(onToggleExpand) ? 536870912 : 268435456;
        }
        // The remaining five callbacks take slots in dirty1: onComplete (4/2) and onOpenDetails
        // (16384/8192) are always queried, while onPostpone, onSign and onRefresh are queried only
        // when the caller left their bits clear.
        int dirty1 = changed1 | (composer.h(onComplete) ? 4 : 2);
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.h(onPostpone) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.h(onSign) ? 256 : 128;
        }
        int dirty2 = ((changed1 & 0xc00) == 0 ? dirty1 | (composer.h(onRefresh) ? 2048 : 1024) : dirty1) | (composer.h(onOpenDetails) ? 16384 : 8192);
        so3 currentState;
        String currentHighlight;
        // 306783378 is 0x12492492 over ten slots, and 9362 is 0x2492 over five; the argument is
        // false only when every slot in both masks holds its 2-valued bit and bit 0 is clear.
        if (composer.P(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x2493) != 9362)) {
            // Default values are resolved between composer.U() and composer.q() at 372.
            composer.U();
            df8 empty = o71.a;
            // When bit 0 of changed is set and composer.z() is false, the passed values are kept;
            // a defaulted listState still has its whole slot 0x380000 cleared.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                if ((defaults & 0x20) != 0) {
                    currentState = listState;
                    dirty &= ~0x380000;
                } else {
                    currentState = listState;
                }
                currentHighlight = highlight;
            } else {
                currentModifier = modifierDefault != 0 ? bg4.b : currentModifier;
                if (highlightDefault != 0) {
                    currentHighlight = null;
                } else {
                    currentHighlight = highlight;
                }
                if ((defaults & 0x20) != 0) {
                    // For a defaulted listState, nl8.h is given no inputs, the so3.y saver and a
                    // p05 initializer, which is itself created only once through the o71.a marker
                    // check.
                    Object[] inputs = new Object[0];
                    ie4 saver = so3.y;
                    Object init = composer.M();
                    if (init == empty) {
                        init = new p05((byte) 22);
                        composer.j0(init);
                    }
                    currentState = (so3) nl8.h(inputs, saver, (pt2) init, composer, 384);
                    // Clearing bits 19–21 makes the listState slot read as 0 in the flags passed
                    // to m99.c at 385.
                    dirty &= ~0x380000;
                } else {
                    currentState = listState;
                }
                if (paddingDefault != 0) {
                    currentPadding = xo8.c(0.0f, 0.0f, 3);
                }
            }
            composer.q();
            // The modifier goes through columnScope's l31.c before padding, and is tagged
            // "MainScreenTestTags.TasksView".
            eg4 listModifier = androidx.compose.ui.platform.a.a(xo8.j(l31.c(columnScope, currentModifier.d(androidx.compose.foundation.layout.b.c)),
                    16.0f, 0.0f, 2), "MainScreenTestTags.TasksView");
            // Eleven checks: tasks, onTaskClick, loading, onRefresh, onToggleExpand, onComplete,
            // highlight, offset, onPostpone, onSign and onOpenDetails. A defaulted highlight has
            // slot 0x6000, which never equals 16384, so it never triggers a rebuild. columnScope,
            // modifier, listState and padding go to m99.c directly and are not part of this test.
            int invalid = ((dirty & 0x1c00) != 2048 && ((dirty & 0x1000) == 0 || !composer.h(tasks)) ? 0 : 1)
                    | ((0xe000000 & dirty) == 67108864 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty2 & 0x1c00) == 2048 ? 1 : 0) | ((0x70000000 & dirty) == 536870912 ? 1 : 0)
                    | ((dirty2 & 0xe) == 4 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : 0) | ((0x70000 & dirty) == 131072 ? 1 : 0)
                    | ((dirty2 & 0x70) == 32 ? 1 : 0) | ((dirty2 & 0x380) == 256 ? 1 : 0) | ((dirty2 & 0xe000) == 16384 ? 1 : 0);
            Object listContent = composer.M();
            if (invalid != 0 || listContent == empty) {
                // f16 captures every list input except the scope, modifier, state and padding, so
                // a change to any flagged input produces a fresh content object.
                listContent = new f16(tasks, onTaskClick, loading, onRefresh, onToggleExpand, onComplete, currentHighlight, offset, onPostpone, onSign, onOpenDetails);
                composer.j0(listContent);
            }
            // dirty >> 15 & 0x3f0 moves the listState and padding slots (bits 19–24) down to bits
            // 4–9, the slots of m99.c's second and third arguments.
            m99.c(listModifier, currentState, currentPadding, null, null, null, false, null, (rt2) listContent, composer, dirty >> 15 & 0x3f0, 504);
        } else {
            composer.S();
            // In the composer.S branch, the passed highlight, listState, modifier and padding go
            // unchanged to the restart object.
            currentHighlight = highlight;
            currentState = listState;
        }
        en5 updateScope = composer.r();
        if (updateScope != null) {
            // The restart object receives the resolved values, so a listState created by nl8.h at
            // 363 is handed back instead of the defaulted argument.
            updateScope.d = new g16(columnScope, currentModifier, loading, tasks, currentHighlight, offset, currentState, currentPadding, onTaskClick, onToggleExpand,
                    onComplete, onPostpone, onSign, onRefresh, onOpenDetails, changed, changed1, defaults);
        }
    }

    public static final void statusBanner(Entry entry, pt2 onSign, nv2 composer, int changed) {
        composer.a0(-437445793);
        int dirty;
        if ((changed & 6) == 0) {
            // When changed has bit 8 set, entry is checked with composer.h; otherwise it is
            // checked with composer.f.
            dirty = (((changed & 8) == 0 ? composer.f(entry) : composer.h(entry)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onSign) ? 32 : 16;
        }
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            String status = entry.getStatus();
            // The sign button appears only when ae3.b matches the status against
            // Converters.fromStage(Stage.SIGNATURE, true); any other status leaves an empty group.
            if (ae3.b(status, Converters.fromStage(Stage.SIGNATURE, true))) {
                composer.Y(-1016739037);
                Spacer.vertical(12.0f, null, composer, 6);
                // dirty << 12 & 0x70000 moves the onSign slot from bits 4–6 to bits 16–18, the
                // slot of Button.primary's sixth argument, which is where onSign is passed.
                Button.primary(androidx.compose.foundation.layout.b.d(bg4.b, 1.0f), 2131755741, xo8.c(0.0f, 0.0f, 3), false,
                        null, onSign, composer, dirty << 12 & 0x70000 | 0x186, 24);
                composer.p(false);
            } else {
                composer.Y(-1016493021);
                composer.p(false);
            }
        } else {
            composer.S();
        }
        en5 updateScope = composer.r();
        if (updateScope != null) {
            updateScope.d = new an((byte) 13, changed, entry, onSign);
        }
    }

    public static final void detailList(List sections, nv2 composer, int changed) {
        composer.a0(1613160427);
        int dirty = (composer.f(sections) ? 4 : 2) | changed;
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            long fontSize = q89.d(13);
            long labelColor = ColorPalette.LABEL_TEXT;
            fq2 weight = fq2.k0;
            long lineHeight = q89.d(18);
            wu6 labelStyle = new wu6(labelColor, fontSize, weight, null, 0L, 0, lineHeight, null, 16646136);
            // valueStyle copies labelStyle with only the colour replaced, so both keep size 13,
            // weight fq2.k0 and line height 18.
            wu6 valueStyle = wu6.a(labelStyle, ColorPalette.VALUE_TEXT, 0L, null, null, 0L, 0L, null, 16777214);

            // The list is cast unchecked; any element that is not a StageData throws
            // ClassCastException during the loop.
            for (StageData section : (List<StageData>) sections) {
                // A section's title line is shown only when qi6.A(section.title) is false, and it
                // uses a resource label rather than the section's own text.
                if (!qi6.A(section.title)) {
                    composer.Y(1738534653);
                    Spacer.vertical(6.0f, null, composer, 6);
                    TextKt.labeledValue(o59.h(2131755775, composer), section.title, labelStyle, valueStyle, null, 0L, composer, 24576, 32);
                    composer.p(false);
                } else {
                    composer.Y(1738915209);
                    composer.p(false);
                }
                // One Y group per section wraps the whole field loop and is closed at 480, after
                // the last field.
                composer.Y(-235998614);
                for (FieldData field : (List<FieldData>) section.fields) {
                    Spacer.vertical(6.0f, null, composer, 6);
                    String label = field.label;
                    String value = field.value;
                    // A field with non-null content is passed to FieldRenderer.render, and its
                    // label and value are not shown as a line.
                    if (field.content != null) {
                        composer.Y(1746416308);
                        FieldRenderer.render(label, field.content, null, composer, 64);
                        composer.p(false);
                    } else {
                        composer.Y(1746536588);
                        if (field.type == FieldType.DATETIME) {
                            composer.Y(1746619854);
                            // Only DATETIME values are reformatted; other types are passed to
                            // labeledValue as stored, which can include null.
                            value = DateUtils.format(true, DateUtils.parse(value), false);
                            if (value == null) {
                                // When formatting yields null, the fallback text is resource
                                // 2131755740, the same fallback that taskCard and formatValue use.
                                value = Registry.stringInGroup(composer, 194892512, 2131755740, composer, false);
                            } else {
                                composer.Y(194889908);
                                composer.p(false);
                            }
                            composer.p(false);
                        } else {
                            composer.Y(194895279);
                            composer.p(false);
                        }
                        // Field labels get ": " appended here, whereas the section title line
                        // takes its label from a resource.
                        TextKt.labeledValue(RuntimeHelper.concat(label, ": "), value, labelStyle, valueStyle, null, 0L, composer, 24576, 32);
                        composer.p(false);
                    }
                }
                composer.p(false);
            }
        } else {
            composer.S();
        }
        en5 updateScope = composer.r();
        if (updateScope != null) {
            updateScope.d = new q0(sections, changed, (byte) 3);
        }
    }

    public static final void taskSection(l31 columnScope, Entry entry, String highlight, pt2 onSign, nv2 composer, int changed) {
        composer.a0(1160437480);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(columnScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(entry) : composer.h(entry)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(highlight) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onSign) ? 2048 : 1024;
        }
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            // entry.getSections() is read again at 546 and 549, so each check below sees a fresh
            // result.
            List sections = entry.getSections();
            boolean hasSections;
            // hasSections is true only when the list is non-null and j21.E(sections) returns a
            // non-null StageData; statusIcon and titleRow both receive it.
            if ((sections != null ? (StageData) j21.E(sections) : null) != null) {
                hasSections = true;
            } else {
                hasSections = false;
            }
            // dirty >> 3 moves entry from bits 4–6 to bits 1–3 for statusIcon, and highlight from
            // bits 7–9 to bits 4–6, the slot of titleRow's second argument.
            int shifted = dirty >> 3;
            int entryFlags = shifted & 0xe;
            statusIcon(entry, hasSections, composer, entryFlags);
            ComposeUiHelpers.titleRow(entry.getTitle(), highlight, hasSections, composer, shifted & 0x70, 0);
            LogbookTask task;
            if (entry instanceof LogbookTask) {
                task = (LogbookTask) entry;
            } else {
                task = null;
            }
            String remark;
            // A remark is shown only for a LogbookTask with a non-null remark for which qi6.A
            // returns false; the text shown is qi6.W(remark).toString().
            if (task != null && (remark = task.remark) != null && !qi6.A(remark)) {
                composer.Y(401556066);
                Spacer.vertical(6.0f, null, composer, 6);
                TextKt.labeledValue(o59.h(2131755739, composer), qi6.W(((LogbookTask) entry).remark).toString(), null, null, null, 0L, composer, 24576, 44);
                composer.p(false);
            } else {
                composer.Y(401794394);
                composer.p(false);
            }
            String note = entry.getNote();
            if (note != null && !qi6.A(note)) {
                composer.Y(401854007);
                String currentNote = entry.getNote();
                // The note is shown through showLabel with changed 0, so showLabel computes its
                // own slot for the note.
                showLabel(currentNote, composer, 0);
                composer.p(false);
            } else {
                composer.Y(401918394);
                composer.p(false);
            }
            Collection sectionCollection = entry.getSections();
            // A non-empty list is handed to firstItemList, which still shows nothing unless the
            // StageData returned by j21.E is visible.
            if (sectionCollection != null && !sectionCollection.isEmpty()) {
                composer.Y(401966568);
                List currentSections = entry.getSections();
                firstItemList(currentSections, composer, 0);
                composer.p(false);
            } else {
                composer.Y(402014618);
                composer.p(false);
            }
            // taskTitle takes the same first two parameters, so dirty & 0x7e passes the
            // columnScope and entry slots unshifted.
            taskTitle(columnScope, entry, composer, dirty & 0x7e);
            // The onSign slot is shifted from bits 10–12 to bits 4–6 and joined with entryFlags in
            // bits 1–3, matching statusBanner's parameter order.
            statusBanner(entry, onSign, composer, entryFlags | dirty >> 6 & 0x70);
        } else {
            composer.S();
        }
        en5 updateScope = composer.r();
        if (updateScope != null) {
            updateScope.d = new ea(columnScope, entry, highlight, onSign, changed);
        }
    }

    public static final void statusIcon(Entry entry, boolean hasSections, nv2 composer, int changed) {
        composer.a0(2107817092);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(entry) : composer.h(entry)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(hasSections) ? 32 : 16;
        }
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            // Ordinals 0, 1 and 2 each select their own string resource under their own group key;
            // any other ordinal throws the result of Registry.unexpectedBranch.
            int ordinal = entry.getPriority().ordinal();
            String label;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw Registry.unexpectedBranch(-1612335622, composer, false);
                    }
                    label = Registry.stringInGroup(composer, -1612328157, 2131755735, composer, false);
                } else {
                    label = Registry.stringInGroup(composer, -1612331301, 2131755734, composer, false);
                }
            } else {
                label = Registry.stringInGroup(composer, -1612334119, 2131755736, composer, false);
            }
            // The chosen label and the entry are captured by a tb object wrapped through zo7.d,
            // and the resulting content is handed to statusBadge.
            c61 content = zo7.d(310746672, new tb(label, entry, (byte) 11), composer);
            String status = entry.getStatus();
            // IndicatorStyles.OVERDUE is passed only when xi6.j matches the status against the
            // overdue stage text, and null otherwise; dirty >> 3 & 0xe moves the hasSections slot
            // to bits 1–3, the slot of statusBadge's first argument.
            ComposeUiHelpers.statusBadge(hasSections, content, xi6.j(status, Converters.fromStage(Stage.OVERDUE, false), true) ? IndicatorStyles.OVERDUE : null,
                    composer, dirty >> 3 & 0xe | 0x30, 0);
        } else {
            composer.S();
        }
        en5 updateScope = composer.r();
        if (updateScope != null) {
            updateScope.d = new u55(entry, hasSections, changed);
        }
    }

    public static final void firstItemList(List sections, nv2 composer, int changed) {
        composer.a0(684403856);
        int dirty = (composer.f(sections) ? 4 : 2) | changed;
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            StageData first = (StageData) j21.E(sections);
            // Whether that one StageData is visible decides for the whole list. For example, a
            // hidden element there with visible sections after it still shows nothing, and a null
            // result hides the list as well.
            if (first != null && first.visible) {
                composer.Y(865622379);
                detailList(sections, composer, dirty & 0xe);
                composer.p(false);
            } else {
                composer.Y(865659858);
                composer.p(false);
            }
        } else {
            composer.S();
        }
        en5 updateScope = composer.r();
        if (updateScope != null) {
            updateScope.d = new q0(sections, changed, (byte) 4);
        }
    }

    public static final void taskTitle(l31 columnScope, Entry entry, nv2 composer, int changed) {
        composer.a0(819572902);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(columnScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(entry) : composer.h(entry)) ? 32 : 16;
        }
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            String status = entry.getStatus();
            // overdue feeds both the infoSection call and the f9 content below.
            boolean overdue = xi6.j(status, Converters.fromStage(Stage.OVERDUE, false), true);
            String text;
            // IncompleteTaskModel and SignatureEntry show their interval through formatValue;
            // other entries show the 2131755247 label followed by getDateText(), or by nothing
            // when that is null.
            if (entry instanceof IncompleteTaskModel) {
                composer.Y(1630548966);
                text = formatValue(((IncompleteTaskModel) entry).interval, composer);
                composer.p(false);
            } else if (entry instanceof SignatureEntry) {
                composer.Y(1630551398);
                text = formatValue(((SignatureEntry) entry).interval, composer);
                composer.p(false);
            } else {
                composer.Y(1630553000);
                String dateLabel = o59.h(2131755247, composer);
                String date = entry.getDateText();
                text = dateLabel + (date == null ? "" : date);
                composer.p(false);
            }
            // The text and the overdue flag are captured in an f9 object that zo7.d wraps as
            // content; dirty & 0xe passes only the columnScope slot, plus the fixed 0xc00.
            ComposeUiHelpers.infoSection(columnScope, overdue, false, zo7.d(-75647058, new f9(text, overdue, (byte) 3), composer), null, composer,
                    dirty & 0xe | 0xc00, 10);
        } else {
            composer.S();
        }
        en5 updateScope = composer.r();
        if (updateScope != null) {
            updateScope.d = new an((byte) 14, changed, columnScope, entry);
        }
    }

    public static final void taskCard(l31 columnScope, LogbookEntry entry, boolean loading, String highlight, int offset, pt2 onComplete, pt2 onPostpone,
            nv2 composer, int changed) {
        // These fields are read before composer.a0, so a null entry throws NullPointerException
        // before any composer call.
        Integer interval = entry.interval;
        Integer timeLeft = entry.timeLeft;
        ArrayList sections = entry.sections;
        String dueDate = entry.dueDate;
        composer.a0(-1506127729);
        int dirty;
        // columnScope gets no slot of its own; its bits 1–3 come solely from changed.
        if ((changed & 0x30) == 0) {
            dirty = (((changed & 0x40) == 0 ? composer.f(entry) : composer.h(entry)) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(loading) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(highlight) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.d(offset) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onComplete) ? 131072 : 65536;
        }
        int dirty1 = (0x180000 & changed) == 0 ? dirty | (composer.h(onPostpone) ? 1048576 : 524288) : dirty;
        // 599184 is 0x92490, so with mask 0x92491 the argument is false only when bit 0 is clear
        // and the entry, loading, highlight, offset, onComplete and onPostpone slots each hold
        // their 2-valued bit.
        if (composer.P(dirty1 & 1, (dirty1 & 0x92491) != 599184)) {
            boolean hasSections;
            if ((sections != null ? (StageData) j21.E(sections) : null) != null) {
                hasSections = true;
            } else {
                hasSections = false;
            }
            statusIcon(entry, hasSections, composer, dirty1 >> 3 & 0xe);
            String title = entry.title;
            // dirty1 >> 6 moves highlight from bits 10–12 to bits 4–6 for titleRow; it is used
            // again at 812 for onPostpone.
            int shifted = dirty1 >> 6;
            ComposeUiHelpers.titleRow(title, highlight, hasSections, composer, shifted & 0x70, 0);
            Spacer.vertical(6.0f, null, composer, 6);
            if (!qi6.A(entry.remark)) {
                composer.Y(472723714);
                TextKt.labeledValue(o59.h(2131755739, composer), entry.remark, null, null, null, 0L, composer, 24576, 44);
                Spacer.vertical(6.0f, null, composer, 6);
                composer.p(false);
            } else {
                composer.Y(472955315);
                composer.p(false);
            }
            // A null result from formatDate becomes "", so the equals checks below are never given
            // null, and "" equals dueDate only when dueDate is itself "".
            String formattedDate = DateUtils.formatDate(dueDate, composer, 0);
            if (formattedDate == null) {
                formattedDate = "";
            }
            String value;
            // This interval text is kept only when the entry is not overdue and formattedDate
            // equals dueDate; the branch at 751 replaces it in every other case.
            if (timeLeft != null) {
                composer.Y(473118995);
                value = DateUtils.formatInterval(timeLeft, composer);
                composer.p(false);
            } else {
                value = Registry.stringInGroup(composer, 473189303, 2131755740, composer, false);
            }
            String status = entry.status;
            // taskCard compares the status through ae3.b, while statusIcon and taskTitle use xi6.j
            // with true for the same overdue test.
            boolean overdue = ae3.b(status, Converters.fromStage(Stage.OVERDUE, false));
            String label;
            if (overdue) {
                label = Registry.stringInGroup(composer, 473403265, 2131755247, composer, false);
            } else {
                composer.Y(473493971);
                int groupKey;
                int labelRes;
                // For example, when formatDate returns dueDate unchanged, resource 2131755874 is
                // used with the interval text from 721; any other result selects 2131755241, and
                // formattedDate becomes the value.
                if (formattedDate.equals(dueDate)) {
                    groupKey = 15275190;
                    labelRes = 2131755874;
                } else {
                    groupKey = 15276690;
                    labelRes = 2131755241;
                }
                label = Registry.stringInGroup(composer, groupKey, labelRes, composer, false);
                composer.p(false);
            }
            // The shifted date is used only for overdue entries, and falls back to dueDate when
            // addPeriod returns null.
            String shiftedDate = DateUtils.addPeriod(offset, 12, dueDate, false);
            if (shiftedDate == null) {
                shiftedDate = dueDate;
            }
            if (overdue) {
                value = shiftedDate;
            } else if (!formattedDate.equals(dueDate)) {
                value = formattedDate;
            }
            fq2 weight;
            // Overdue entries get ColorPalette.ALERT for both label and value; otherwise the usual
            // label and value colours apply, and the two styles share size 13 and weight fq2.k0.
            TextKt.labeledValue(label, value, new wu6(overdue ? ColorPalette.ALERT : ColorPalette.LABEL_TEXT, q89.d(13), weight = fq2.k0, null, 0L, 0, 0L, null, 16777208),
                    new wu6(overdue ? ColorPalette.ALERT : ColorPalette.VALUE_TEXT, q89.d(13), weight, null, 0L, 0, 0L, null, 16777208), null, 0L, composer, 24576,
                    32);
            composer.Y(474527635);
            composer.p(false);
            if (sections != null && !sections.isEmpty()) {
                composer.Y(474575747);
                firstItemList(sections, composer, 0);
                composer.p(false);
            } else {
                composer.Y(474621875);
                composer.p(false);
            }
            Spacer.vertical(6.0f, null, composer, 6);
            long iconTint = overdue ? ColorPalette.ALERT : ColorPalette.ICON_TINT;
            String intervalText;
            if (interval != null) {
                composer.Y(15315701);
                intervalText = DateUtils.formatInterval(interval, composer);
                composer.p(false);
            } else {
                intervalText = Registry.stringInGroup(composer, 15318139, 2131755740, composer, false);
            }
            long valueColor;
            long labelColor;
            if (overdue) {
                valueColor = ColorPalette.ALERT;
                labelColor = valueColor;
            } else {
                labelColor = ColorPalette.LABEL_TEXT;
                valueColor = ColorPalette.VALUE_TEXT;
            }
            String intervalLabel = o59.h(2131755738, composer);
            long labelSize = q89.d(13);
            long labelLineHeight = q89.d(18);
            wu6 labelStyle = new wu6(labelColor, labelSize, weight, null, 0L, 0, labelLineHeight, null, 16646136);
            long valueSize = q89.d(13);
            long valueLineHeight = q89.d(18);
            TextKt.labeledValue(intervalLabel, intervalText, labelStyle, new wu6(valueColor, valueSize, weight, null, 0L, 0, valueLineHeight, null, 16646136), 2131230844,
                    iconTint, composer, 0, 0);
            // actionable is 1 when the entry is overdue or formattedDate equals dueDate, and 0
            // otherwise.
            int actionable = !overdue && !formattedDate.equals(dueDate) ? 0 : 1;
            // Buttons are hidden only when completion is disabled and the entry is not actionable.
            if (ae3.b(entry.completable, Boolean.FALSE) && actionable == 0) {
                composer.Y(476583059);
                composer.p(false);
            } else {
                composer.Y(475954565);
                Spacer.vertical(8.0f, null, composer, 6);
                bg4 base = bg4.b;
                eg4 completeModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.d(base, 1.0f),
                        "SectionsListViewV3TestTags.CompleteButton");
                k15 padding = xo8.c(0.0f, 0.0f, 3);
                // Both buttons read the same enabled flag, so setting loading disables complete
                // and postpone together.
                boolean enabled = !loading;
                // dirty1 & 0x70000 keeps the onComplete slot in bits 16–18, the slot of
                // Button.primary's sixth argument.
                Button.primary(completeModifier, 2131755855, padding, enabled, null, onComplete, composer, dirty1 & 0x70000 | 0x186, 16);
                Spacer.vertical(4.0f, null, composer, 6);
                // shifted & 0xe000 takes the onPostpone slot, moved from bits 19–21 to bits 13–15,
                // the slot of Button.secondary's fifth argument.
                Button.secondary(androidx.compose.ui.platform.a.a(base, "SectionsListViewV3TestTags.PostponeButton"), 2131755865,
                        null, enabled, onPostpone, composer, shifted & 0xe000 | 6, 4);
                composer.p(false);
            }
        } else {
            composer.S();
        }
        en5 updateScope = composer.r();
        if (updateScope != null) {
            updateScope.d = new h16(columnScope, entry, loading, highlight, offset, onComplete, onPostpone, changed);
        }
    }

    /**
     * Called directly by taskTitle for both interval-bearing entry types; it stores no restart
     * object and reads no change bits.
     */
    public static final String formatValue(Integer value, nv2 composer) {
        String text;
        if (value != null) {
            composer.Y(665153473);
            text = DateUtils.formatInterval(value, composer);
            composer.p(false);
        } else {
            text = Registry.stringInGroup(composer, 665155583, 2131755740, composer, false);
        }
        // The result is always resource 2131755738 followed by either the formatted interval or
        // the 2131755740 fallback, the same pair that taskCard shows as its interval line.
        return RuntimeHelper.concat(o59.h(2131755738, composer), text);
    }
}

/*
 * Implements a two-argument callback whose behavior is chosen by the kind byte fixed at
 * construction, so one class serves many call sites. Kinds 1 to 7 cast the first argument to
 * LayoutNode and push the second into the View returned by ComposeUtils.requireDelegate. Kinds 8
 * to 10 build strings, and kind 0 returns a new ZeroInsets. Every other kind treats the arguments
 * as a composer and an int flag set, and either emits content through j43.a or TextLabel.b or
 * calls composer.S when composer.P declines. Three vector icons are built on first use and kept in
 * static fields for reuse.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.node.LayoutNode;

public final class ComposeBlockDispatcher implements TwoArgContent {
    /**
     * Selects the branch in invoke; any value not listed in the switch, including values below 0
     * or above 28, falls to the default branch, which draws the Filled.MoreVert icon.
     */
    public final byte kind;

    public ComposeBlockDispatcher(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object parameter1, Object parameter2) {
        byte b = this.kind;
        // Shared locals: c is the ModifierCompanion.b value passed to
        // androidx.compose.foundation.layout.b.m, and u is the b67.a value returned from every
        // composable branch.
        ModifierCompanion c = ModifierCompanion.b;
        b67 u = b67.a;
        // Layout direction value for kind 5; it stays 0 unless the direction ordinal is 1.
        int i = 0;
        switch (b) {
            case 11: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                // Every composable branch uses this guard: composer.P gets bit 0 of flags and
                // whether the low two bits differ from 2. For flags 2 the pair is (0, false); for
                // flags 3 it is (1, true). When P returns false the branch emits nothing and calls
                // composer.S instead.
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    // The 21.0f size goes through androidx.compose.foundation.layout.b.m on the
                    // ModifierCompanion base, and the content description comes from Resources2.h
                    // with the composer.
                    j43.a(ResultChecker.b(), Resources2.h(2131755069, composer), androidx.compose.foundation.layout.b.m(c, 21.0f), 0L, (nv2) parameter1, 384, 8);
                } else {
                    composer.S();
                }
                return u;
            }
            case 12: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    // Builds the "Outlined.History" vector once and caches it.
                    q63 icon = qx8.c;
                    // On the first composition qx8.c is null, so the path is recorded and the
                    // built q63 is stored back into qx8.c; later compositions reuse that same
                    // object without rebuilding.
                    if (icon == null) {
                        p63 builder = new p63("Outlined.History", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = id7.a;
                        yd6 fill = new yd6(q21.b);
                        r45 path = new r45((byte) 0);
                        path.i(13.0F, 3.0F);
                        path.d(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                        path.g(1.0F, 12.0F);
                        path.h(3.89F, 3.89F);
                        path.h(0.07F, 0.14F);
                        path.g(9.0F, 12.0F);
                        path.g(6.0F, 12.0F);
                        path.d(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
                        path.k(7.0F, 3.13F, 7.0F, 7.0F);
                        path.k(-3.13F, 7.0F, -7.0F, 7.0F);
                        path.d(-1.93F, 0.0F, -3.68F, -0.79F, -4.94F, -2.06F);
                        path.h(-1.42F, 1.42F);
                        path.c(8.27F, 19.99F, 10.51F, 21.0F, 13.0F, 21.0F);
                        path.d(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
                        path.k(-4.03F, -9.0F, -9.0F, -9.0F);
                        path.b();
                        path.i(12.0F, 8.0F);
                        path.m(5.0F);
                        path.h(4.25F, 2.52F);
                        path.h(0.77F, -1.28F);
                        path.h(-3.52F, -2.09F);
                        path.g(13.5F, 8.0F);
                        path.b();
                        // p63.a receives the recorded command list path.a together with the yd6
                        // fill, and builder.b() then produces the q63 that goes into the static
                        // cache.
                        p63.a(builder, path.a, fill);
                        icon = builder.b();
                        qx8.c = icon;
                    }
                    // Like kind 11, this passes a content description and the 21.0f sized
                    // modifier, with 384 and 8 as the trailing int arguments.
                    j43.a(icon, Resources2.h(2131755063, composer), androidx.compose.foundation.layout.b.m(c, 21.0f), 0L, (nv2) parameter1, 384, 8);
                } else {
                    composer.S();
                }
                return u;
            }
            case 13: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    // Kind 13 passes null where kinds 11 and 12 pass the sized modifier, and uses
                    // 0 and 12 as the trailing ints.
                    j43.a(g99.c(), Resources2.h(2131755044, composer), null, 0L, (nv2) parameter1, 0, 12);
                } else {
                    composer.S();
                }
                return u;
            }
            case 14: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    // The text comes from Resources2.h, every other TextLabel.b parameter is left
                    // null, 0 or false, and 262142 is the last int.
                    TextLabel.b(Resources2.h(2131755067, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, (nv2) parameter1, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return u;
            }
            case 15: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    // Kinds 15 and 16 make the same call: the cj8.e() icon with no description or
                    // modifier, and ColorPalette.a in the fourth position where other kinds pass
                    // 0L.
                    j43.a(cj8.e(), null, null, ColorPalette.a, (nv2) parameter1, 48, 4);
                } else {
                    composer.S();
                }
                return u;
            }
            case 16: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    j43.a(cj8.e(), null, null, ColorPalette.a, (nv2) parameter1, 48, 4);
                } else {
                    composer.S();
                }
                return u;
            }
            case 17: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    // Kinds 17 and 19 render the same text with ColorPalette.E in the third
                    // position. Their last int is 262138, which is 4 less than the 262142 used
                    // when that slot stays 0L.
                    TextLabel.b(Resources2.h(2131755817, composer), null, ColorPalette.E, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, (nv2) parameter1, 0, 0, 262138);
                } else {
                    composer.S();
                }
                return u;
            }
            case 18: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    // Kinds 18 and 20 load resource id 2131230881 through ac9.d with the composer
                    // and pass ColorPalette.x in the fourth position.
                    j43.a(ac9.d(2131230881, 0x6, (nv2) parameter1), null, null, ColorPalette.x, (nv2) parameter1, 0x30, 4);
                } else {
                    composer.S();
                }
                return u;
            }
            case 19: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    TextLabel.b(Resources2.h(2131755817, composer), null, ColorPalette.E, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, (nv2) parameter1, 0, 0, 262138);
                } else {
                    composer.S();
                }
                return u;
            }
            case 20: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    j43.a(ac9.d(2131230881, 0x6, (nv2) parameter1), null, null, ColorPalette.x, (nv2) parameter1, 0x30, 4);
                } else {
                    composer.S();
                }
                return u;
            }
            case 21: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                // Kinds 21 and 22 emit nothing, but they still call composer.S when composer.P
                // returns false, so their skip path matches the other branches.
                if (!composer.P(flags & 1, (flags & 3) != 2)) {
                    composer.S();
                }
                return u;
            }
            case 22: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (!composer.P(flags & 1, (flags & 3) != 2)) {
                    composer.S();
                }
                return u;
            }
            case 23: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    // Kind 23 uses the fixed string "Email" instead of a Resources2 lookup, and
                    // passes 0x6 as the first trailing int where the resource-backed labels pass
                    // 0.
                    TextLabel.b("Email", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, (nv2) parameter1, 0x6, 0, 262142);
                } else {
                    composer.S();
                }
                return u;
            }
            case 24: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    // Kind 24 pairs an ac9.d resource with a Resources2.h description, while kinds
                    // 25 and 28 pass a null description together with 0x30.
                    j43.a(ac9.d(2131230872, 0x6, (nv2) parameter1), Resources2.h(2131755781, composer), null, 0L, (nv2) parameter1, 0, 12);
                } else {
                    composer.S();
                }
                return u;
            }
            case 25: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    j43.a(ac9.d(2131230845, 0x6, (nv2) parameter1), null, null, 0L, (nv2) parameter1, 0x30, 12);
                } else {
                    composer.S();
                }
                return u;
            }
            case 26: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    // Builds the "Filled.CalendarToday" vector once and caches it.
                    q63 icon = gc9.a;
                    // The first composition with kind 26 finds gc9.a null, records the path and
                    // stores the result in gc9.a, so later compositions reuse the same q63 object.
                    if (icon == null) {
                        p63 builder = new p63("Filled.CalendarToday", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = id7.a;
                        yd6 fill = new yd6(q21.b);
                        r45 path = new r45((byte) 0);
                        path.i(20.0F, 3.0F);
                        path.f(-1.0F);
                        path.g(19.0F, 1.0F);
                        path.f(-2.0F);
                        path.m(2.0F);
                        path.g(7.0F, 3.0F);
                        path.g(7.0F, 1.0F);
                        path.g(5.0F, 1.0F);
                        path.m(2.0F);
                        path.g(4.0F, 3.0F);
                        path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.m(16.0F);
                        path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.f(16.0F);
                        path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.g(22.0F, 5.0F);
                        path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.b();
                        path.i(20.0F, 21.0F);
                        path.g(4.0F, 21.0F);
                        path.g(4.0F, 8.0F);
                        path.f(16.0F);
                        path.m(13.0F);
                        path.b();
                        p63.a(builder, path.a, fill);
                        icon = builder.b();
                        gc9.a = icon;
                    }
                    // No description and no modifier are passed here, with 0x30 and 12 as the
                    // trailing ints, matching kinds 25 and 28.
                    j43.a(icon, null, null, 0L, (nv2) parameter1, 0x30, 12);
                } else {
                    composer.S();
                }
                return u;
            }
            case 27: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    // A new fq2(400) and TextStyleConfig are created each time this branch emits;
                    // the config combines ColorPalette.j with
                    // LanguageDropdownComposables.packInt(0x18).
                    fq2 w = new fq2(400);
                    // The config goes in the slot the other labels leave null, and the last int is
                    // 131070 instead of 262142, a difference of 131072.
                    TextLabel.b(Resources2.h(2131755593, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(ColorPalette.j, LanguageDropdownComposables.packInt(0x18), w, null, 0L, 0, 0L, null, 16777208), (nv2) parameter1, 0, 0, 131070);
                } else {
                    composer.S();
                }
                return u;
            }
            case 28: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    j43.a(ac9.d(2131230852, 0x6, (nv2) parameter1), null, null, 0L, (nv2) parameter1, 0x30, 12);
                } else {
                    composer.S();
                }
                return u;
            }
            case 6: {
                LayoutNode left = (LayoutNode) parameter1;
                Transform right = (Transform) parameter2;
                // Kinds 6 and 7 store the Transform as the update block or the release block on
                // the View from ComposeUtils.requireDelegate. That View is looked up again on each
                // call.
                ComposeUtils.requireDelegate(left).setUpdateBlock(right);
                return b67.a;
            }
            case 7: {
                LayoutNode left = (LayoutNode) parameter1;
                Transform right = (Transform) parameter2;
                ComposeUtils.requireDelegate(left).setReleaseBlock(right);
                return b67.a;
            }
            case 0: {
                nv2 composer = (nv2) parameter1;
                ((Integer) parameter2).intValue();
                // Kind 0 reads the Integer only for its cast. Creation of the new ZeroInsets is
                // bracketed by composer.Y(660507668) and composer.p(false), and the ZeroInsets is
                // returned instead of b67.a.
                composer.Y(660507668);
                ZeroInsets z = new ZeroInsets();
                composer.p(false);
                return z;
            }
            case 1: {
                LayoutNode left = (LayoutNode) parameter1;
                Modifier2 right = (Modifier2) parameter2;
                // Kinds 1 to 4 pass the modifier, density, lifecycle owner and saved state
                // registry owner to the View setters of those names, and each returns b67.a.
                ComposeUtils.requireDelegate(left).setModifier(right);
                return b67.a;
            }
            case 2: {
                LayoutNode left = (LayoutNode) parameter1;
                ex1 right = (ex1) parameter2;
                ComposeUtils.requireDelegate(left).setDensity(right);
                return b67.a;
            }
            case 3: {
                LayoutNode left = (LayoutNode) parameter1;
                ErrorHandler right = (ErrorHandler) parameter2;
                ComposeUtils.requireDelegate(left).setLifecycleOwner(right);
                return b67.a;
            }
            case 4: {
                LayoutNode left = (LayoutNode) parameter1;
                jx5 right = (jx5) parameter2;
                ComposeUtils.requireDelegate(left).setSavedStateRegistryOwner(right);
                return b67.a;
            }
            case 5: {
                LayoutNode left = (LayoutNode) parameter1;
                nk3 direction = (nk3) parameter2;
                View view = ComposeUtils.requireDelegate(left);
                // Ordinal 0 keeps i at 0 and ordinal 1 sets it to 1, the values View uses for
                // left-to-right and right-to-left. Any other ordinal calls Logger2.b() and returns
                // null without touching the view.
                int ordinal = direction.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Logger2.b();
                        return null;
                    }
                    i = 1;
                }
                view.setLayoutDirection(i);
                return b67.a;
            }
            case 9: {
                String left = (String) parameter1;
                ContextElement right = (ContextElement) parameter2;
                left.getClass();
                right.getClass();
                // Joins with a comma: a left value of "" and element X give X.toString(), while a
                // left value of "a" gives "a, X". Both arguments are null-checked by getClass()
                // first.
                return left.length() == 0 ? right.toString() : new StringBuilder(left).append(", ").append(right).toString();
            }
            case 10: {
                StringBuilder s = (StringBuilder) parameter1;
                cg4 element = (cg4) parameter2;
                // The separator is added only when the builder holds more than one character, so a
                // builder starting as "[" becomes "[e" and then "[e, f".
                if (s.length() > 1) {
                    s.append(", ");
                }
                return s.append(element);
            }
            case 8: {
                int index = (Integer) parameter1;
                ys3 p = (ys3) parameter2;
                p.getClass();
                String result;
                // Builds a key from the subtype and the index. For an xs3 and index 3 the result
                // is "stage-", then its a.a value, then " - 3". A ws3 or a vs3 uses the "part-" or
                // "field-" prefix with its own nested value.
                if (p instanceof xs3) {
                    result = "stage-" + ((xs3) p).a.a + " - " + index;
                } else if (p instanceof ws3) {
                    result = "part-" + ((ws3) p).b.a + " - " + index;
                } else if (p instanceof vs3) {
                    result = "field-" + ((vs3) p).c.d().a() + " - " + index;
                } else {
                    // Any other ys3 subtype is passed to Logger2.b(), and the method returns null.
                    Logger2.b();
                    result = null;
                }
                return result;
            }
            default: {
                nv2 composer = (nv2) parameter1;
                int flags = (Integer) parameter2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    // Builds the "Filled.MoreVert" vector once and caches it.
                    q63 icon = zd9.b;
                    // Same lazy cache as kinds 12 and 26, keyed on zd9.b; its three command groups
                    // each start with an i(12.0F, y) call, at y values 8, 10 and 16.
                    if (icon == null) {
                        p63 builder = new p63("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = id7.a;
                        yd6 fill = new yd6(q21.b);
                        r45 path = new r45((byte) 0);
                        path.i(12.0F, 8.0F);
                        path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.k(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.k(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.k(0.9F, 2.0F, 2.0F, 2.0F);
                        path.b();
                        path.i(12.0F, 10.0F);
                        path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.k(0.9F, 2.0F, 2.0F, 2.0F);
                        path.k(2.0F, -0.9F, 2.0F, -2.0F);
                        path.k(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.b();
                        path.i(12.0F, 16.0F);
                        path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.k(0.9F, 2.0F, 2.0F, 2.0F);
                        path.k(2.0F, -0.9F, 2.0F, -2.0F);
                        path.k(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.b();
                        p63.a(builder, path.a, fill);
                        icon = builder.b();
                        zd9.b = icon;
                    }
                    // The default branch passes a Resources2.h description and ColorPalette.e0 in
                    // the fourth position, with 0 and 4 as the trailing ints.
                    j43.a(icon, Resources2.h(2131755346, composer), null, ColorPalette.e0, (nv2) parameter1, 0, 4);
                } else {
                    composer.S();
                }
                return u;
            }
        }
    }
}

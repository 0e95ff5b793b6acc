/*
 * Builds the rows of a notification list with androidx.compose, and also carries unrelated static
 * helpers: infinite min/max constants, index and range checks, a factory and a release helper.
 * NotificationItem is the entry point: it remembers a NotificationData built from its
 * notification, lays out the toggle, NotificationIcon, title, entry list, date and detail fields,
 * action row, DismissAction, NotificationBadge and expand indicator, then an optional bottom
 * border. NotificationIcon hands its leading icon resource and tint to CountLabel, and Tag wraps a
 * TextContent in a vb9.d call. All six composables share one pattern: they fold per-parameter
 * change bits into a mask, run their body only when composer.P accepts it (otherwise composer.S),
 * and finish by storing an updater that carries their arguments. The exceptions are the early
 * returns in NotificationIcon and NotificationBadge on an unmatched type ordinal.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.Collection;

/**
 * All members are static, so callers use the class without an instance.
 */
public abstract class NotificationComponents {

    /**
     * The MAX_ constants hold Float.POSITIVE_INFINITY in every component and the MIN_ constants
     * Float.NEGATIVE_INFINITY, with one to four components for om, pm, qm and rm.
     */
    public static final om MAX_1D;
    public static final pm MAX_2D;
    public static final qm MAX_3D;
    public static final rm MAX_4D;
    public static final om MIN_1D;
    public static final pm MIN_2D;
    public static final qm MIN_3D;
    public static final rm MIN_4D;

    /**
     * Emits the message line of a row: an optional leading icon chosen from notificationData,
     * followed by notification2.message coloured by notification2's type and flag. The icon and
     * its tint follow notificationData.notification, while the text colour follows notification2.
     * NotificationItem passes a NotificationData built from the same notification2, so both match
     * there.
     */
    public static final void NotificationIcon(Notification2 notification2, NotificationData notificationData, nv2 composer, int i) {
        NotificationType notificationType = notification2.type;
        composer.a0(1449684048);
        // Each parameter gets a slot in the mask: 4 or 2 for notification2, 32 or 16 for
        // notificationData, both OR-ed onto the caller's i.
        int i2 = i | (composer.h(notification2) ? 4 : 2) | (composer.h(notificationData) ? 32 : 16);
        // Example: with i = 0 and both composer.h calls false, i2 is 2 | 16 = 18, so (i2 & 0x13)
        // != 18 is false. Any true result from composer.h, or bit 0 of i, makes it true.
        if (composer.P(i2 & 1, (i2 & 0x13) != 18)) {
            eg4 a = androidx.compose.foundation.layout.b.d(bg4.b, 1.0f);
            i70 j02 = mj2.q0;
            rv5 a2 = qv5.a(ur.a, j02, composer, 48);
            int i5 = Long.hashCode(composer.T);
            o75 q = composer.l();
            eg4 a3 = i18.f(composer, a);
            i71.k.getClass();
            // This composer.c0 pairs with the composer.p(true) at the end of the body, and
            // everything emitted in between sits inside it. composer.S picks k(LayoutNode.W0) over
            // m0, then the jb9 calls store the layout from qv5.a, the o75 value, the hash of
            // composer.T and the modifier.
            composer.c0();
            if (composer.S) {
                composer.k(LayoutNode.W0);
            } else {
                composer.m0();
            }
            jb9.d(lh4.l0, composer, a2);
            jb9.d(lh4.k0, composer, q);
            jb9.d(lh4.m0, composer, Integer.valueOf(i5));
            jb9.c(composer);
            jb9.d(lh4.j0, composer, a3);
            // Message colour by notification type
            int ordinal = notificationType.ordinal();
            long j;
            // Ordinals 1, 7, 9, 11 and 12 give PRIMARY, and 2, 8, 10 and 13 give q21.f. Every
            // other ordinal is PRIMARY only when PRIMARY_COLOR_TYPES contains the type, else
            // SECONDARY_TEXT. Example: ordinal 0 falls to the default branch.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    switch (ordinal) {
                        case 7:
                        case 9:
                        case 11:
                        case 12:
                            j = ColorPalette.PRIMARY;
                            break;
                        case 8:
                        case 10:
                        case 13:
                            j = q21.f;
                            break;
                        default:
                            j = NotificationType.PRIMARY_COLOR_TYPES.contains(notificationType) ? ColorPalette.PRIMARY : ColorPalette.SECONDARY_TEXT;
                            break;
                    }
                } else {
                    j = q21.f;
                }
            } else {
                j = ColorPalette.PRIMARY;
            }
            // A flagged notification always gets q21.f, whatever its type.
            long textColor = notification2.flagged ? q21.f : j;
            // Leading icon resource, or null when none is shown
            Number number;
            // Without a NotificationData no icon is drawn. Ordinals 0 and 10 get an icon only when
            // the notification is flagged; every other listed ordinal always maps to a resource
            // id.
            if (notificationData != null) {
                Notification2 notification = notificationData.notification;
                switch (notification.type.ordinal()) {
                    case 0:
                    case 10:
                        if (notification.flagged) {
                            number = 2131230887;
                            break;
                        }
                        number = null;
                        break;
                    case 1:
                    case 2:
                    case 7:
                    case 8:
                    case 9:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                        number = 2131230844;
                        break;
                    case 3:
                    case 5:
                        number = 2131230857;
                        break;
                    case 4:
                    case 6:
                        number = 2131230873;
                        break;
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                        number = 2131230885;
                        break;
                    default:
                        // An ordinal outside 0..25 calls dq1.b() and returns at once, skipping the
                        // rest of the body and the updater registration below.
                        dq1.b();
                        return;
                }
            } else {
                number = null;
            }
            // Each branch opens its own composer.Y key and closes it with composer.p(false), even
            // when it emits nothing. Keep one key per branch and the pairing intact when adding
            // branches.
            if (number == null) {
                composer.Y(1554409715);
                composer.p(false);
            } else {
                composer.Y(1554409716);
                int intValue = number.intValue();
                long tint;
                // The tint switch covers the same 26 ordinals as the icon switch. Example: ordinal
                // 3 shows resource 2131230857 tinted SECONDARY_TEXT, and ordinal 10 (only when
                // flagged) is tinted ACCENT.
                switch (notificationData.notification.type.ordinal()) {
                    case 0:
                    case 2:
                    case 8:
                    case 10:
                    case 13:
                        tint = ColorPalette.ACCENT;
                        break;
                    case 1:
                    case 7:
                    case 9:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                        tint = ColorPalette.PRIMARY;
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                        tint = ColorPalette.SECONDARY_TEXT;
                        break;
                    default:
                        dq1.b();
                        return;
                }
                // The resource id and tint are passed as CountLabel's int and long arguments, with
                // 0 as its flags.
                CountLabel(intValue, tint, composer, 0);
                composer.p(false);
            }
            long packInt = q89.d(17);
            rl3 textLayoutOptions = new rl3(1.0f, true);
            fq2 fontWeight = fq2.l0;
            String v = qi6.W(notification2.message).toString();
            // The message style combines the colour chosen above with q89.d(17) and fq2.l0; the
            // text itself is qi6.W(message) converted to a String.
            wu6 textStyleConfig = new wu6(textColor, packInt, fontWeight, null, 0L, 0, 0L, null, 16777208);
            du6.b(v, textLayoutOptions, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyleConfig, composer, 0, 0, 131068);
            ay8.a(8.0f, null, composer, 6, 2);
            composer.p(true);
        } else {
            composer.S();
        }
        // The updater receives the caller's original i rather than the widened mask i2, along with
        // both arguments.
        en5 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new NotificationIconUpdater((byte) 8, i, notification2, notificationData);
        }
    }

    static {
        // The same positive value fills every component of the MAX_ constants and the negative
        // value every component of the MIN_ constants.
        float f = Float.POSITIVE_INFINITY;
        MAX_1D = new om(f);
        MAX_2D = new pm(f, f);
        MAX_3D = new qm(f, f, f);

        rm maxConstraint4D = new rm(f, f, f, f);
        MAX_4D = maxConstraint4D;

        float f2 = Float.NEGATIVE_INFINITY;
        MIN_1D = new om(f2);
        MIN_2D = new pm(f2, f2);
        MIN_3D = new qm(f2, f2, f2);
        MIN_4D = new rm(f2, f2, f2, f2);
    }

    /**
     * Returns a new al on every call; only initialValue varies, while nv8.a, 0.01f and 8 are
     * fixed.
     */
    public static al createAnimationRunner(float initialValue) {
        return new al(initialValue, nv8.a, 0.01f, 8);
    }

    /**
     * A null argument is ignored. Otherwise j() is called on the result of o() and then on the
     * result of n().
     */
    public static void recycleBitmaps(vg5 b) {
        if (b != null) {
            b.o().j();
            b.n().j();
        }
    }

    /**
     * Passes silently when 0 <= i < i2. A negative index is reported before the size is looked at.
     * Example: checkIndex(5, 3) throws with "index (5) must be less than size (3)", and
     * checkIndex(-1, 3) takes the negative branch.
     */
    public static void checkIndex(int i, int i2) {
        String lenientFormat;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                lenientFormat = ss1.d("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else {
                // Reached only for i >= 0 with i >= i2. A negative size goes to wj2.k with a
                // "negative size: " message and returns instead of reaching the throw below.
                if (i2 < 0) {
                    wj2.k(lx2.d(i2, "negative size: "));
                    return;
                }
                lenientFormat = ss1.d("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(lenientFormat);
        }
    }

    /**
     * Checks the range start i to end i2 against size i3 and passes when 0 <= i <= i2 <= i3, so an
     * empty range at the end such as (5, 5, 5) is accepted. The start is checked first, then the
     * end, then their order. Example: (2, 1, 5) passes both bounds checks and reports "end index
     * (1) must not be less than start index (2)". (6, 7, 5) reports the start index as greater
     * than size (5).
     */
    public static void checkFromToIndex(int i, int i2, int i3) {
        String outOfBoundsMessage;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                outOfBoundsMessage = outOfBoundsMessage("start index", i, i3);
            } else if (i2 < 0 || i2 > i3) {
                outOfBoundsMessage = outOfBoundsMessage("end index", i2, i3);
            } else {
                outOfBoundsMessage = ss1.d("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(outOfBoundsMessage);
        }
    }

    /**
     * Builds the message for one bound: a negative value takes priority, then the value is
     * compared against a non-negative size. When the size is negative, wj2.k is called and the
     * method returns null.
     */
    public static String outOfBoundsMessage(String str, int i, int i2) {
        if (i < 0) {
            return ss1.d("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 >= 0) {
            return ss1.d("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        wj2.k(lx2.d(i2, "negative size: "));
        return null;
    }

    /**
     * Emits the trailing badge: an optional 16-unit icon chosen from the notification's type and
     * highlighted flag, followed by the text resource from getIconResId. notificationData is
     * dereferenced without a null check.
     */
    public static final void NotificationBadge(NotificationData notificationData, nv2 composer, int i) {
        composer.a0(1026826824);
        // notificationData has the only slot here, 4 or 2. With i = 0 and composer.h false, (i2 &
        // 3) is 2 and the condition fails.
        int i2 = i | (composer.h(notificationData) ? 4 : 2);
        if (composer.P(i2 & 1, (i2 & 3) != 2)) {
            ay8.b(8.0f, null, composer, 6);
            i70 centerVertically = mj2.q0;
            rv5 a = qv5.a(ur.a, centerVertically, composer, 48);
            int i4 = Long.hashCode(composer.T);
            o75 q = composer.l();
            bg4 modifierCompanion = bg4.b;
            eg4 a2 = i18.f(composer, modifierCompanion);
            i71.k.getClass();
            composer.c0();
            if (composer.S) {
                composer.k(LayoutNode.W0);
            } else {
                composer.m0();
            }
            jb9.d(lh4.l0, composer, a);
            jb9.d(lh4.k0, composer, q);
            jb9.d(lh4.m0, composer, Integer.valueOf(i4));
            jb9.c(composer);
            jb9.d(lh4.j0, composer, a2);
            // 0 means no badge icon
            int i7 = 2131230855;
            Notification2 notification2 = notificationData.notification;
            NotificationType notificationType = notification2.type;
            Boolean bool = notification2.highlighted;
            // Ordinals 0, 2 and 11 to 20 keep the default icon 2131230855, and 1 always gets
            // 2131230874. Ordinals 3 to 9 lose the icon when ae3.b(highlighted, TRUE) holds,
            // otherwise 3, 5 and 7 to 9 get 2131230874 and 4 and 6 get 2131230873. Ordinals 10 and
            // 21 to 25 never show one.
            switch (notificationType.ordinal()) {
                case 0:
                case 2:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                    break;
                case 1:
                    i7 = 2131230874;
                    break;
                case 3:
                case 5:
                    i7 = ae3.b(bool, Boolean.TRUE) ? 0 : 2131230874;
                    break;
                case 4:
                case 6:
                    if (ae3.b(bool, Boolean.TRUE)) {
                        i7 = 0;
                    } else {
                        i7 = 2131230873;
                    }
                    break;
                case 7:
                case 8:
                case 9:
                    if (ae3.b(bool, Boolean.TRUE)) {
                        i7 = 0;
                    } else {
                        i7 = 2131230874;
                    }
                    break;
                case 10:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                    i7 = 0;
                    break;
                default:
                    // As in NotificationIcon, an unmatched ordinal returns before the updater is
                    // registered.
                    dq1.b();
                    return;
            }
            if (i7 == 0) {
                composer.Y(1431797101);
                composer.p(false);
            } else {
                composer.Y(1431797102);
                // The icon is sized 16 and coloured with field a of the w21 that composer.j(z21.a)
                // returns; a 4-unit ay8.a call follows it.
                eg4 m = androidx.compose.foundation.layout.b.m(modifierCompanion, 16.0f);
                j43.a(ac9.d(i7, 6, composer), null, m, ((w21) composer.j(z21.a)).a, composer, 432, 0);
                ay8.a(4.0f, null, composer, 6, 2);
                composer.p(false);
            }
            Integer iconResId = notificationData.getIconResId();
            // getClass() on a null Integer throws NullPointerException, so a null icon resource
            // fails here. NotificationItem only calls this method after checking that
            // getIconResId() is not null.
            iconResId.getClass();
            String resourceString = o59.h(iconResId, composer);
            long packInt = q89.d(14);
            fq2 regularWeight = fq2.l0;
            long color = ((w21) composer.j(z21.a)).a;
            // The label uses q89.d(14), fq2.l0 and the same composer colour as the icon.
            du6.b(resourceString, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new wu6(color, packInt, regularWeight, null, 0L, 0, 0L, null, 16777208), composer, 0, 0, 131070);
            composer.p(true);
        } else {
            composer.S();
        }
        en5 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new NotificationBadgeUpdater(notificationData, i, (byte) 3);
        }
    }

    /**
     * Emits one notification row. z selects the SurfaceComposables toggle, z2 and z3 feed its
     * ToggleContent, and z4 adds a bottom border. callback is the click handler and dismiss
     * action, callback2 the expand tap, and callback3 and callback4 feed ActionContent. transform
     * and transform2 go to EntryListComposables.
     */
    public static final void NotificationItem(Notification2 notification2, boolean z, boolean z2, boolean z3, boolean z4, EntryList entryList, pt2 callback, pt2 callback2, pt2 callback3, pt2 callback4, rt2 transform, rt2 transform2, nv2 composer, int i) {
        g61 j0 = lh4.j0;
        g61 m0 = lh4.m0;
        g61 k0 = lh4.k0;
        g61 l0 = lh4.l0;
        boolean z6 = notification2.disabled;
        NotificationDetails notificationDetails2 = notification2.details;
        // getClass() on each reference argument throws NullPointerException early if any of them
        // is null.
        entryList.getClass();
        callback.getClass();
        callback2.getClass();
        callback3.getClass();
        callback4.getClass();
        transform.getClass();
        transform2.getClass();
        composer.a0(-1149554929);
        int i2 = i | (composer.h(notification2) ? 4 : 2);
        // Ten parameters occupy 3-bit slots at shifts 1, 4, ..., 28 of i3, and transform and
        // transform2 take slots 1 and 4 of i4. Example: when every check returns false, i3's slot
        // bits sum to 2 + 16 + 128 + ... + 268435456 = 306783378, the constant tested below.
        int i3 = i2 | (composer.g(z) ? 32 : 16) | (composer.g(z2) ? 256 : 128) | (composer.g(z3) ? 2048 : 1024)
                | (composer.g(z4) ? 16384 : 8192) | (composer.f(entryList) ? 131072 : 65536) | (composer.h(callback) ? 1048576 : 524288)
                | (composer.h(callback2) ? 8388608 : 4194304) | (composer.h(callback3) ? 67108864 : 33554432)
                | (composer.h(callback4) ? 536870912 : 268435456);
        int i4 = (composer.h(transform) ? 4 : 2) | (composer.h(transform2) ? 32 : 16);
        // The body is skipped only when bit 0 of i3 is clear, every i3 slot shows its false value,
        // and i4 & 0x13 equals 18.
        if (composer.P(i3 & 1, (i3 & 0x12492493) != 306783378 || (i4 & 0x13) != 18)) {
            // z5 is null when there are no details. Only an explicit TRUE later expands the group
            // fields and rotates the expand arrow; the background instead uses
            // notification2.isRead.
            Boolean z5 = notificationDetails2 != null ? Boolean.valueOf(notificationDetails2.isRead) : null;
            long packInt = q89.d(13);
            long j = ColorPalette.PRIMARY_TEXT;
            fq2 fontWeight = fq2.k0;
            long lineHeight = q89.d(18);
            wu6 textStyleConfig = new wu6(j, packInt, fontWeight, null, 0L, 0, lineHeight, null, 16646136);
            wu6 textStyleConfig2 = wu6.a(textStyleConfig, ColorPalette.SECONDARY_TEXT, 0L, null, null, 0L, 0L, null, 16777214);
            int i5 = i3 & 0xe;
            // The remembered NotificationData is rebuilt from notification2 when the caller's slot
            // for it equals 4, when composer.f reports true, or when the stored value is o71.a.
            // Otherwise the instance from an earlier pass is reused and shared with
            // NotificationIcon and NotificationBadge.
            boolean z7 = i5 == 4 || composer.f(notification2);
            Object rememberedValue = composer.M();
            if (z7 || rememberedValue == o71.a) {
                rememberedValue = new NotificationData(notification2);
                composer.j0(rememberedValue);
            }
            NotificationData notificationData = (NotificationData) rememberedValue;
            bg4 modifierCompanion = bg4.b;
            // Unread notifications get UNREAD_BACKGROUND, read ones BACKGROUND, over the full
            // width.
            eg4 a = nb4.a(androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0f), !notification2.isRead ? ColorPalette.UNREAD_BACKGROUND : ColorPalette.BACKGROUND, mr8.a);
            eg4 clickable;
            // A disabled notification gets no click modifier, so callback is not attached to the
            // row.
            if (z6) {
                clickable = modifierCompanion;
            } else {
                clickable = androidx.compose.foundation.b.c(modifierCompanion, false, null, null, callback, 15);
            }
            eg4 a2 = androidx.compose.ui.platform.a.a(a.d(clickable), "NotificationsScreenTestTags.NotificationItem");
            vb4 c = q90.c(mj2.X, false);
            int i6 = Long.hashCode(composer.T);
            o75 q = composer.l();
            eg4 a3 = i18.f(composer, a2);
            i71.k.getClass();
            // This is the outermost of four nested openings (the q90.c layout here, then two qv5.a
            // layouts, then i31.a). They are closed by the p(true) calls after the badge (two),
            // after the expand indicator and at the very end, so reordering them shifts what lands
            // where.
            composer.c0();
            boolean inserting = composer.S;
            ur1 nodeConstructor = LayoutNode.W0;
            if (inserting) {
                composer.k(nodeConstructor);
            } else {
                composer.m0();
            }
            jb9.d(l0, composer, c);
            jb9.d(k0, composer, q);
            xi0.x(i6, composer, m0, composer);
            jb9.d(j0, composer, a3);
            eg4 d2 = androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0f);
            i70 top = mj2.p0;
            or horizontalStart = ur.a;
            rv5 a4 = qv5.a(horizontalStart, top, composer, 0);
            int i10 = Long.hashCode(composer.T);
            o75 q2 = composer.l();
            eg4 a5 = i18.f(composer, d2);
            composer.c0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.m0();
            }
            jb9.d(l0, composer, a4);
            jb9.d(k0, composer, q2);
            xi0.x(i10, composer, m0, composer);
            eg4 padding = xo8.h(sd1.h(composer, a5, j0, 1.0f, true), 12.0f);
            rv5 a7 = qv5.a(horizontalStart, mj2.q0, composer, 48);
            int i12 = Long.hashCode(composer.T);
            o75 q3 = composer.l();
            eg4 a8 = i18.f(composer, padding);
            composer.c0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.m0();
            }
            jb9.d(l0, composer, a7);
            jb9.d(k0, composer, q3);
            xi0.x(i12, composer, m0, composer);
            jb9.d(j0, composer, a8);
            // ToggleContent receives z3 and z2 in that order, the reverse of the parameter list.
            c61 composableLambda = zo7.d(-1194050473, new ToggleContent(z3, z2), composer);
            // i3 >> 3 & 0xe moves z's slot down to the first slot: 32 >> 3 = 4 and 16 >> 3 = 2.
            SurfaceComposables.a(z, yl.a, 0, composableLambda, composer, i3 >> 3 & 0xe | 0x30030);
            eg4 d3 = androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0f);
            k31 a12 = i31.a(ur.c, mj2.s0, composer, 0);
            int i19 = Long.hashCode(composer.T);
            o75 q5 = composer.l();
            eg4 a13 = i18.f(composer, d3);
            composer.c0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.m0();
            }
            jb9.d(l0, composer, a12);
            jb9.d(k0, composer, q5);
            xi0.x(i19, composer, m0, composer);
            jb9.d(j0, composer, a13);
            // i5 carries notification2's slot unchanged into NotificationIcon's first slot.
            NotificationIcon(notification2, notificationData, composer, i5 | 0x48);
            ay8.b(8.0f, null, composer, 6);
            eg4 paddingFrom = xo8.l(modifierCompanion, 0.0f, 0.0f, 8.0f, 0.0f, 11);
            String str = notification2.title;
            du6.b(str, paddingFrom, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyleConfig, composer, 48, 0, 131068);
            // An empty entry list adds neither the 8-unit gap nor the list.
            if (entryList.entries.isEmpty()) {
                composer.Y(-1055670953);
                composer.p(false);
            } else {
                composer.Y(-1056014030);
                ay8.b(8.0f, null, composer, 6);
                // i3 >> 15 & 0xe moves entryList's slot to the first slot (131072 >> 15 = 4). i4
                // << 18 moves transform to 0x380000 (4 << 18 = 1048576) and transform2 to
                // 0x1c00000 (32 << 18 = 8388608), which are the slots of the seventh and eighth
                // arguments.
                int i21 = i4 << 18;
                EntryListComposables.b(entryList, null, null, null, null, false, transform, transform2, composer, i3 >> 15 & 0xe | 0xc00 | i21 & 0x380000 | i21 & 0x1c00000, 54);
                composer.p(false);
            }
            if ((notificationDetails2 != null ? notificationDetails2.primaryField : null) != null) {
                composer.Y(-1055577302);
                // The primary field's value is parsed as an instant and formatted. When
                // formatInstant returns null, the R.string.date_unknown text is used instead.
                String restartGroup = DateUtils.formatInstant(true, DateUtils.parseInstantOrNull(notificationDetails2.primaryField.value), false);
                if (restartGroup == null) {
                    restartGroup = fl6.n(composer, 797240097, R.string.date_unknown, composer, false);
                } else {
                    composer.Y(797234083);
                    composer.p(false);
                }
                ay8.b(6.0f, null, composer, 6);
                LabeledTextComposables.a(sd1.m(notificationDetails2.primaryField.label, ": "), restartGroup, textStyleConfig, textStyleConfig2, null, 0L, composer, 24576, 32);
                composer.p(false);
            } else {
                composer.Y(-1054857513);
                composer.p(false);
            }
            if ((notificationDetails2 != null ? notificationDetails2.footer : null) != null) {
                composer.Y(-1054760638);
                ay8.b(6.0f, null, composer, 6);
                // The footer is shown under the R.string.header label whenever it is non-null.
                LabeledTextComposables.a(o59.h(R.string.header, composer), notificationDetails2.footer, textStyleConfig, textStyleConfig2, null, 0L, composer, 24576, 32);
                composer.p(false);
            } else {
                composer.Y(-1054279177);
                composer.p(false);
            }
            Iterable arrayList;
            if (notificationDetails2 != null) {
                arrayList = notificationDetails2.groups;
            } else {
                arrayList = null;
            }
            // Groups are only walked when z5 is TRUE; otherwise each group still gets an empty Y/p
            // pair.
            if (arrayList == null) {
                composer.Y(-1054143398);
                composer.p(false);
            } else {
                composer.Y(-1054143397);
                for (NotificationGroup notificationGroup : (Iterable<NotificationGroup>) arrayList) {
                    if (ae3.b(z5, Boolean.TRUE)) {
                        composer.Y(1422678025);
                        // A blank header is skipped, but the group's fields are still listed.
                        if (!qi6.A(notificationGroup.header)) {
                            composer.Y(1422687108);
                            ay8.b(6.0f, null, composer, 6);
                            LabeledTextComposables.a(o59.h(R.string.details, composer), notificationGroup.header, textStyleConfig, textStyleConfig2, null, 0L, composer, 24576, 32);
                            composer.p(false);
                        } else {
                            composer.Y(1423280045);
                            composer.p(false);
                        }
                        for (NotificationField notificationField : (ArrayList<NotificationField>) notificationGroup.fields) {
                            ay8.b(6.0f, null, composer, 6);
                            IconSpec icon = notificationField.icon;
                            String fieldValue = notificationField.value;
                            String str2 = notificationField.label;
                            // A field with an icon is rendered through IconComposables with its
                            // label, and its value is not shown. Without an icon it appears as
                            // "label: value".
                            if (icon != null) {
                                composer.Y(-1102871693);
                                IconComposables.a(str2, notificationField.icon, null, composer, 64);
                                composer.p(false);
                            } else {
                                composer.Y(-1102584385);
                                // DATETIME values are reformatted the same way as the primary
                                // field, falling back to date_unknown when formatting yields null.
                                if (notificationField.type == FieldType2.DATETIME) {
                                    composer.Y(-1102418411);
                                    fieldValue = DateUtils.formatInstant(true, DateUtils.parseInstantOrNull(fieldValue), false);
                                    if (fieldValue == null) {
                                        fieldValue = fl6.n(composer, 1349920675, R.string.date_unknown, composer, false);
                                    } else {
                                        composer.Y(1349911437);
                                        composer.p(false);
                                    }
                                    composer.p(false);
                                } else {
                                    composer.Y(1349924210);
                                    composer.p(false);
                                }
                                LabeledTextComposables.a(sd1.m(str2, ": "), fieldValue, textStyleConfig, textStyleConfig2, null, 0L, composer, 24576, 32);
                                composer.p(false);
                            }
                        }
                        composer.p(false);
                    } else {
                        composer.Y(1424957517);
                        composer.p(false);
                    }
                }
                composer.p(false);
            }
            if (z6) {
                composer.Y(-1051698489);
                // The ActionContent row with callback3 and callback4 is emitted only when
                // notification2.disabled is true.
                p18.a(bd3.c.a(new t12(Float.NaN)), zo7.d(100427063, new ActionContent(callback3, callback4), composer), composer, 56);
                composer.p(false);
            } else {
                composer.Y(-1051037321);
                composer.p(false);
            }
            if (notification2.hasActions) {
                composer.Y(-1050978018);
                // i3 >> 18 & 0xe moves callback's slot into DismissAction's first slot: 1048576 >>
                // 18 = 4. The dismiss button reuses the row's click callback.
                DismissAction(callback, composer, i3 >> 18 & 0xe);
                composer.p(false);
            } else {
                composer.Y(-1050892489);
                composer.p(false);
            }
            // The badge needs both a visible icon flag and a non-null icon resource, which matches
            // NotificationBadge's own null check.
            if (notification2.hideIcon || notificationData.getIconResId() == null) {
                composer.Y(-1050703017);
                composer.p(false);
            } else {
                composer.Y(-1050796234);
                NotificationBadge(notificationData, composer, 8);
                composer.p(false);
            }
            composer.p(true);
            composer.p(true);
            Collection groupList;
            if (notificationDetails2 != null) {
                groupList = notificationDetails2.groups;
            } else {
                groupList = null;
            }
            // Expand indicator, shown only when there are groups to expand
            if (groupList != null && !groupList.isEmpty()) {
                composer.Y(-120516905);
                // The indicator's 50-unit clickable area triggers callback2. Its 16-unit arrow is
                // rotated 180 degrees by en8.b when z5 is TRUE.
                eg4 m = androidx.compose.foundation.b.c(androidx.compose.foundation.layout.b.m(modifierCompanion, 50.0f), false, null, null, callback2, 15);
                vb4 c2 = q90.c(mj2.k0, false);
                int i22 = Long.hashCode(composer.T);
                o75 q6 = composer.l();
                eg4 a14 = i18.f(composer, m);
                i71.k.getClass();
                composer.c0();
                if (composer.S) {
                    composer.k(nodeConstructor);
                } else {
                    composer.m0();
                }
                jb9.d(l0, composer, c2);
                jb9.d(k0, composer, q6);
                xi0.x(i22, composer, m0, composer);
                jb9.d(j0, composer, a14);
                eg4 d4 = androidx.compose.foundation.layout.b.m(modifierCompanion, 16.0f)
                        .d(ae3.b(z5, Boolean.TRUE) ? en8.b(modifierCompanion, 180.0f) : modifierCompanion);
                j43.a(ac9.d(2131230853, 6, composer), null, d4, 0L, composer, 48, 8);
                composer.p(true);
                composer.p(false);
            } else {
                composer.Y(-119834595);
                composer.p(false);
            }
            composer.p(true);
            // With z4 set, a kk8.a line in BORDER colour is aligned to the bottom centre of the
            // outer layout, after the inner layout has closed.
            if (z4) {
                composer.Y(-179382463);
                j70 bottomCenter = mj2.n0;
                kk8.a(v90.a.a(modifierCompanion, bottomCenter), 0.0f, ColorPalette.BORDER, composer, 0, 2);
                composer.p(false);
            } else {
                composer.Y(-179236391);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.S();
        }
        // The updater stores every argument plus the caller's i.
        en5 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new NotificationItemUpdater(notification2, z, z2, z3, z4, entryList, callback, callback2, callback3, callback4, transform, transform2, i);
        }
    }

    /**
     * Emits a "dismiss" label in PRIMARY at q89.d(12), then a vb9.a button wired to callback with
     * a radius-7 shape, BUTTON_BACKGROUND and BACKGROUND colours, and 12 by 9 padding.
     */
    public static final void DismissAction(pt2 callback, nv2 composer, int i) {
        composer.a0(-1898812814);
        int i2 = i | (composer.h(callback) ? 4 : 2);
        if (composer.P(i2 & 1, (i2 & 3) != 2)) {
            ay8.b(6.0f, null, composer, 6);
            String resourceString = o59.h(R.string.dismiss, composer);
            long packInt = q89.d(12);
            long color = ColorPalette.PRIMARY;
            wu6 textStyleConfig = new wu6(color, packInt, null, null, 0L, 0, 0L, null, 16777212);
            du6.b(resourceString, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyleConfig, composer, 0, 0, 131070);
            ay8.b(8.0f, null, composer, 6);
            eg4 g = androidx.compose.foundation.layout.b.g(bg4.b, 36.0f, 0.0f, 2);
            jv5 roundedShape = kv5.a(7.0f);
            k15 defaultPadding = wb0.a;
            // i2 & 0xe passes callback's slot straight through as vb9.a's first slot.
            vb9.a(callback, g, false, roundedShape, wb0.a(ColorPalette.BUTTON_BACKGROUND, ColorPalette.BACKGROUND, 0L, 0L, composer, 12), null, null, new k15(12.0f, 9.0f, 12.0f, 9.0f),
                    t38.a, composer, i2 & 0xe | 0x30c00030, 356);
        } else {
            composer.S();
        }
        en5 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new DismissActionUpdater(callback, i, (byte) 5);
        }
    }

    /**
     * Receives a resource id i and a tint j and passes both to j43.b, together with the n28.c
     * result for i and a 16-unit square modifier.
     */
    public static final void CountLabel(int i, long j, nv2 composer, int i2) {
        composer.a0(336184221);
        int i3 = (composer.d(i) ? 4 : 2) | i2 | (composer.e(j) ? 32 : 16);
        if (composer.P(i3 & 1, (i3 & 0x13) != 18)) {
            eg4 m = androidx.compose.foundation.layout.b.m(bg4.b, 16.0f);
            // i3 << 6 & 0x1c00 moves the tint's slot into the fourth slot: 32 << 6 = 2048 and 16
            // << 6 = 1024.
            j43.b(n28.c(i, i3 & 0xe, composer), null, m, j, composer, 0x1b8 | i3 << 6 & 0x1c00, 0);
            ay8.a(8.0f, null, composer, 6, 2);
        } else {
            composer.S();
        }
        en5 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new CountLabelUpdater(i, i2, j);
        }
    }

    /**
     * Wraps a TextContent built from str in a vb9.d call with callback, a radius-8 shape, zero
     * padding, and q21.h for all four colours passed to wb0.a.
     */
    public static final void Tag(String str, pt2 callback, nv2 composer, int i) {
        composer.a0(-1118366789);
        int i2 = (composer.f(str) ? 4 : 2) | i | (composer.h(callback) ? 32 : 16);
        if (composer.P(i2 & 1, (i2 & 0x13) != 18)) {
            jv5 roundedShape = kv5.a(8.0f);
            k15 defaultPadding = wb0.a;
            long j = q21.h;
            // i2 >> 3 & 0xe moves callback's slot into vb9.d's first slot: 32 >> 3 = 4.
            vb9.d(callback, null, false, roundedShape, wb0.a(j, j, j, j, composer, 0), new k15(0.0f, 0.0f, 0.0f, 0.0f),
                    zo7.d(-1092719944, new TextContent(str, (byte) 7), composer), composer, i2 >> 3 & 0xe | 0x30c00000, 358);
        } else {
            composer.S();
        }
        en5 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TagUpdater(str, callback, i, (byte) 1);
        }
    }

}

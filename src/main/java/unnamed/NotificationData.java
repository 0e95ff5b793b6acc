/*
 * Wraps one Notification2 and derives an icon resource id from its type, its nullable flag and its
 * enabled state; equality and hashing follow the wrapped notification.
 */
package unnamed;

public final class NotificationData {
    public final Notification2 notification;

    public NotificationData(Notification2 notification) {
        this.notification = notification;
    }

    public final Integer getIconResId() {
        Integer defaultResId = 2131755648;
        Integer alternateResId = 2131755653;
        Notification2 n = this.notification;
        Boolean flag = n.flagValue;
        // The switch keys on the type's declaration position, so reordering that enum's constants
        // changes which icon each type gets.
        int ordinal = n.type.ordinal();
        int activeResId = 2131755776;
        switch (ordinal) {
            case 0:
            case 2:
                return alternateResId;
            case 1:
                return defaultResId;
            case 3:
            case 5:
                return !Equality.areEqual(flag, Boolean.TRUE) ? 2131755655 : activeResId;
            case 4:
            case 6:
                return !Equality.areEqual(flag, Boolean.TRUE) ? 2131755657 : activeResId;
            case 7:
            case 8:
            case 9:
                // Positions 7 to 9 return defaultResId only when the flag equals FALSE and
                // otherwise fall through to null, as 10 and 21 always do.
                if (!Equality.areEqual(flag, Boolean.FALSE)) {
                    break;
                }
                return defaultResId;
            case 10:
            case 21:
                break;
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
                // Positions 11 to 20 return null when the notification is enabled and the
                // alternate id when it is not; position 15 disabled gives alternateResId.
                if (n.enabled) {
                    break;
                }
                return alternateResId;
            case 22:
            case 23:
            case 24:
            case 25:
                // Positions 22 to 25 give the active id only for a TRUE flag, else null; unknown
                // positions go to Logger2.unreachable and also return null.
                if (Equality.areEqual(flag, Boolean.TRUE)) {
                    return 2131755776;
                }
                break;
            default:
                Logger2.unreachable();
                return null;
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationData)) {
            return false;
        }
        NotificationData that = (NotificationData) other;
        if (!this.notification.equals(that.notification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.notification.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationData(notification=" + this.notification + ")";
    }
}

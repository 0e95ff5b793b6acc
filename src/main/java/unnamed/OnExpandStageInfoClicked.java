/*
 * NotificationAction value type around one Notification2: equals compares notifications through
 * Equality.areEqual, hashCode returns the notification's hash and toString embeds it, so equal
 * notifications give equal actions.
 */
package unnamed;

public final class OnExpandStageInfoClicked extends NotificationAction {

    public final Notification2 notification;

    public OnExpandStageInfoClicked(Notification2 notification2) {
        super();
        this.notification = notification2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // instanceof also rejects null and any other NotificationAction subclass.
        if (!(o instanceof OnExpandStageInfoClicked)) {
            return false;
        }

        OnExpandStageInfoClicked onExpandStageInfoClicked = (OnExpandStageInfoClicked) o;

        if (!Equality.areEqual(notification, onExpandStageInfoClicked.notification)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return notification.hashCode();
    }

    @Override
    public final String toString() {
        return "OnExpandStageInfoClicked(notification=" + notification + ")";
    }
}

/*
 * Carries the suspension state for a call of NotificationRepository.getStoredNotifications.
 * invokeSuspend records the resumed result and sets the sign bit of label. It then calls
 * getStoredNotifications again, passing null and this object, so that call can read the stored
 * label and result.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {

    public int label;
    public Object result;

    public final NotificationRepository this$0;

    public ContinuationWrapper(NotificationRepository notificationRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getStoredNotifications(null, this);
    }
}

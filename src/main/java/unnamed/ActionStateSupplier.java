/*
 * Answers one of two questions about a session, chosen by kind: kind 0 returns TRUE or FALSE from
 * the session's state, and any other kind returns the session's snapshot.
 */
package unnamed;

public final class ActionStateSupplier implements ActionCallback {
    public final byte kind;
    public final Session session;

    public ActionStateSupplier(Session session, byte kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Session session = this.session;
        switch (b) {
            case 0:
                // TRUE when any one holds: the current value differs from the source's target, the
                // clock's start time is not Long.MIN_VALUE, or the running flag is set.
                if (!ObjectUtils.areEqual(session.currentValue.getValue(), session.source.targetValue()) || session.clock.startTime() != Long.MIN_VALUE || ((Boolean) session.running.getValue()).booleanValue()) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                return session.snapshot();
        }
    }
}

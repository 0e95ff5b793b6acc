/*
 * Shuts a session down as a task: for any class id it disconnects the session first and then
 * closes the session's transport.
 */
package unnamed;

public final class ConnectionTask implements Task {
    public final byte classId;
    public final Session session;

    public ConnectionTask(Session session, byte classId) {
        this.classId = classId;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (classId) {
            case 0:
                session.disconnect();
                session.transport.close();
                return;
            default:
                session.disconnect();
                session.transport.close();
                return;
        }
    }
}

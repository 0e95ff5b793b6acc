/*
 * Transform that ignores its k02 input and returns a new ConnectionTask for the owning Session on
 * each call: kind 0 passes byte 1, and every other kind passes byte 0.
 */
package unnamed;

public final class OwnedBlockFactory implements Transform {

    public final Session owner;
    public final byte kind;

    public OwnedBlockFactory(Session object, byte b) {
        this.kind = b;
        this.owner = object;
    }

    @Override
    public final Object g(final Object object) {
        byte kind = this.kind;
        Session session = this.owner;
        k02 input = (k02) object;
        switch (kind) {
            case 0:
                return new ConnectionTask(session, (byte) 1);
            default:
                return new ConnectionTask(session, (byte) 0);
        }
    }
}

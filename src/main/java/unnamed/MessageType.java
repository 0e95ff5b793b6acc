/*
 * Four message kinds, each storing its code as a byte that a() returns widened to int.
 */
package unnamed;

public enum MessageType implements mg5 {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final byte number;

    MessageType(int i) {
        this.number = (byte) i;
    }

    @Override
    public final int a() {
        return this.number;
    }
}

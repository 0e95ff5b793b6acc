/*
 * Holds parallel arrays of n timestamps and occupancy flags, two reentrant locks and two volatile
 * status flags. The constructor only allocates them, so every slot starts at 0 and unoccupied.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class TimestampRingBuffer {
    public final long[] timestamps;
    public final boolean[] occupied;
    public final ReentrantLock lock;
    public final ReentrantLock writeLock;
    public volatile boolean closed;
    public volatile boolean finished;

    public TimestampRingBuffer(final int n) {
        this.lock = new ReentrantLock();
        this.timestamps = new long[n];
        this.occupied = new boolean[n];
        this.writeLock = new ReentrantLock();
    }
}

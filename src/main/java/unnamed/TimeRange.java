/*
 * Immutable record of a HistoryNode with level, width, height, count and timestamp. level is cast
 * to short, so values outside -32768 to 32767 wrap.
 */
package unnamed;

public final class TimeRange {
    public final HistoryNode zone;
    public final short level;
    public final int width;
    public final int height;
    public final int count;
    public final long timestamp;

    public TimeRange(final HistoryNode zone, final int level, final int width, final int height, final int count, final long timestamp) {
        super();
        this.zone = zone;
        this.level = (short) level;
        this.width = width;
        this.height = height;
        this.count = count;
        this.timestamp = timestamp;
    }
}

/*
 * Holder whose final fields pair a SnapshotSource with a map of values and a long timestamp. The
 * map is stored as passed, without a copy.
 */
package unnamed;

import java.util.Map;

public final class SnapshotEntry {
    public final SnapshotSource source;
    public final Map values;
    public final long timestamp;

    public SnapshotEntry(SnapshotSource source, Map values, long timestamp) {
        this.source = source;
        this.values = values;
        this.timestamp = timestamp;
    }
}

/*
 * Immutable value holding an event's id, timestamp, capture type and optional TaskForwarder, with
 * equality and hashing based on all four fields.
 */
package unnamed;

public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final CaptureType type;
    public final TaskForwarder structureCompat;

    public ContentCaptureEvent(int i, long j, CaptureType captureType, TaskForwarder taskForwarder) {
        this.id = i;
        this.timestamp = j;
        this.type = captureType;
        this.structureCompat = taskForwarder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentCaptureEvent)) {
            return false;
        }
        ContentCaptureEvent contentCaptureEvent = (ContentCaptureEvent) obj;
        // structureCompat may be null, so it is compared through Equality.equal instead of calling
        // its own equals.
        return this.id == contentCaptureEvent.id && this.timestamp == contentCaptureEvent.timestamp && this.type == contentCaptureEvent.type && Equality.equal(this.structureCompat, contentCaptureEvent.structureCompat);
    }

    @Override
    public final int hashCode() {
        // The hash folds id, timestamp, type and structureCompat in that order with factor 31; a
        // null structureCompat adds 0, so two events that are equal under equals also hash alike.
        int jCombine = RuntimeHelper.combine(Integer.hashCode(this.id) * 31, 31, this.timestamp);
        int iHashCode = (this.type.hashCode() + jCombine) * 31;
        TaskForwarder taskForwarder = this.structureCompat;
        return iHashCode + (taskForwarder == null ? 0 : taskForwarder.hashCode());
    }

    @Override
    public final String toString() {
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }
}

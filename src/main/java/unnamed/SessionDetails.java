/*
 * Value object for a session: its id, the first session's id, an index and a start timestamp. One
 * constructor serves deserialization and checks that every property was seen; the other builds the
 * object directly. equals compares all four fields, and hashCode chains them with factor 31.
 */
package unnamed;

public final class SessionDetails {
    public static final SessionDetailsCompanion Companion = new SessionDetailsCompanion();
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long sessionStartTimestampUs;

    public SessionDetails(int seenFlags, int sessionIndex, long sessionStartTimestampUs, String sessionId, String firstSessionId) {
        // All four properties must have been read
        if (15 != (seenFlags & 0xf)) {
            // Each of the low four bits marks one property. For example, seenFlags 7 lacks the bit
            // worth 8, so missingFields is called with 7 and the expected mask 15.
            SerializationErrors.missingFields(seenFlags, 15, SessionDetailsSerializer.INSTANCE.descriptor());
            // If missingFields returns, throw null raises NullPointerException, so construction
            // still stops.
            throw null;
        }
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionDetails)) {
            return false;
        }
        SessionDetails other = (SessionDetails) o;
        if (!Equality.areEqual(sessionId, other.sessionId)) {
            return false;
        }
        if (!Equality.areEqual(firstSessionId, other.firstSessionId)) {
            return false;
        }
        if (sessionIndex != other.sessionIndex) {
            return false;
        }
        return sessionStartTimestampUs == other.sessionStartTimestampUs;
    }

    @Override
    public final int hashCode() {
        // sessionId is dereferenced directly, so a null sessionId makes hashCode throw
        // NullPointerException.
        int hash = sessionId.hashCode() * 31;
        int hashB = StringUtil.hashString(firstSessionId, hash, 31);
        int hashC = Registry.hashInt(sessionIndex, hashB, 31);
        return Long.hashCode(sessionStartTimestampUs) + hashC;
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + sessionId + ", firstSessionId=" + firstSessionId + ", sessionIndex=" + sessionIndex + ", sessionStartTimestampUs=" + sessionStartTimestampUs + ")";
    }

    public SessionDetails(int sessionIndex, long sessionStartTimestampUs, String sessionId, String firstSessionId) {
        // Only firstSessionId is null-checked here, through getClass.
        firstSessionId.getClass();
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }
}

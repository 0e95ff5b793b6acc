/*
 * Value that pairs a map of stream specs with a maximum supported frame rate; equality and hashing
 * use both fields.
 */
package unnamed;

import java.util.Map;

public final class StreamSpecQueryResult {

    public final Map streamSpecs;
    public final int maxSupportedFrameRate;

    /**
     * Takes the rate first and the map second.
     */
    public StreamSpecQueryResult(int i, Map map) {
        this.streamSpecs = map;
        this.maxSupportedFrameRate = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StreamSpecQueryResult)) {
                return false;
            }
            StreamSpecQueryResult other = (StreamSpecQueryResult) obj;
            return streamSpecs.equals(other.streamSpecs) && maxSupportedFrameRate == other.maxSupportedFrameRate;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the map's hash plus the rate; an empty map and a rate of 30 give
        // 30.
        return Integer.hashCode(this.maxSupportedFrameRate) + this.streamSpecs.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "StreamSpecQueryResult(streamSpecs=" + streamSpecs + ", maxSupportedFrameRate=" + maxSupportedFrameRate + ")";
    }
}

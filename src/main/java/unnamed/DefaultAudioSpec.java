/*
 * Stateless value type: every instance is equal to every other, hashes to one fixed value and
 * prints a fixed description.
 */
package unnamed;

import java.util.Objects;

public final class DefaultAudioSpec {
    public static final DefaultAudioSpec INSTANCE = new DefaultAudioSpec();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DefaultAudioSpec);
    }

    @Override
    public final int hashCode() {
        // The five boxed values match bitrate through channelCount in toString, so every instance
        // gets the same hash, which agrees with equals.
        Object[] objects = new Object[5];
        objects[0] = 0;
        objects[1] = -1;
        objects[2] = -1;
        objects[3] = 0;
        objects[4] = -1;
        return Objects.hash(objects);
    }

    @Override
    public final String toString() {
        return "AudioSpec{bitrate=0, sourceFormat=-1, source=-1, sampleRate=0, channelCount=-1, mimeType=audio/*}";
    }
}

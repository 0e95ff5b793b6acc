/*
 * Writes a frame entry as three keyed fields through a ValueWriter: name, importance as an int,
 * then frames. The shared INSTANCE and the static keys hold no per-call state.
 */
package unnamed;

import java.io.IOException;

public final class FrameEntrySerializer implements BiConsumerHandler {
    public static final FieldKey NAME_KEY = FieldKey.of("name");
    public static final FieldKey IMPORTANCE_KEY = FieldKey.of("importance");
    public static final FieldKey FRAMES_KEY = FieldKey.of("frames");

    public static final FrameEntrySerializer INSTANCE = new FrameEntrySerializer();

    @Override
    public void write(Object objectToWrite, Object writerObj) throws IOException {
        // An object that is not a FrameData fails here with a ClassCastException.
        FrameData fd = (FrameData) (FrameEntry) objectToWrite;
        ValueWriter writer = (ValueWriter) writerObj;
        writer.write(NAME_KEY, fd.name);
        writer.writeInt(IMPORTANCE_KEY, fd.importance);
        writer.write(FRAMES_KEY, fd.frames);
    }
}

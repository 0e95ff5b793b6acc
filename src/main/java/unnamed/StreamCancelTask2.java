/*
 * Callback that cleans up one stream of a StreamConnection when it runs. Depending on the action
 * byte, it either sends a CANCEL reset for the stream and then drops it from the connection's
 * stream map, or only drops it. The map removal happens while holding the connection's monitor.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamCancelTask2 implements Callback {
    public final byte action;
    public final StreamConnection connection;
    public final int streamId;

    /**
     * This overload ignores the list and the flag and sets action 2, which call handles in its
     * default branch exactly like action 0.
     */
    public StreamCancelTask2(StreamConnection streamConnection, int i, List list, boolean z) {
        this.action = (byte) 2;
        this.connection = streamConnection;
        this.streamId = i;
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        byte b = this.action;
        StreamConnection streamConnection = this.connection;
        int i = this.streamId;
        switch (b) {
            case 0:
                // getClass only forces a NullPointerException when settings is null.
                streamConnection.settings.getClass();
                // If writing the reset throws IOException, the exception is dropped and the
                // removal is skipped, so the stream stays in the map.
                try {
                    streamConnection.writer.rstStream(i, ErrorCode.CANCEL);
                    synchronized (streamConnection) {
                        streamConnection.streams.remove(i);
                    }
                } catch (IOException unused) {
                }
                return unit;
            case 1:
                // Action 1 removes the stream without sending any reset.
                streamConnection.settings.getClass();
                synchronized (streamConnection) {
                    streamConnection.streams.remove(i);
                }
                return unit;
            default:
                streamConnection.settings.getClass();
                try {
                    streamConnection.writer.rstStream(i, ErrorCode.CANCEL);
                    synchronized (streamConnection) {
                        streamConnection.streams.remove(i);
                    }
                } catch (IOException unused2) {
                }
                return unit;
        }
    }

    /**
     * The caller supplies the action. 1 only removes the stream, while 0 and any other value also
     * send a reset. The object argument is unused.
     */
    public StreamCancelTask2(StreamConnection streamConnection, int i, Object obj, byte b) {
        this.action = b;
        this.connection = streamConnection;
        this.streamId = i;
    }
}

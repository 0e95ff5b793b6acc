/*
 * A callback that cancels one stream of a StreamConnection. It skips a count of bytes in the
 * buffer, sends a reset with CANCEL for the stream id, then removes that id from
 * pendingPushStreams while holding the connection's lock. An IOException at any step is swallowed,
 * and VoidResult.INSTANCE is returned either way.
 */
package unnamed;

import java.io.IOException;

public final class StreamCancelTask implements Callback {
    public final Buffer2 frameWriter;

    public final StreamConnection connection;

    public final int streamId;

    public final int windowUpdate;

    public StreamCancelTask(StreamConnection connection, int streamId, Buffer2 frameWriter, int windowUpdate,
            boolean flag) {
        this.connection = connection;
        this.streamId = streamId;
        this.frameWriter = frameWriter;
        this.windowUpdate = windowUpdate;
    }

    @Override
    public final Object run() {
        StreamConnection connection = this.connection;
        int streamId = this.streamId;
        Buffer2 buffer = this.frameWriter;
        int count = this.windowUpdate;

        try {
            if (false) {
                throw (IOException) null;
            }
            // If skip throws, the reset and the removal are both skipped and the id stays in
            // pendingPushStreams.
            buffer.skip(count);
            connection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
            synchronized (connection) {
                connection.pendingPushStreams.remove(streamId);
            }
        } catch (IOException ignored) {
        }

        return VoidResult.INSTANCE;
    }
}

/*
 * Handles a stream error by resetting the sink with REFUSED_STREAM and no further detail.
 */
package unnamed;

public final class RefusedStreamHandler extends StreamErrorHandler {
    @Override
    public final void onStreamError(ErrorSink sink) {
        sink.reset(ErrorCode.REFUSED_STREAM, null);
    }
}

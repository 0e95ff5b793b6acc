/*
 * Wraps one MediaCodec input slot. It holds the slot index, the ByteBuffer the codec returns for
 * that index, an end-of-stream flag, a timestamp and a released flag. It also holds a Subscriber
 * and an InputConfig, which the constructor builds so that each refers to the other.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecInputBuffer {
    public final ByteBuffer buffer;
    public boolean endOfStream;
    public final int index;
    public final Subscriber subscriber;
    public final CodecSession owner;
    public final MediaCodec codec;
    public long timestampUs;
    public final InputConfig config;
    public final AtomicBoolean released;

    public CodecInputBuffer(CodecSession client, MediaCodec codec, int index) {
        // The released flag starts false and is atomic, so concurrent callers can test and change
        // it without a lock.
        this.released = new AtomicBoolean(false);
        this.endOfStream = false;
        this.timestampUs = 0L;
        this.owner = client;
        codec.getClass();
        this.codec = codec;
        // A negative index goes to ThrowHelper.rejectArgument, and the constructor then throws, so
        // no object with a negative index is built.
        if (index >= 0) {
            this.index = index;
            this.buffer = codec.getInputBuffer(index);
            AtomicReference<InputConfig> configRef = new AtomicReference<>();
            InputConfig newConfig = new InputConfig();
            newConfig.result = new SettableResult();
            // The config and the subscriber point at each other, so either one can reach its
            // partner.
            Subscriber newSubscriber = new Subscriber(newConfig);
            newConfig.subscriber = newSubscriber;
            newConfig.tag = RuntimeHelper.class;
            try {
                configRef.set(newConfig);
                // The tag is changed to a descriptive label only after the config has been stored
                // in configRef.
                newConfig.tag = "Terminate InputBuffer";
            } catch (Exception e) {
                // Any exception raised while storing the config is passed to the subscriber as a
                // failure instead of leaving the constructor.
                newSubscriber.fail(e);
            }
            this.subscriber = newSubscriber;
            InputConfig storedConfig = configRef.get();
            storedConfig.getClass();
            this.config = storedConfig;
            return;
        } else {
            ThrowHelper.rejectArgument();
            throw null;
        }
    }
}

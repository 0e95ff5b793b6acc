/*
 * Byte-oriented sink that is also a WritableByteChannel; each write variant returns the sink
 * itself, so calls can be chained.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface ByteChannelSink extends DataSink, WritableByteChannel {
    Buffer2 buffer();

    ByteChannelSink write(byte[] bytes);

    ByteChannelSink writeBytes(ByteSequence byteSequence);

    ByteChannelSink writeRange(int length, byte[] bytes);

    ByteChannelSink writeText(String text);
}

/*
 * Serializes ULongArray values element by element as inline longs, collecting decoded values in a
 * growable builder.
 */
package unnamed;

public final class ULongArraySerializer extends PrimitiveArraySerializer {
    public static final ULongArraySerializer INSTANCE = new ULongArraySerializer(ULongSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object obj) {
        return ((ULongArray) obj).storage.length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int index, Object obj) {
        ULongArrayBuilder builder = (ULongArrayBuilder) obj;
        long value = compositeDecoder.decodeInlineElement(super.descriptor, index).decodeLong();
        // ensureCapacity runs before each write so that position stays a valid index into buffer.
        PrimitiveArrayBuilder.ensureCapacity(builder);
        builder.buffer[builder.position] = value;
        builder.position += 1;
    }

    @Override
    public final PrimitiveArrayBuilder builder() {
        // Decoding starts with room for 10 elements and grows from there.
        long[] buffer = new long[10];
        ULongArrayBuilder builder = new ULongArrayBuilder();
        builder.buffer = buffer;
        builder.position = 0;
        return builder;
    }

    @Override
    public final void writeContent(Encoder encoder, Object obj, int size) {
        long[] storage = ((ULongArray) obj).storage;
        // Only the first size elements are written, with size supplied by the caller.
        for (int i = 0; i < size; i++) {
            encoder.encodeInlineElement(super.descriptor, i).encodeLong(storage[i]);
        }
    }

    public ULongArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }
}

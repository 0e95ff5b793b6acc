/*
 * Serializer for Character values: encode unboxes and writes through encoder.encodeChar, decode
 * boxes decoder.decodeChar, and both share one PrimitiveDescriptor named "kotlin.Char" of kind
 * CHAR.
 */
package unnamed;

public final class CharSerializer implements Serializer {

    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveDescriptor charDescriptor = new PrimitiveDescriptor("kotlin.Char", PrimitiveKind.CHAR);

    @Override
    public final void encode(Encoder encoder, Object obj) {
        encoder.encodeChar(((Character) obj).charValue());
    }

    @Override
    public final Object decode(Decoder decoder) {
        return Character.valueOf(decoder.decodeChar());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return charDescriptor;
    }
}

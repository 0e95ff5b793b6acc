/*
 * Holds two static shared instances, a codec and a format factory, each built once when the class
 * loads.
 */
package unnamed;

public abstract class CodecDefaults {
    public static final SerializerCodec defaultCodec = new SerializerCodec(new SerializerArgs((byte) 14), (byte) 1);
    public static final ComposableFactory defaultFormat = new ComposableFactory((byte) 1);
}

/*
 * Holds one shared default SerializerHolder, built once when the class is initialized.
 */
package unnamed;

public abstract class DefaultSerializerHolder {
    public static final SerializerHolder DEFAULT_SERIALIZER = new SerializerHolder(new SerializerBase((byte) 0), (byte) 1);
}

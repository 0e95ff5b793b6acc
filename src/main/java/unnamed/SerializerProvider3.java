/*
 * Returns the single StreamSerializer instance as a TypeSerializer on every call.
 */
package unnamed;

public final class SerializerProvider3 {
    public final TypeSerializer serializer() {
        return StreamSerializer.INSTANCE;
    }
}

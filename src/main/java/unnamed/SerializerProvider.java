/*
 * Supplies the shared ObjectSerializers.INSTANCE as a zi3 serializer.
 */
package unnamed;

public final class SerializerProvider {
    public final zi3 serializer() {
        return ObjectSerializers.INSTANCE;
    }
}

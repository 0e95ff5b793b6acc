/*
 * Returns the shared HeldTypeSerializer instance as this type's zi3.
 */
package unnamed;

public final class SerializerHolder {
    public final zi3 serializer() {
        return HeldTypeSerializer.INSTANCE;
    }

}

package unnamed;

/**
 * A {@link Serializer} that exposes the serializers of its parts.
 */
public interface BoundedType extends Serializer {

    /**
     * Returns the serializers of this type's parts.
     */
    Serializer[] getParts();
}

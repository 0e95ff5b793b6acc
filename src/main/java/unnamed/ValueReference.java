/*
 * Reference type that passes its descriptor and owner straight to ReferenceBase.
 */
package unnamed;

public final class ValueReference extends ReferenceBase {

    public ValueReference(TypeDescriptor descriptor, Object owner) {
        super(descriptor, owner);
    }
}

/*
 * Ties a ReflectiveAccessor to the given class, passing on any NoSuchMethodException from the
 * superclass constructor.
 */
package unnamed;

public final class MethodLookupAdapter extends ReflectiveAccessor {

    public MethodLookupAdapter(Class clazz) throws NoSuchMethodException {
        super(clazz);
    }
}

/*
 * Stands in for an adapter that cannot be built yet because of a cyclic type dependency. read,
 * write and getDelegate forward to delegate once it is set. Before that, each of them reports the
 * same error through CoroutineErrors.report, and read and getDelegate then return null.
 */
package unnamed;

public class CyclicDependencyAdapter extends TypeAdapterBase {
    /**
     * Set from outside after construction. Every call re-reads it, so an assignment takes effect
     * on the next read or write.
     */
    public TypeAdapter delegate = null;

    @Override
    public final Object read(Reader reader) {
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter != null) {
            return typeAdapter.read(reader);
        }
        CoroutineErrors.report("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        return null;
    }

    @Override
    public final void write(Writer writer, Object obj) {
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter != null) {
            typeAdapter.write(writer, obj);
        } else {
            CoroutineErrors.report("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        }
    }

    @Override
    public final TypeAdapter getDelegate() {
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter != null) {
            return typeAdapter;
        }
        CoroutineErrors.report("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        return null;
    }
}

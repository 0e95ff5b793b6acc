/*
 * Handler whose accept never returns normally: it throws whatever ErrorFactory builds from its
 * first argument. Loading the class registers a mapping for Schema.
 */
package unnamed;

public final class ThrowingHandler2 implements PairHandler {
    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

    static {
        ClassRegistry.register(ClassRegistry.create(Schema.class, new Mapper(1)));
    }

    @Override
    public final void accept(Object obj, Object descriptor) {
        throw ErrorFactory.create(obj);
    }
}

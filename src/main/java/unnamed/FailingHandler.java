/*
 * Handler whose accept never returns normally: it throws whatever ErrorFactory builds from the
 * first argument. Loading the class registers a three-level nested descriptor chain for
 * FieldAnnotated.
 */
package unnamed;

public final class FailingHandler implements PairHandler {
    public static final FailingHandler INSTANCE = new FailingHandler();

    static {
        Class<FieldAnnotated> cls = FieldAnnotated.class;
        ClassRegistry.register(ClassRegistry.link(cls, ClassRegistry.nest(ClassRegistry.link(cls, ClassRegistry.nest(ClassRegistry.link(cls, new DescriptorBuilder(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object descriptor) {
        throw ErrorFactory.create(obj);
    }
}

/*
 * Singleton encoder whose encode always throws the error that ErrorFactory.unsupported builds for
 * the given object. Its static initializer registers the Schema class four times in ClassRegistry,
 * starting from a Mapper built with 1. The registrations are tagged 2, 3 and 4 in turn, and the
 * result is then sealed.
 */
package unnamed;

public final class ThrowingEncoder implements BiConsumer {
    public static final ThrowingEncoder instance;

    static {
        ThrowingEncoder foo = new ThrowingEncoder();
        instance = foo;
        Class<Schema> autoValue_extension_vodConfig = Schema.class;
        Class<Schema> autoValue_extension_vodConfig2 = Schema.class;
        Class<Schema> autoValue_extension_vodConfig3 = Schema.class;
        Class<Schema> autoValue_extension_vodConfig4 = Schema.class;
        ClassRegistry.seal(ClassRegistry.register(autoValue_extension_vodConfig4, ClassRegistry.tag(ClassRegistry.register(autoValue_extension_vodConfig3, ClassRegistry.tag(ClassRegistry.register(autoValue_extension_vodConfig2, ClassRegistry.tag(ClassRegistry.register(autoValue_extension_vodConfig, new Mapper(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // No input type is accepted, so nothing is ever written to the second argument.
        throw ErrorFactory.unsupported(obj);
    }
}

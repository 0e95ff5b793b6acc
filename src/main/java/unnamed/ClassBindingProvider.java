/*
 * Creates view models from a class: every overload ends at the one-argument create, which passes
 * the class to ViewModelInstances. The creation extras are ignored.
 */
package unnamed;

public class ClassBindingProvider implements ViewModelFactory {
    public static ClassBindingProvider defaultInstance;

    public ViewModel create(Class cls) {
        return ViewModelInstances.create(cls);
    }

    public ViewModel create(Class cls, CreationExtras extras) {
        return create(cls);
    }

    public final ViewModel create(ClassKey key, CreationExtras extras) {
        Class type = key.getType();
        // getClass() throws NullPointerException here if the key has no type, before anything is
        // created.
        type.getClass();
        return create(type, extras);
    }
}

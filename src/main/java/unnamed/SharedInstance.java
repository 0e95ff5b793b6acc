/*
 * Exposes one shared BaseSingleton subclass instance through INSTANCE.
 */
package unnamed;

public final class SharedInstance extends BaseSingleton {
    public static final SharedInstance INSTANCE = new SharedInstance();
}

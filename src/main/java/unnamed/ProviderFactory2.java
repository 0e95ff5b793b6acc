/*
 * The static block builds a DefaultProvider with 0 and discards it. Each call to createDefault
 * returns a fresh provider built with 6.
 */
package unnamed;

public abstract class ProviderFactory2 {
    static {
        new DefaultProvider(0);
    }

    public static final DefaultProvider createDefault() {
        return new DefaultProvider(6);
    }
}

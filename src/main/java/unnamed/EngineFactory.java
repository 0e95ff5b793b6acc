/*
 * Builds an Engine for a Context and registers three handlers on its config registry, plus a
 * null-tolerant equality helper.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public abstract class EngineFactory {
    public static final int STABLE = 0;

    /**
     * A null context throws NullPointerException before any engine is built; the binder receives
     * the same registry it is registered into, and registration follows the order written.
     */
    public static final Engine createEngine(Context context) {
        Engine engine = new Engine(Objects.requireNonNull(context));
        EngineConfig config = engine.config;

        config.registry.register(new RegistryBinder(config.registry));
        config.registry.register(new ContextHandler());
        config.registry.register(new DefaultExtension());
        return engine;
    }

    /**
     * Two nulls are equal; a single null is unequal, and otherwise the first argument's equals
     * decides.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }
}

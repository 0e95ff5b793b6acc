/*
 * Stateless singleton scope provider that reports the empty default context as its coroutine
 * context.
 */
package unnamed;

public final class GlobalCoroutineScope implements ScopeProvider {
    public static final GlobalCoroutineScope instance = new GlobalCoroutineScope();

    @Override
    public final ExecutionContext getCoroutineContext() {
        return ContextDefaults.EMPTY;
    }
}

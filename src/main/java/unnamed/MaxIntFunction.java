/*
 * Shared function-reference object for a two-argument integer max.
 */
package unnamed;

public final class MaxIntFunction extends FunctionRefBase implements TwoArgContent {
    public static final MaxIntFunction INSTANCE = new MaxIntFunction(2, MathFunctions.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments are truncated through intValue before they are compared, so 3.9 and 2
        // yield 3, which is returned boxed.
        return Math.max(((Number) first).intValue(), ((Number) second).intValue());
    }

    public MaxIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

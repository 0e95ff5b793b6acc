/*
 * Shared instance that appends a WeightElement with weight 1.0F and flag true to the given
 * modifier chain.
 */
package unnamed;

public final class ScaleTransform implements ModifierTransform {
    public static final ScaleTransform INSTANCE = new ScaleTransform();

    @Override
    public final Modifier2 apply(Modifier2 modifier) {
        return modifier.then(new WeightElement(1.0F, true));
    }
}

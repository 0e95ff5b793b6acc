/*
 * Float mapper that returns its input unchanged, including NaN and infinities.
 */
package unnamed;

public final class IdentityFloatFunction implements FloatMapper {
    @Override
    public final float map(float f) {
        return f;
    }
}

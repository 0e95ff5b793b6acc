/*
 * Wraps a duration-based animation spec so that it repeats forever. The constructor rejects a
 * wrapped spec whose total duration is zero. vectorize wraps the inner spec's vectorized form in
 * VectorizedInfinite. Equality depends only on the wrapped spec, and the hash also mixes in the
 * Restart repeat kind.
 */
package unnamed;

public final class InfiniteRepeatable implements AnimSpec {
    public final DurationBasedSpec animation;

    public InfiniteRepeatable(DurationBasedSpec animation) {
        this.animation = animation;
        // Only a spec whose whole duration is zero is rejected.
        if (animation instanceof DurationSpec) {
            DurationSpec durationSpec = (DurationSpec) animation;
            // A DurationSpec is accepted when either its duration or its delay is non-zero.
            if (durationSpec.duration != 0 || durationSpec.delay != 0) {
                return;
            }
        } else if (animation instanceof InstantSpec ? ((InstantSpec) animation).delay != 0 : !(animation instanceof KeyframeSpec) || ((KeyframeSpec) animation).config.duration != 0) {
            return;
        }
        // For example, a DurationSpec with duration 0 and delay 0 reaches this failure.
        Preconditions2.fail("Animation to be infinitely repeated cannot have a 0-duration");
        throw null;
    }

    @Override
    public final VectorizedValue vectorize(AnimationArgs animationArgs) {
        return new VectorizedInfinite(this.animation.vectorize(animationArgs));
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof InfiniteRepeatable) && ((InfiniteRepeatable) other).animation.equals(this.animation);
    }

    @Override
    public final int hashCode() {
        int hash = this.animation.hashCode() * 31;
        // The fixed Restart term keeps this hash apart from a hash of the bare animation.
        return (RepeatKind.Restart.hashCode() + hash) * 31;
    }
}

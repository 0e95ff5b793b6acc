/*
 * Immutable pair of a slide offset transform and its animation spec, compared, hashed and printed
 * by both values.
 */
package unnamed;

public final class SlideState {
    public final SlideAnimationSpec animationSpec;
    public final Transform slideOffset;

    public SlideState(Transform slideOffset, SlideAnimationSpec animationSpec) {
        this.slideOffset = slideOffset;
        this.animationSpec = animationSpec;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlideState)) {
            return false;
        }
        SlideState slideState = (SlideState) other;
        // The offset goes through areEqual, which tolerates null, while animationSpec is
        // dereferenced directly.
        return EqualityUtils.areEqual(this.slideOffset, slideState.slideOffset) && this.animationSpec.equals(slideState.animationSpec);
    }

    public final int hashCode() {
        // The hash is the offset's hash times 31 plus the spec's hash; toString labels the value
        // Slide rather than SlideState.
        return this.animationSpec.hashCode() + (this.slideOffset.hashCode() * 31);
    }

    public final String toString() {
        return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ")";
    }
}

/*
 * Two bounds, Min and Max, with ordinals 0 and 1.
 */
package unnamed;

public enum SizeBound {
    Min,
    Max
}

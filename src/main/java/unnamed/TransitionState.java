/*
 * Three transition states declared in the order PreEnter, Visible, PostExit, so comparisons by
 * ordinal follow that order.
 */
package unnamed;

public enum TransitionState {
    PreEnter,
    Visible,
    PostExit
}

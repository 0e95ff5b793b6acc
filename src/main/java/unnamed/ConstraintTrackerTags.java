/*
 * Holds one log tag, built once by passing "ConstraintTracker" to Log2.tagWithPrefix.
 */
package unnamed;

public abstract class ConstraintTrackerTags {
    public static final String TAG = Log2.tagWithPrefix("ConstraintTracker");
}

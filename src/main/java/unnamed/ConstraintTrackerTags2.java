package unnamed;

/**
 * Holder for the logging tag of the broadcast receiver constraint tracker.
 */
public abstract class ConstraintTrackerTags2 {

    /**
     * Computed once, at class load, through Log2.tagWithPrefix.
     */
    public static final String TAG = Log2.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
}

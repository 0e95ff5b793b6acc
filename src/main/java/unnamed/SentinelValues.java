/*
 * Four distinct instances of one sentinel type, each created once at class load.
 */
package unnamed;

public final class SentinelValues extends SentinelBase {
   public static final SentinelValues first = new SentinelValues();
   public static final SentinelValues second = new SentinelValues();
   public static final SentinelValues third = new SentinelValues();
   public static final SentinelValues fourth = new SentinelValues();
}

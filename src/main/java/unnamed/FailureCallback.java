/*
 * Callback that receives a wd1 context and the Throwable, and may throw.
 */
package unnamed;

public interface FailureCallback extends ud1 {
    void onError(wd1 context, Throwable exception) throws Throwable;
}

/*
 * Wraps a non-null Throwable as a failed outcome, and the class initializer builds one instance
 * around a FinishFailure and discards it.
 */
package unnamed;

import java.util.Objects;

public final class FailedResult {

    public final Throwable failure;

    static {
        new FailedResult(new FinishFailure("Failure occurred while trying to finish a future."));
    }

    public FailedResult(final Throwable failure) {
        boolean causesEnabled = FutureBase.causesEnabled;
        Objects.requireNonNull(failure);
        this.failure = failure;
    }

}

/*
 * Cancellation exception that records the job it cancelled. It has value equality on message, job
 * and cause, and it never captures a stack trace.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    /**
     * transient, so the job is left out if the exception is serialized.
     */
    public final transient Job job;

    public JobCancellationException(String message, Throwable original, Job job) {
        super(message);
        this.job = job;
        if (original != null) {
            // The cause is set only when one is given, so a null original leaves the cause unset.
            initCause(original);
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof JobCancellationException) {
            JobCancellationException other = (JobCancellationException) obj;
            if (ae3.b(other.getMessage(), getMessage())) {
                Object otherJob = other.job;
                // A null job is swapped for NULL_JOB on both sides, so two exceptions without a
                // job compare equal. hashCode and toString make the same swap.
                if (otherJob == null) otherJob = Sentinels.NULL_JOB;
                Object thisJob = this.job;
                if (thisJob == null) thisJob = Sentinels.NULL_JOB;
                if (ae3.b(otherJob, thisJob)
                        && ae3.b(other.getCause(), getCause())) {
                    return true;
                }
            }
        }
        return false;
    }

    public Throwable fillInStackTrace() {
        // No stack walk takes place, and the trace is always an empty array.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public int hashCode() {
        String msg = getMessage();
        // A null message throws NullPointerException here.
        Objects.requireNonNull(msg);
        int result = msg.hashCode();
        int r = (result * 31);
        Object j = this.job;
        if (j == null) j = Sentinels.NULL_JOB;
        int h = j.hashCode();
        // The result is (message hash * 31 + job hash) * 31 + cause hash. A null cause counts as
        // 0, so message hash 1 and job hash 2 with no cause give 1023.
        r = (r + h) * 31;
        Throwable cause = getCause();
        int causeHash = cause != null ? cause.hashCode() : 0;
        return r + causeHash;
    }

    public String toString() {
        String base = super.toString();
        StringBuilder sb = new StringBuilder().append(base).append("; job=");
        Object j = this.job;
        if (j == null) j = Sentinels.NULL_JOB;
        return sb.append(j).toString();
    }
}

/*
 * Records why a camera was closed, when, and the optional error code and exception behind it, as
 * an immutable value with field-wise equality, hashing and text. The constructor reads the clock
 * itself, so two instances built from the same arguments at different moments compare unequal.
 */
package unnamed;

import android.os.SystemClock;

public final class ClosingInfo {
    public final CameraCloseReason reason;
    public final long closingTimestamp;
    public final CameraErrorCode errorCode;
    public final Throwable exception;

    /**
     * Bit 4 of mask discards the given errorCode and bit 8 discards the given exception, storing
     * null in their place; for example mask 12 keeps only the reason.
     */
    public ClosingInfo(CameraCloseReason reason, CameraErrorCode errorCode, Exception exception, int mask) {
        errorCode = (mask & 4) != 0 ? (CameraErrorCode)null : errorCode;
        exception = (mask & 8) != 0 ? (Exception)null : exception;
        // Nanoseconds since boot from the monotonic clock, which changes to the wall-clock time do
        // not move.
        long timestampNs = SystemClock.elapsedRealtimeNanos();
        this.reason = reason;
        this.closingTimestamp = timestampNs;
        this.errorCode = errorCode;
        this.exception = (Throwable)exception;
    }


    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClosingInfo)) {
            return false;
        } else {
            ClosingInfo that = (ClosingInfo)other;
            if (this.reason == that.reason) {
                return this.closingTimestamp == that.closingTimestamp && Equality.areEqual(this.errorCode, that.errorCode) && Equality.areEqual(this.exception, that.exception);
            } else {
                return false;
            }
        }
    }

    public final int hashCode() {
        int timestampHash = RuntimeHelper.hashLong(this.reason.hashCode() * 31, 31, this.closingTimestamp);
        CameraErrorCode errorCode = this.errorCode;
        // A null error code adds 0 to the hash; otherwise the code's int value is hashed.
        int errorHash = (timestampHash + (errorCode == null ? 0 : Integer.hashCode(errorCode.value))) * 31;
        Throwable exception = this.exception;
        return errorHash + (exception != null ? exception.hashCode() : 0);
    }

    public final String toString() {
        return "ClosingInfo(reason=" + this.reason + ", closingTimestamp=" + TimestampFormatter.format(this.closingTimestamp) + ", errorCode=" + this.errorCode + ", exception=" + this.exception + ")";
    }
}

/*
 * Immutable result pairing a flag for whether a wait ended by interruption with an optional
 * cancellation cause. The two shared cause-free instances are built once at class load, but only
 * when SettableFutureBase does not generate causes; otherwise both stay null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChannelResult {
    public static ChannelResult causelessCancelled;
    public static ChannelResult causelessInterrupted;
    public final boolean wasInterrupted;
    public final CancellationException cause;

    static {
        // shared instances without a cause exist only when causes are not generated
        if (SettableFutureBase.generateCancellationCauses) {
            causelessCancelled = null;
            causelessInterrupted = null;
        } else {
            causelessCancelled = new ChannelResult(false, null);
            causelessInterrupted = new ChannelResult(true, null);
        }
    }

    public ChannelResult(boolean wasInterrupted, CancellationException cause) {
        this.wasInterrupted = wasInterrupted;
        this.cause = cause;
    }
}

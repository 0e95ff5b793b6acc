/*
 * Receivable channel that can be cancelled with a cause and read through an iterator, a suspending
 * receive, a select clause or poll.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface MessageChannel extends Receivable {

    ChannelDefaults defaults = ChannelDefaults.INSTANCE;

    void cancel(CancellationException cause);

    ElementIterator iterator();

    Object receiveSuspend(SuspendContinuation continuation);
    ReceiveClause getOnReceive();

    Object receiveSelect(ReceiveSelector selector);
    Object poll();
}

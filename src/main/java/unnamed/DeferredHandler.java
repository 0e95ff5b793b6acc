/*
 * Ties a coroutine job to a ChangeListener channel. Sending, receiving and iteration are forwarded
 * to the channel, while the job's lifecycle sets the channel's state. Normal completion closes the
 * channel with no cause. Cancellation closes it as cancelled before cancelling the coroutine. A
 * failure that the channel does not take and no caller handled goes to the coroutine exception
 * handler.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class DeferredHandler extends CoroutineBase implements ReceiveChannel, Receivable {

    public final ChangeListener channel;

    public DeferredHandler(Canvas2 context, ChangeListener channel) {
        super(context, true);
        this.channel = channel;
    }

    @Override
    public final Object send(Continuation continuation, Object element) {
        return this.channel.send(continuation, element);
    }

    @Override
    public final Object trySend(Object element) {
        return this.channel.trySend(element);
    }

    @Override
    public final ChannelIterator iterator() {
        ChangeListener channel = this.channel;
        channel.getClass();
        return new ChannelIterator(channel);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // An already cancelled job is left as is. A null argument becomes a
        // JobCancellationException that carries this job's cancellation message.
        if (isCancelled()) {
            return;
        }
        cancelInternal(cancellationException == null ? new JobCancellationException(cancellationMessage(), null, this) : cancellationException);
    }

    @Override
    public final QueryParams onReceive() {
        return this.channel.onReceive();
    }

    @Override
    public final Object tryReceive() {
        return this.channel.tryReceive();
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        // The cause is reported to the context's exception handler only when closeOrCancel returns
        // false, meaning the channel did not take it, and handled is false.
        if (!this.channel.closeOrCancel(cause, false) && !handled) {
            ExceptionHandling.handleCoroutineException(this.coroutineContext, cause);
        }
    }

    @Override
    public final void onCompleted(Object value) {
        // The value must be Unit or null, because the cast throws otherwise. The null cause closes
        // the channel normally.
        Unit unit = (Unit) value;
        this.channel.close(null);
    }

    @Override
    public final Object receive(Continuation continuation) {
        return this.channel.receive(continuation);
    }

    @Override
    public final Object receiveCatching(SuspendFrame frame) {
        ChangeListener channel = this.channel;
        channel.getClass();
        return ChangeListener.receiveCatchingImpl(channel, frame);
    }

    // Installs the close handler atomically, or runs it at once if the channel is already closed.
    public final void invokeOnClose(CloseHandler handler) {
        ChangeListener channel = this.channel;
        channel.getClass();
        long offset = ChangeListener.CLOSE_HANDLER_OFFSET;
        Unsafe unsafe;
        // A failed swap ends this loop unless the slot reads null again. Once the slot holds
        // anything else, the checks below decide.
        do {
            unsafe = UnsafeAccess.UNSAFE;
            if (unsafe.compareAndSwapObject(channel, ChangeListener.CLOSE_HANDLER_OFFSET, null, handler)) {
                return;
            }
        } while (unsafe.getObjectVolatile(channel, offset) == null);
        Object current;
        // If the slot holds the closed marker, it is swapped to the invoked marker, so only the
        // caller that wins the swap runs the handler with the close cause. Example: two callers
        // race on a closed channel. One swap succeeds and invokes its handler. The other then
        // reads the invoked marker and reports the error below.
        while (true) {
            current = UnsafeAccess.UNSAFE.getObjectVolatile(channel, offset);
            Symbol closed = ChannelSymbols.CLOSE_HANDLER_CLOSED;
            if (current != closed) {
                break;
            }
            Symbol invoked = ChannelSymbols.CLOSE_HANDLER_INVOKED;
            Unsafe unsafe2;
            do {
                unsafe2 = UnsafeAccess.UNSAFE;
                if (unsafe2.compareAndSwapObject(channel, ChangeListener.CLOSE_HANDLER_OFFSET, closed, invoked)) {
                    handler.invoke(channel.closeCause());
                    return;
                }
            } while (unsafe2.getObjectVolatile(channel, offset) == closed);
        }
        if (current == ChannelSymbols.CLOSE_HANDLER_INVOKED) {
            CoroutineErrors.illegalState("Another handler was already registered and successfully invoked");
            return;
        }
        ErrorMessages.unexpectedValue(current, "Another handler is already registered: ");
    }

    @Override
    public final void cancelInternal(Throwable cause) {
        // The cause must be a CancellationException. The channel is closed as cancelled before the
        // coroutine itself is cancelled.
        CancellationException cancellationException = (CancellationException) cause;
        this.channel.closeOrCancel(cancellationException, true);
        cancelCoroutine(cancellationException);
    }
}

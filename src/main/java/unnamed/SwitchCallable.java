/*
 * One Callable class whose behaviour is chosen by a kind byte; each kind casts the payload to the
 * type it expects. Kind 0 runs the payload, and kind 1 wraps a held value in a Result. Kinds 3, 4
 * and any other value encode a field with the default codec. Kind 2 is set by the client
 * constructor: it prepares the client channel, releases and closes its session, and then throws.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SwitchCallable implements Callable {

    public final byte kind;
    public final Object payload;

    /**
     * The client constructor always uses kind 2 with the ClientHolder as the payload.
     */
    public SwitchCallable(ClientHolder ch, SessionOptions opts, String path) {
        this.kind = 2;
        this.payload = ch;
    }

    @Override
    public final Object call() {
        // A payload of the wrong type for its kind fails with ClassCastException at the cast.
        switch(this.kind) {
            case 0:
                ((Runnable)this.payload).run();
                return null;
            case 1:
                ValueHolder holder = (ValueHolder)this.payload;
                return new Result(holder.value);
            case 2:
                ClientChannel channel = ((ClientHolder)this.payload).channel;
                // The channel is prepared and its session released and closed before the throw, so
                // every kind 2 call ends in IllegalStateException after that cleanup.
                channel.prepare();
                SessionState state = channel.session;
                ClientChannel.release(state);
                state.close();
                throw new IllegalStateException("Unexpected call on client side");
            case 3:
                ResponseHolder response = (ResponseHolder)this.payload;
                return CodecHolder.DEFAULT_CODEC.encode(response.data);
            case 4:
                ResultWrapper wrapper = (ResultWrapper)this.payload;
                return CodecHolder.DEFAULT_CODEC.encode(wrapper.value);
            default:
                StatusHolder status = (StatusHolder)this.payload;
                return CodecHolder.DEFAULT_CODEC.encode(status.data);
        }
    }

    /**
     * The kind must match the payload type that call expects; any value outside 0 to 4 takes the
     * default branch.
     */
    public SwitchCallable(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }
}

/*
 * Routes a value to one of three operations on an ActionTarget, chosen by the action byte fixed at
 * construction. The operations are payload dispatch, a popup resize followed by a refresh, or
 * running a Callback on the target's handler thread. Every branch returns the same b67.a value.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ActionDispatcher implements Transform {
    public final byte action;
    public final ActionTarget target;

    public ActionDispatcher(ActionTarget target, byte action) {

        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Any action other than 0 or 1 falls into the Callback branch.
        switch(this.action) {
            case 0: {
                SuggestionData payload = ((SuggestionData)value).toPayload();
                this.target.dispatchPayload(payload);
                return b67.a;
            }
            case 1: {
                this.target.setPopupContentSize_fhxjrPA((pc3)value);
                this.target.refresh();
                return b67.a;
            }
            default: {
                Callback callback = (Callback)value;
                // Run directly when already on the handler's looper, otherwise post it there.
                Handler handler = this.target.getHandler();
                Looper looper = handler == null ? null : handler.getLooper();
                // With no handler the looper is null, so a calling thread that has no looper of
                // its own also runs the callback directly. A looper thread instead reaches the
                // post branch, which posts nothing if the handler is still null.
                if(looper == Looper.myLooper()) {
                    callback.run();
                }
                else {
                    Handler postHandler = this.target.getHandler();
                    if(postHandler != null) {
                        postHandler.post(new CallbackRunnable(callback, ((byte)2)));
                    }
                }

                return b67.a;
            }
        }
    }
}

/*
 * A concrete ForwardingCallable that only passes its CallableBase to the superclass.
 */
package unnamed;

public final class ForwardingWrapper extends ForwardingCallable {
    public ForwardingWrapper(CallableBase callableBase) {
        super(callableBase);
    }
}

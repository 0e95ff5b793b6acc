/*
 * Forwarding wrapper whose setters each run checkState() and then pass the value to target, cast
 * to TaskWriter.
 */
package unnamed;

public final class ProxyWriter extends ForwardingCallable {
    public final void setTitle(String title) {
        checkState();
        ((TaskWriter) target).writeTitle(title);
    }

    public final void setDescription(String description) {
        checkState();
        ((TaskWriter) target).writeDescription(description);
    }

    public final void setTimestamp(long timestamp) {
        checkState();
        ((TaskWriter) target).writeTimestamp(timestamp);
    }
    
    public ProxyWriter(CallableBase self)
    {
        super(self);
    }

}

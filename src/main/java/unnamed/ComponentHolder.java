/*
 * Creates an event sink and a connector at construction, both given this holder; callback stays
 * null until something assigns it.
 */
package unnamed;

public final class ComponentHolder {
    public Callback callback;
    public final EventSinkImpl eventSink = new EventSinkImpl(this, (byte) 0);
    public final ConnectorImpl connector;

    public ComponentHolder(BackHandlerKey component) {
        this.connector = new ConnectorImpl(this, component);
    }
}

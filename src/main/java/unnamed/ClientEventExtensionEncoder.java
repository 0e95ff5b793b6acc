/*
 * Singleton encoder that writes a wrapper's event as one field named messagingClientEvent. The
 * field's descriptor carries field tag 1 and is built once when the class loads.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientEventExtensionEncoder implements BiConsumer {
    public static final ClientEventExtensionEncoder instance;
    public static final FieldKey descriptor;

    static {
        ClientEventExtensionEncoder encoder = new ClientEventExtensionEncoder();
        instance = encoder;
        HashMap hashMap = ErrorFactory.mapOf(FieldTag.class, new FieldTagValue(1));
        descriptor = new FieldKey("messagingClientEvent", ErrorFactory.freeze(hashMap));
    }

    /**
     * obj must be a ClientEventWrapper and obj2 a ValueWriter; any other types fail with
     * ClassCastException at the casts.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ValueWriter) obj2).add(descriptor, ((ClientEventWrapper) obj).event);
    }
}

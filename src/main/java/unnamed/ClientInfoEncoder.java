/*
 * Encodes a client-info record into a value writer as two named fields: a constant Android
 * Firebase client type and the record's androidClientInfo value.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements xt4 {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldKey CLIENT_TYPE = FieldKey.of("clientType");
    public static final FieldKey ANDROID_CLIENT_INFO = FieldKey.of("androidClientInfo");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ClientInfoRecord clientInfo = (ClientInfoRecord) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        ((ClientInfoImpl) clientInfo).getClass();
        valueWriter.add(CLIENT_TYPE, v01.ANDROID_FIREBASE);
        valueWriter.add(ANDROID_CLIENT_INFO, ((ClientInfoImpl) clientInfo).androidClientInfo);
    }
}

/*
 * A generated message type with a boolean expires_ as field 1 and an int ttl_ as field 2. A static
 * block registers its shared default instance under the class. dynamicMethod answers runtime
 * requests by index with a flag byte, null, schema info, a new instance, a ProtoFactory, the
 * default instance or a lazily built parser.
 */
package unnamed;

public final class TtlPolicy extends ProtoMessage {
    public static final int EXPIRES_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    public static final int TTL_FIELD_NUMBER = 2;
    private static final TtlPolicy DEFAULT_INSTANCE = new TtlPolicy();
    private boolean expires_;
    private int ttl_;

    static {
        ProtoMessage.registerDefaultInstance(TtlPolicy.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Any index CommonUtils.toIndex returns outside 0 to 6 reaches
        // ThrowHelper.throwUnsupported.
        switch (CommonUtils.toIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"expires_", "ttl_"};
                TtlPolicy ttlPolicy = DEFAULT_INSTANCE;
                return new SchemaInfo(ttlPolicy, "", objArr);
            case 3:
                return new TtlPolicy();
            case 4:
                return new ProtoFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER means the first caller builds a
                // single LazyParser under the class lock. Later callers read it without locking.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (TtlPolicy.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                ThrowHelper.throwUnsupported();
                return null;
        }
    }
}

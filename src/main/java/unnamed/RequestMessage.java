/*
 * Protobuf-style message with a bytes field numbered 1 and a string field numbered 2, both
 * starting empty. dispatch answers the runtime's requests by kind: a new instance, a factory over
 * the default instance, field info, the default instance itself, or a shared parser.
 */
package unnamed;

public final class RequestMessage extends GeneratedProto {

    public static final int DATA_FIELD_NUMBER = 1;

    private ByteBlob data_ = ByteBlob.EMPTY;

    public static final int METHOD_FIELD_NUMBER = 2;

    private String method_ = "";

    private static final RequestMessage DEFAULT_INSTANCE = new RequestMessage();
    
    private static volatile MessageParser PARSER;

    @Override
    public final Object dispatch(int i) {
        switch (RuntimeHelper.methodKind(i)) {
            case 3: return new RequestMessage();
            case 4: return new ProtoFactory(DEFAULT_INSTANCE);
            case 2: {
                // Field names are listed in field-number order, data_ then method_.
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"data_", "method_"});
            }
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking on the volatile field creates at most one parser, even
                // when several threads reach this point at once.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RequestMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: return (byte) 1;
            case 1: return null;
            default: {
                ThrowHelper.throwUnreachable();
                return null;
            }
        }
    }

    static {
        // Registers the default instance with GeneratedProto when the class loads.
        GeneratedProto.registerDefault(RequestMessage.class, DEFAULT_INSTANCE);
    }
}

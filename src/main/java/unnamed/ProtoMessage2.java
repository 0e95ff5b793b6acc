/*
 * A message type whose dispatchMethod answers generic runtime requests by kind: a status byte,
 * message info, a new instance, a builder, the shared default instance, or a lazily created
 * parser. The static block creates and registers the default instance when the class initializes,
 * so every branch that reads DEFAULT_INSTANCE finds it set.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessage {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefault(ProtoMessage2.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int i) {
        switch (RuntimeHelper.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Kind 1 and any unlisted kind raise a NullPointerException through throw null.
                throw null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "\0\0", (Object[]) null);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and is read once before locking, then read again inside the
                // lock, so only one LazyParser is created even when threads race on first use.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessage2.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }
}

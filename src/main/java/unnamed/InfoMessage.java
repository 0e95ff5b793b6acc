/*
 * Lite protobuf message with a single message field, info_, at field number 1. The static block
 * creates one default instance and registers it with aw2.l. d answers the runtime's method codes
 * with that default, a new instance, the schema description or a lazily created parser.
 */
package unnamed;

public final class InfoMessage extends aw2 {
    public static final int INFO_FIELD_NUMBER = 1;
    private static final InfoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private Info info_;

    static {
        InfoMessage infoMessage = new InfoMessage();
        DEFAULT_INSTANCE = infoMessage;
        aw2.l(InfoMessage.class, infoMessage);
    }

    public static InfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Info getInfo() {
        Info info = this.info_;
        // An unset field reads as Info's default instance, never as null.
        return info == null ? Info.getDefaultInstance() : info;
    }

    @Override
    public final Object d(int methodToInvoke) {
        switch (RuntimeHelper.getMethodToInvoke(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "info_"});
            case 3:
                return new InfoMessage();
            case 4:
                return new o24(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile and is read first without the lock,
                // then checked again under the class lock so that only one parser is created.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (InfoMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new yv2(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                ThrowHelper.throwUnreachable();
                return null;
        }
    }
}

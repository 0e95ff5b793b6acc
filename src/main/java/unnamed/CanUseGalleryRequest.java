/*
 * Message type with one boolean field, canUseGallery_. The static block builds and registers one
 * shared default instance. dynamicMethod takes an action code and returns what that code asks for:
 * a memoized byte, the field layout, a new instance, a builder on the default, the default itself,
 * or a lazily created parser.
 */
package unnamed;

public final class CanUseGalleryRequest extends GeneratedMessage {
    public static final int CANUSEGALLERY_FIELD_NUMBER = 1;
    private static final CanUseGalleryRequest DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private boolean canUseGallery_;

    static {
        CanUseGalleryRequest instance = new CanUseGalleryRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(CanUseGalleryRequest.class, instance);
    }

    @Override
    public final Object dynamicMethod(int action) {
        // Ordinal 0 gives byte 1 and ordinal 2 gives the layout naming canUseGallery_. Ordinals 3,
        // 4 and 5 give a new instance, a builder and the default, and 6 gives the parser. Ordinal
        // 1 and any other ordinal reach throw null, which raises NullPointerException.
        int iMethodOrdinal = RuntimeHelper.methodOrdinal(action);
        if (iMethodOrdinal == 0) {
            return (byte) 1;
        }
        if (iMethodOrdinal != 2) {
            if (iMethodOrdinal == 3) {
                return new CanUseGalleryRequest();
            }
            if (iMethodOrdinal == 4) {
                return new Builder(DEFAULT_INSTANCE);
            }
            if (iMethodOrdinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (iMethodOrdinal != 6) {
                throw null;
            }
            // The parser is created by double-checked locking. The volatile field lets other
            // threads see a published parser, and the second read inside the lock stops two racing
            // threads from each building one.
            MessageParser messageParser = PARSER;
            if (messageParser == null) {
                synchronized (CanUseGalleryRequest.class) {
                    try {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            return messageParser;
        }
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"canUseGallery_"});
    }
}

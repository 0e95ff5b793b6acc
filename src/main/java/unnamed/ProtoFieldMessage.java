/*
 * Message type with fixed defaults that registers its default instance with ProtoMessageBase at
 * class load. dynamicMethod answers numbered requests: 1 returns the memoized initialization byte,
 * 3 builds schema info, 4 creates an instance, 5 creates a builder, and 6 returns the default
 * instance. Any other number records whether arg was non-null and returns null.
 */
package unnamed;

public final class ProtoFieldMessage extends ProtoMessageBase implements ProtoMessageView {
    private static final ProtoFieldMessage DEFAULT_INSTANCE = new ProtoFieldMessage();
    private int bitField0;
    private EmptyProtoMessage timer;
    /**
     * The value 2 marks the initialization state as not yet computed, and 0 or 1 is stored later
     * by dynamicMethod.
     */
    private byte memoizedIsInitialized = 2;
    private ProtoObjectList items = ProtoObjectArrayList.EMPTY;
    private ProtoValueList options = ProtoValueArrayList.EMPTY;
    private boolean disabled = true;
    private String id = "";
    private String name = "";
    static
    {
        ProtoMessageBase.registerDefaultInstance(ProtoFieldMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        Object result;
        switch (method - 1) {
            case 0:
                result = this.memoizedIsInitialized;
                break;
            case 2:
                Object[] schemaObjects = {"", "", "", "", "", "", ""};
                result = new MessageSchemaInfo(DEFAULT_INSTANCE, "", schemaObjects);
                break;
            case 3:
                result = new ProtoFieldMessage();
                break;
            case 4:
                result = new MessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            default:
                // For example, method 2 with a null arg stores 0, and with a message it stores 1.
                byte initialized = arg == null ? (byte)0 : 1;
                this.memoizedIsInitialized = (byte)initialized;
                result = null;
                break;
        }

        return result;
}
}

/*
 * Protobuf-style message type whose static block creates the single default instance and registers
 * it with GeneratedMessage; dynamicMethod then answers runtime requests by numeric code.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessage implements MessageMarker {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private Object messageInfo;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg1) {
        // Codes shift down by one: 1 returns byte 1, 3 the RawMessageInfo naming three field
        // classes, 4 a new instance, 5 a DefaultInstanceWrapper and 6 the default instance; 2 and
        // any other code return null.
        int methodToInvoke2 = methodToInvoke - 1;
        if (methodToInvoke2 != 0) {
            if (methodToInvoke2 != 2) {
                if (methodToInvoke2 != 3) {
                    if (methodToInvoke2 != 4) {
                        if (methodToInvoke2 != 5) {
                            return null;
                        }
                        return ProtoMessage.DEFAULT_INSTANCE;
                    }
                    return new DefaultInstanceWrapper(ProtoMessage.DEFAULT_INSTANCE);
                }
                return new ProtoMessage();
            }
            Object[] objArr = {"", "", MessageFieldOne.class, MessageFieldTwo.class, MessageFieldThree.class};
            ProtoMessage defaultInstance = ProtoMessage.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objArr);
        }
        return (byte) 1;
    }

    private int bitField = 0;
}

/*
 * Message type with one default instance registered at class load, builders copied from it, and
 * static setters that record field presence in bitField before storing. dispatch answers requests
 * by number, returning the default, a new instance, a builder, message info, a byte or null.
 */
package unnamed;

public final class TextStyleProto extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final TextStyleProto defaultInstance;
    private int bitField;
    private float shadowOffsetX;
    private float shadowOffsetY;
    private float shadowRadius;
    private String text = "";
    private ByteSequence fontFamily = ByteSequence.EMPTY;
    private String fontName = "";
    private ByteSequence shadowColor = ByteSequence.EMPTY;
    private float outlineAlpha = 0.85f;
    private int outlineWidth = 1;

    static {
        TextStyleProto textStyleProto = new TextStyleProto();
        defaultInstance = textStyleProto;
        ProtoMessage.registerDefaultInstance(TextStyleProto.class, textStyleProto);
    }

    public TextStyleProto() {
        this.shadowRadius = 0.25f;
        this.shadowOffsetX = 0.25f;
        this.shadowOffsetY = 0.5f;
    }

    public static TextStyleBuilder newBuilder() {
        return (TextStyleBuilder) defaultInstance.newMutableCopy();
    }

    public static void setFontFamily(TextStyleProto proto, ByteSequence value) {
        // getClass() throws NullPointerException on null before bitField or the field changes.
        value.getClass();
        // Bit 2 marks fontFamily as set; setShadowColor uses bit 8 the same way.
        proto.bitField |= 2;
        proto.fontFamily = value;
    }

    public static void setShadowColor(TextStyleProto proto, ByteSequence value) {
        value.getClass();
        proto.bitField |= 8;
        proto.shadowColor = value;
    }

    @Override // unnamed.ProtoMessage
    public final Object dispatch(int i, ProtoMessage message) {
        // The switch uses i - 1, so i 1 returns byte 1, 3 message info, 4 a new instance, 5 a
        // builder, 6 the default, and 2 or any other value null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", ""};
                TextStyleProto proto = defaultInstance;
                return new MessageInfoData(proto, "", objects);
            case 3:
                return new TextStyleProto();
            case 4:
                return new TextStyleBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }
}

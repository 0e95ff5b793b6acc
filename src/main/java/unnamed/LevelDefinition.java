/*
 * A numbered-field message for a level, holding an id, a version, a title, a list of LevelField
 * entries and three flags. One default instance is created and registered in the static
 * initializer, and both parseFrom and dynamicMethod work from it. dynamicMethod serves the runtime
 * by index: an initialization marker, schema info, a new instance, a builder, the default instance
 * and a lazily created shared parser. parseFrom reads a stream through the default instance and
 * raises an error for a result that fails the initialization check.
 */
package unnamed;

import java.io.InputStream;

public final class LevelDefinition extends LiteMessage {
    public static final int CANFILLFIRSTSTAGE_FIELD_NUMBER = 7;
    public static final int FIELDS_FIELD_NUMBER = 4;
    public static final int HASINCOMPLETESTAGES_FIELD_NUMBER = 6;
    public static final int HASSTAGES_FIELD_NUMBER = 5;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    public static final int TITLE_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 2;
    private static final LevelDefinition DEFAULT_INSTANCE;
    private boolean canFillFirstStage_;
    private ProtoList fields_;
    private boolean hasIncompleteStages_;
    private boolean hasStages_;
    private String id_;
    private String title_;
    private int version_;

    /**
     * The strings start empty and the list starts as the shared empty list, so a new instance
     * holds no null string or list field.
     */
    public LevelDefinition() {
        this.id_ = "";
        this.title_ = "";
        this.fields_ = ArrayProtoList.EMPTY;
    }

    public static LevelDefinition getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LevelDefinition parseFrom(InputStream stream) throws ProtoParseException {
        // A null stream is read as an empty byte range instead of being wrapped in a
        // StreamCodedInput.
        LiteMessage message = LiteMessage.parsePartial(DEFAULT_INSTANCE,
                stream == null ? CodedInput.newInstance(ByteConstants.EMPTY_BYTES, 0, 0, false)
                        : new StreamCodedInput(stream),
                ExtensionLookup.empty());
        // A parsed message that fails the check with true passed ends in ProtoErrors.raise with
        // the text of an UninitializedMessageError.
        if (LiteMessage.isInitialized(message, true)) {
            return (LevelDefinition) message;
        }
        ProtoErrors.raise(new UninitializedMessageError().getMessage());
        return null;
    }

    @Override
    public final Object dynamicMethod(int n) {
        // Cases 0 and 2 to 6 are handled, and any other index, including 1, reaches the default
        // branch.
        switch (RuntimeHelper.methodIndex(n)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The schema lists the fields by their Java names, with LevelField.class placed
                // right after fields_, and pairs them with the default instance.
                Object[] objects = {"", "version_", "title_", "fields_", LevelField.class, "hasStages_",
                        "hasIncompleteStages_", "canFillFirstStage_"};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new LevelDefinition();
            }
            case 4: {
                return new LevelDefinitionBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock stops two threads from each creating one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (LevelDefinition.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned inside the call, so the registered object is the same one
        // that parseFrom and dynamicMethod use.
        LiteMessage.registerDefaultInstance(LevelDefinition.class, DEFAULT_INSTANCE = new LevelDefinition());
    }
}

/*
 * Message type holding a name, a payload, a label, a timestamp and a string-keyed map of attribute
 * messages. A static block builds one default instance and registers it with GeneratedMessage2
 * when the class loads. parseFrom parses against that default instance and then checks
 * initialization. The runtime reaches schema, construction, builder and parser objects through the
 * numeric codes handled by dynamicMethod.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EventMessage extends GeneratedMessage2 {
    private int presenceBits;
    private long timestamp;
    private static final EventMessage DEFAULT_INSTANCE;
    /**
     * Every field starts at an empty value, so an unset field reads as empty rather than null.
     */
    private MessageMap attributes = MessageMap.EMPTY;
    private String name = "";
    private EmptyByteString payload = EmptyByteString.EMPTY;
    private String label = "";

    static {
        EventMessage eventMessage = new EventMessage();
        DEFAULT_INSTANCE = eventMessage;
        GeneratedMessage2.register(EventMessage.class, eventMessage);
    }

    public static EventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventMessage parseFrom(CodedInput codedInput, ExtensionLookup extensionRegistry) throws ParseError {
        // Parsing may yield a partly filled message, so ensureInitialized must run before the cast
        // result is returned.
        GeneratedMessage2 message = GeneratedMessage2.parsePartial(DEFAULT_INSTANCE, codedInput, extensionRegistry);
        GeneratedMessage2.ensureInitialized(message);
        return (EventMessage) message;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The code is shifted by one. Method 3 returns the schema table, 4 a new instance, 5 a
        // builder, 6 the shared default and 7 the parser. Any other code returns null.
        switch (method - 1) {
            case 2:
                Object[] objArr = new Object[7];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = "";
                FieldType3 keyType = FieldType3.STRING;
                FieldType3 valueType = FieldType3.MESSAGE;
                EventDefaultInstance defaultValue = EventDefaultInstance.getDefaultInstance();
                // The seventh schema entry describes the attributes map: string keys and message
                // values whose default is the EventDefaultInstance default.
                objArr[6] = new MapEntryInfo(keyType, valueType, defaultValue);
                EventMessage eventMessage = DEFAULT_INSTANCE;
                return new MessageInfoTable(eventMessage, "", objArr);
            case 3:
                return new EventMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessage2.parserFor(EventMessage.class);
            default:
                return null;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final EmptyByteString getPayload() {
        return this.payload;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getAttributesCount() {
        return this.attributes.size();
    }

    /**
     * Callers get a read-only view, so the map cannot be changed through this getter.
     */
    public final Map getAttributes() {
        return Collections.unmodifiableMap(this.attributes);
    }
}

/*
 * Converts DateInfo to and from a structure of three string elements named field_name, field_value
 * and field_type at indices 0 to 2, using one shared descriptor and the TextSerializer for each
 * element.
 */
package unnamed;

public final class DateInfoSerializer implements BoundedType {

    public static final DateInfoSerializer INSTANCE = new DateInfoSerializer();

    private static final SerialSchema descriptor;

    static {
        GeneratedDescriptor desc =
                new GeneratedDescriptor(
                        "ru.prilatia.quality.mobile.core.data.serialization.notifications.NotificationExtendedInfoSerializable.DateInfo", INSTANCE, 3
                );
        desc.addField("field_name", false);
        desc.addField("field_value", false);
        desc.addField("field_type", false);
        descriptor = desc;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object object) {
        DateInfo obj = (DateInfo) object;
        obj.getClass();
        SerialSchema desc = descriptor;
        // Each value is written at its descriptor index; the composite must be ended with the same
        // descriptor.
        ValueEncoder composite = encoder.begin(desc);
        composite.writeStringField(desc, 0, obj.fieldName);
        composite.writeStringField(desc, 1, obj.fieldValue);
        composite.writeStringField(desc, 2, obj.fieldType);
        composite.end(desc);
    }

    @Override
    public final ElementSerializer[] getParts() {
        TextSerializer stringSerializer = TextSerializer.INSTANCE;
        return new ElementSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        SerialSchema desc = descriptor;
        StructureReader composite = decoder.beginRead(desc);
        boolean running = true;
        int mask = 0;
        String fieldName = null;
        String fieldValue = null;
        String fieldType = null;
        // Reads elements in whatever order the decoder yields until it returns -1. mask records
        // which ones arrived with bits 1, 2 and 4; for example, only field_name and field_type
        // give mask 5, and that mask is passed to the DateInfo constructor.
        while (running) {
            int index = composite.nextIndex(desc);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    fieldName = composite.readString(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    fieldValue = composite.readString(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    fieldType = composite.readString(desc, 2);
                    mask |= 4;
                    break;
                default:
                    // Any index other than 0 to 2 is handed to ThrowHelper.unknownIndex, and null
                    // is returned if that call returns.
                    ThrowHelper.unknownIndex(index);
                    return null;
            }
        }
        composite.endRead(desc);
        return new DateInfo(mask, fieldName, fieldValue, fieldType);
    }

    @Override
    public final SerialSchema getDescriptor() {
        return descriptor;
    }
}

/*
 * Serializer for PhotoFieldSerializable with eight elements: an unnamed id, name, type, required,
 * position, description, disabled and canUseGallery. The descriptor built once in the static block
 * fixes the element indices, and childSerializers, deserialize and serialize all follow that
 * order: strings at 0, 1, 2 and 5, booleans at 3, 6 and 7, a long at 4. deserialize accepts
 * elements in whatever order the decoder reports them and passes a bitmask of those seen to the
 * PhotoFieldSerializable constructor, while serialize writes all eight every time.
 */
package unnamed;

public final class PhotoFieldSerializer implements GeneratedSerializer {
    public static final PhotoFieldSerializer INSTANCE = new PhotoFieldSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // 8 is the element count and must match the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("PhotoFieldSerializable", INSTANCE, 8);
        // Element 0 has an empty name, and the false argument marks every element as not optional.
        pluginGeneratedSerialDescriptor.addElement("", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("required", false);
        pluginGeneratedSerialDescriptor.addElement("position", false);
        pluginGeneratedSerialDescriptor.addElement("description", false);
        pluginGeneratedSerialDescriptor.addElement("disabled", false);
        pluginGeneratedSerialDescriptor.addElement("canUseGallery", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, booleanSerializer, LongSerializer.INSTANCE, stringSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // bit n is set once element n has been read
        int mask = 0;
        // These defaults stand for elements absent from the input; the mask tells the constructor
        // which ones were actually read.
        boolean required = false;
        boolean disabled = false;
        boolean canUseGallery = false;
        String id = null;
        String name = null;
        String type = null;
        String description = null;
        long position = 0L;
        boolean reading = true;
        while (reading) {
            // The decoder returns -1 when the structure is finished. For input holding only name
            // and position, mask ends as 2 | 16 = 18.
            int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    type = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    required = compositeDecoder.decodeBooleanElement(serialDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    position = compositeDecoder.decodeLongElement(serialDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    description = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    disabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 6);
                    mask |= 64;
                    break;
                case 7:
                    canUseGallery = compositeDecoder.decodeBooleanElement(serialDescriptor, 7);
                    mask |= 128;
                    break;
                default:
                    // An index outside 0 to 7 goes to unknownIndex and null is returned without
                    // reaching endStructure.
                    SerializationErrors.unknownIndex(decodeElementIndex);
                    return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new PhotoFieldSerializable(mask, id, name, type, required, position, description, disabled, canUseGallery);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PhotoFieldSerializable photoFieldSerializable = (PhotoFieldSerializable) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Values are written in index order 0 to 7, matching the descriptor.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, photoFieldSerializable.fieldId);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, photoFieldSerializable.fieldName);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, photoFieldSerializable.fieldType);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 3, photoFieldSerializable.required);
        compositeEncoder.encodeLongElement(serialDescriptor, 4, photoFieldSerializable.position);
        compositeEncoder.encodeStringElement(serialDescriptor, 5, photoFieldSerializable.description);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 6, photoFieldSerializable.disabled);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 7, photoFieldSerializable.canUseGallery);
        compositeEncoder.endStructure(serialDescriptor);
    }
}

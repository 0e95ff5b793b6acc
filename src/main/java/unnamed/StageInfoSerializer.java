/*
 * Converts StageInfo to and from a two-element structure, with the title string at index 0 and the
 * fields list at index 1. The descriptor is built once at class load, and the list serializer is
 * read lazily from StageInfo.childSerializers each time it is needed. Decoding accepts elements in
 * any order and records which ones arrived in a bit mask that is handed to the constructor.
 */
package unnamed;

import java.util.List;

public final class StageInfoSerializer implements BoundedType {
    public static final StageInfoSerializer INSTANCE = new StageInfoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor0 = new PluginGeneratedSerialDescriptor("ru.prilatia.quality.mobile.core.data.serialization.notifications.StageInfo", INSTANCE, 2);
        // The false argument marks each element as not optional, so both are expected in the
        // input.
        pluginGeneratedSerialDescriptor0.addElement("stage_title", false);
        pluginGeneratedSerialDescriptor0.addElement("fields", false);
        descriptor = pluginGeneratedSerialDescriptor0;
    }

    @Override
    public void serialize(Encoder encoder, Object object0) {
        StageInfo stageInfo0 = (StageInfo)object0;
        SerialDescriptor serialDescriptor0 = StageInfoSerializer.descriptor;
        CompositeEncoder ii0 = encoder.beginStructure(serialDescriptor0);
        LazyValue[] childSerializers = StageInfo.childSerializers;
        ii0.encodeStringElement(serialDescriptor0, 0, stageInfo0.stageTitle);
        ii0.encodeSerializableElement(serialDescriptor0, 1, (Serializer)childSerializers[1].getValue(), stageInfo0.fields);
        ii0.endStructure(serialDescriptor0);
    }

    @Override
    public Serializer[] getParts() {
        LazyValue[] childSerializers = StageInfo.childSerializers;
        // The order matches the element indices: the string first, then the list.
        return new Serializer[]{StringSerializer.INSTANCE, (Serializer)childSerializers[1].getValue()};
    }

    @Override
    public Object deserialize(Decoder xs0) {
        SerialDescriptor serialDescriptor0 = StageInfoSerializer.descriptor;
        CompositeDecoder xs1 = xs0.beginStructure(serialDescriptor0);
        LazyValue[] childSerializers = StageInfo.childSerializers;
        String s = null;
        List list0 = null;
        boolean z = true;
        // Bit 1 marks the title as read and bit 2 the fields, so reading both gives 3 and reading
        // only the fields gives 2.
        int v = 0;
        while(z) {
            int v1 = xs1.decodeElementIndex(serialDescriptor0);
            switch(v1) {
                // -1 is the decoder's signal that no elements remain.
                case -1: {
                    z = false;
                    continue;
                }
                case 0: {
                    s = xs1.decodeStringElement(serialDescriptor0, 0);
                    v |= 1;
                    continue;
                }
                case 1: {
                    // The previously decoded list is passed as the old value in case the element
                    // appears again.
                    list0 = (List)xs1.decodeSerializableElement(serialDescriptor0, 1, (Serializer)childSerializers[1].getValue(), list0);
                    v |= 2;
                    continue;
                }
                default: {
                    // Any index beyond 1 is reported as an unknown field.
                    ThrowHelper.unknownField(v1);
                    return null;
                }
            }
        }
        xs1.endStructure(serialDescriptor0);
        return new StageInfo(v, s, list0);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return StageInfoSerializer.descriptor;
    }
}

/*
 * Holds extension fields in a FieldMap behind an immutable flag and writes single field values in
 * protobuf wire format. Each read of the map's entry count is preceded by prepare(). makeImmutable
 * freezes the map before setting its own flag, clone starts from an empty set, equals compares
 * entry counts and key sets, and hashCode delegates to the map. writeField writes the tag and then
 * picks the payload encoding from the field type's ordinal.
 */
package unnamed;

import java.io.IOException;

public final class ExtensionFieldSet {

    public static final int EMPTY_SIZE;

    public boolean immutable;

    public final FieldMap map;

    static {
        EMPTY_SIZE = 0;
        // Builds one instance through the frozen constructor when the class loads; the instance is
        // not kept.
        new ExtensionFieldSet(0);
    }

    /**
     * Produces an already frozen set; the second makeImmutable call returns at once because the
     * flag is already set.
     */
    public ExtensionFieldSet (int i) {
        map = new FieldMap();

        makeImmutable();
        makeImmutable();
    }

    public ExtensionFieldSet () {
        map = new FieldMap();
    }

    public final void makeImmutable () {
        // Calling this again after it has succeeded has no effect.
        if (immutable) {
            return;
        }
        FieldMap fieldMap = map;
        fieldMap.prepare();
        // A non-empty map is not expected here.
        if (fieldMap.entryCount > 0) {
            fieldMap.firstEntry();
            throw null;
        }
        if (!fieldMap.immutable) {
            fieldMap.prepare();
            Object[] entries = fieldMap.entries;
            if (entries != null && fieldMap.entryCount > 0) {
                throw RuntimeHelper.newException(entries[0]);
            }
            // The map is marked frozen before this set's own flag, so both end up immutable.
            fieldMap.immutable = true;
        }
        immutable = true;
    }

    @Override
    public final Object clone () {
        ExtensionFieldSet fieldSet = new ExtensionFieldSet();
        FieldMap fieldMap = map;
        fieldMap.prepare();
        if (fieldMap.entryCount > 0) {
            fieldMap.firstEntry();
            throw null;
        }

        return fieldSet;
    }

    @Override
    public final boolean equals (Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExtensionFieldSet)) {
            return false;
        }
        FieldMap fieldMap = ((ExtensionFieldSet) object).map;
        FieldMap ownMap = map;
        ownMap.prepare();
        int size = ownMap.entryCount;
        fieldMap.prepare();

        // Entry counts and key sets must match before any entries are examined.
        if (size == fieldMap.entryCount && ownMap.keySet().equals(fieldMap.keySet())) {
            EntryIterator iterator = (EntryIterator) ((EntrySetBase) ownMap.entrySet()).iterator();
            if (iterator.hasNext()) {
                iterator.next();
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode () {
        // Depends only on the map.
        return map.hashCode();
    }

    public static void writeField (CodedWriter codedWriter, ProtoFieldType fieldType, int n, Object o) throws IOException {
        // A group is framed by a start tag of wire type 3 and an end tag of wire type 4 with the
        // same field number, and it has no length prefix.
        if (fieldType == ProtoFieldType.GROUP) {
            ProtoMessage message = (ProtoMessage) o;
            codedWriter.writeTag(n, 3);
            message.writeTo(codedWriter);
            codedWriter.writeTag(n, 4);
            return;
        }
        // Every other type writes one tag with the type's wire type, then a payload chosen by
        // ordinal.
        codedWriter.writeTag(n, fieldType.wireType);
        switch (fieldType.ordinal()) {
            case 0:
                // Floating-point values are written as their raw IEEE bit patterns: 8 bytes for a
                // double and 4 for a float.
                codedWriter.writeFixed64(Double.doubleToRawLongBits((Double) o));
                break;
            case 1:
                codedWriter.writeFixed32(Float.floatToRawIntBits((Float) o));
                break;
            case 2: // fall through
            case 3:
                codedWriter.writeUInt64((long) o);
                break;
            case 4: // fall through
            case 13:
                codedWriter.writeInt32((int) o);
                break;
            case 5: // fall through
            case 15:
                codedWriter.writeFixed64((long) o);
                break;
            case 6: // fall through
            case 14:
                codedWriter.writeFixed32((int) o);
                break;
            case 7:
                // A boolean takes one byte: 1 for true and 0 for false.
                codedWriter.writeRawByte((byte)((boolean) o ? 1 : 0));
                break;
            case 8:
                if (o instanceof ByteBlob) {
                    codedWriter.writeBytes((ByteBlob) o);
                } else {
                    codedWriter.writeString((String) o);
                }
                break;
            case 9:
                ((ProtoMessage) o).writeTo(codedWriter);
                break;
            case 10: {
                ProtoMessage message = (ProtoMessage) o;
                // This case prefixes the message with its serialized size, while the case above
                // writes the message with no length.
                codedWriter.writeUInt32(((GeneratedProto) message).serializedSize(null));
                message.writeTo(codedWriter);
                break;
            }
            case 11: {
                // A ByteBlob writes itself and returns; a raw array gets a length prefix followed
                // by its bytes.
                if (o instanceof ByteBlob) {
                    codedWriter.writeBytes((ByteBlob) o);
                    return;
                }
                byte[] bytes = (byte[]) o;
                int length = bytes.length;
                codedWriter.writeUInt32(length);
                codedWriter.writeRawBytes(bytes, 0, length);
                break;
            }
            case 12: codedWriter.writeUInt32((int) o);
                break;
            case 16: {
                int i = (int) o;
                // ZigZag encoding maps signed values to unsigned ones so that small magnitudes
                // stay short: 0 gives 0, -1 gives 1, 1 gives 2 and -2 gives 3.
                codedWriter.writeUInt32((i << 1) ^ (i >> 31));
                break;
            }
            case 17: {
                long l = (long) o;
                // 64-bit form of the same ZigZag mapping, using a shift of 63.
                codedWriter.writeUInt64((l << 1) ^ (l >> 63));
            }
        }
    }
}

/*
 * Copies one field of an encoded protocol buffer message into an unknown-field set. The tag's low
 * three bits select how the value is read: varint, fixed 64, length-delimited bytes, fixed 32, or
 * a group. A group is parsed recursively into a nested set until its end-group tag.
 */
package unnamed;

import java.io.IOException;

public abstract class UnknownFieldParser {
    // Stores the current field into unknownFields; returns false when an end-group tag closes the current group
    public final boolean parseUnknownField(int depth, FieldReader reader, Object unknownFields) throws IOException {
        CodedInput codedInput = reader.input;
        int tag = reader.tag;
        // For tag 26, fieldNumber is 3 and wireType is 2, so bytes are read and stored under
        // 3<<3|2, which is again 26.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 4) {
                            if (wireType != 5) {
                                throw ProtocolErrors.invalidWireType();
                            }
                            reader.requireWireType(5);
                            int value = codedInput.readFixed32();
                            ((UnknownFields) unknownFields).store(fieldNumber << 3 | 5, value);
                            return true;
                        }
                        // An end-group tag inside a group returns false to stop the enclosing
                        // loop. At depth 0 no group is open, so it is reported as an error.
                        if (depth != 0) {
                            return false;
                        }
                        CoroutineErrors.raise("Protocol message end-group tag did not match expected tag.");
                        return false;
                    }
                    UnknownFields group = new UnknownFields(0, new int[8], new Object[8], true);
                    int startTag = fieldNumber << 3;
                    int endTag = startTag | 4;
                    int nextDepth = depth + 1;
                    // Nesting is capped at 100 levels: a group opened at depth 99 is rejected.
                    if (nextDepth < 100) {
                        // Fields are read until readFieldNumber returns Integer.MAX_VALUE or a
                        // nested call reaches an end-group tag.
                        while (reader.readFieldNumber() != Integer.MAX_VALUE && parseUnknownField(nextDepth, reader, group)) {
                        }
                        // The group is accepted only if the last tag read is this group's end tag.
                        // For example, field 5 opened with tag 43 must close with 44.
                        if (endTag == reader.tag) {
                            // The nested set is frozen before it is stored in the parent.
                            if (group.mutable) {
                                group.mutable = false;
                            }
                            ((UnknownFields) unknownFields).store(startTag | 3, group);
                            return true;
                        }
                        CoroutineErrors.raise("Protocol message end-group tag did not match expected tag.");
                        return false;
                    }
                    CoroutineErrors.raise("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    return false;
                }
                ByteChunk bytes = reader.readBytes();
                ((UnknownFields) unknownFields).store(fieldNumber << 3 | 2, bytes);
                return true;
            }
            reader.requireWireType(1);
            long fixed64Value = codedInput.readFixed64();
            ((UnknownFields) unknownFields).store(fieldNumber << 3 | 1, fixed64Value);
            return true;
        }
        reader.requireWireType(0);
        long varintValue = codedInput.readVarint64();
        ((UnknownFields) unknownFields).store(fieldNumber << 3, varintValue);
        return true;
    }
}

/*
 * Serializable snapshot of a logbook form, made of a logbook id, an optional autofill group id, a
 * map of field states, additions and a structure. One constructor takes a bitmask of seen
 * properties and rejects any incomplete set. The other stores its arguments directly and
 * null-checks only logbookId. Equality, hashing and toString cover all five fields.
 */
package unnamed;

import java.util.Map;

public final class LogbookFormStateSerializable {
    public static final LogbookFormStateSerializableCompanion Companion = new LogbookFormStateSerializableCompanion();
    /**
     * One slot per property, in declaration order.
     */
    public static final KSerializer[] childSerializers;
    public final String logbookId;
    public final String autofillGroupId;
    public final Map fieldStatesMap;
    public final LogbookAdditions additions;
    public final LogbookStructure logbookStructure;

    static {
        LogbookStructureCompanion structureCompanion = LogbookStructure.Companion;
        LogbookAdditionsCompanion additionsCompanion = LogbookAdditions.Companion;
        SerializerProvider serializerProvider = new SerializerProvider((byte) 7);
        // Only index 2, the fieldStatesMap slot, holds a value, made by LazyKt.c from PUBLICATION
        // mode and a SerializerProvider built with 7; the other four slots are null.
        childSerializers = new KSerializer[]{null, null, LazyKt.c(LazyThreadSafetyMode.PUBLICATION, serializerProvider), null, null};
    }

    public LogbookFormStateSerializable(int seenFields, String logbookId, String autofillGroupId, Map fieldStatesMap, LogbookAdditions additions, LogbookStructure logbookStructure) {
        // 31 covers the five low bits, one for each property; seenFields 27 lacks bit 2, so 27 &
        // 31 = 27 differs from 31 and construction fails.
        if (31 != (seenFields & 31)) {
            SerializationErrors.throwMissingFields(seenFields, 31, LogbookFormStateSerializer.INSTANCE.descriptor());
            // The throw ensures that construction stops even if the helper returns normally.
            throw null;
        }
        this.logbookId = logbookId;
        this.autofillGroupId = autofillGroupId;
        this.fieldStatesMap = fieldStatesMap;
        this.additions = additions;
        this.logbookStructure = logbookStructure;
    }

    public LogbookFormStateSerializable(String logbookId, String autofillGroupId, Map fieldStatesMap, LogbookAdditions additions, LogbookStructure logbookStructure) {
        // Fails fast with a NullPointerException for a null logbookId; the other four arguments
        // are stored unchecked.
        logbookId.getClass();
        this.logbookId = logbookId;
        this.autofillGroupId = autofillGroupId;
        this.fieldStatesMap = fieldStatesMap;
        this.additions = additions;
        this.logbookStructure = logbookStructure;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogbookFormStateSerializable)) {
            return false;
        }
        LogbookFormStateSerializable other = (LogbookFormStateSerializable) obj;
        if (!Equality.areEqual(this.logbookId, other.logbookId) || !Equality.areEqual(this.autofillGroupId, other.autofillGroupId) || !Equality.areEqual(this.fieldStatesMap, other.fieldStatesMap) || !Equality.areEqual(this.additions, other.additions) || !Equality.areEqual(this.logbookStructure, other.logbookStructure)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the five fields with 31 in declaration order and counts a null autofillGroupId as
        // 0; the other four fields are dereferenced, so they must be non-null here.
        int hashCode = this.logbookId.hashCode() * 31;
        String groupId = this.autofillGroupId;
        return this.logbookStructure.hashCode() + ((this.additions.hashCode() + ((this.fieldStatesMap.hashCode() + ((hashCode + (groupId == null ? 0 : groupId.hashCode())) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String logbookId = this.logbookId;
        String groupId = this.autofillGroupId;
        Map map = this.fieldStatesMap;
        LogbookAdditions logbookAdditions = this.additions;
        LogbookStructure structure = this.logbookStructure;
        // Starts the text with the id and the group id through RuntimeHelper.builderOf, then
        // appends the remaining three fields.
        StringBuilder s = RuntimeHelper.builderOf("LogbookFormStateSerializable(logbookId=", logbookId, ", autofillGroupId=", groupId, ", fieldStatesMap=");
        s.append(map);
        s.append(", additions=");
        s.append(logbookAdditions);
        s.append(", logbookStructure=");
        s.append(structure);
        s.append(")");
        return s.toString();
    }
}

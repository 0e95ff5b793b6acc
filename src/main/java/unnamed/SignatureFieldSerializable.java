/*
 * Immutable signature field of a logbook entry: id, name, type, required flag, position,
 * description, disabled flag and whether any employee may fill it. One constructor serves the
 * serializer and takes a seen-fields bitmask that demands all eight fields. The other null-checks
 * the four strings. equals, hashCode and toString each cover all eight fields in declaration
 * order.
 */
package unnamed;

public final class SignatureFieldSerializable extends LogbookField {
    public static final SignatureFieldCompanion Companion = new SignatureFieldCompanion();
    public final String id;
    public final String name;
    public final String type;
    public final boolean required;
    public final long position;
    public final String description;
    public final boolean disabled;
    public final boolean allowFillByAnyEmployee;

    public SignatureFieldSerializable(int seen, String id, String name, String type, boolean required, long position, String description, boolean disabled, boolean allowFillByAnyEmployee) {
        // All of the low eight bits of seen must be set, one per field, and higher bits are
        // ignored. Example: seen 0x7F has a bit cleared, so the descriptor is passed to
        // throwMissingFields.
        if (255 != (seen & 0xff)) {
            SerializationUtils.throwMissingFields(seen, 255, SignatureFieldSerializer.instance.descriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.type = type;
        this.required = required;
        this.position = position;
        this.description = description;
        this.disabled = disabled;
        this.allowFillByAnyEmployee = allowFillByAnyEmployee;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check also returns false for null.
        if (!(o instanceof SignatureFieldSerializable)) {
            return false;
        }
        SignatureFieldSerializable other = (SignatureFieldSerializable) o;
        if (!Equality.equal(id, other.id)) {
            return false;
        }
        if (!Equality.equal(name, other.name)) {
            return false;
        }
        if (!Equality.equal(type, other.type)) {
            return false;
        }
        if (required != other.required) {
            return false;
        }
        if (position != other.position) {
            return false;
        }
        if (!Equality.equal(this.description, other.description)) {
            return false;
        }
        if (disabled != other.disabled) {
            return false;
        }
        return allowFillByAnyEmployee == other.allowFillByAnyEmployee;
    }

    @Override
    public final int hashCode() {
        // The hash starts at id times 31 and folds in each later field with multiplier 31.
        // Booleans go through Registry.mix and position through RuntimeHelper.combine. The last
        // flag's hash is added without a multiplier.
        int hash = id.hashCode() * 31;
        int nameHash = Strings.hashString(name, hash, 31);
        int typeHash = RuntimeHelper.combine(Registry.mix(Strings.hashString(this.type, nameHash, 31), 31, required), 31, this.position);
        int mixed = Registry.mix(Strings.hashString(description, typeHash, 31), 31, disabled);
        return Boolean.hashCode(this.allowFillByAnyEmployee) + mixed;
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order inside SignatureFieldSerializable( ... ).
        StringBuilder builder = RuntimeHelper.startBuilder("SignatureFieldSerializable(id=", id, ", name=", name, ", type=");
        StringBuilderExt.appendField(builder, type, ", required=", required, ", position=");
        StringBuilderExt.appendLongField(builder, position, ", description=", description);
        return builder.append(", disabled=").append(disabled).append(", allowFillByAnyEmployee=").append(allowFillByAnyEmployee).append(")")
                .toString();
    }

    public SignatureFieldSerializable(String id, String name, String type, boolean required, long position, String description, boolean disabled, boolean allowFillByAnyEmployee) {
        // Only the four string fields are null-checked; the boolean and long parameters cannot be
        // null.
        id.getClass();
        name.getClass();
        type.getClass();
        description.getClass();
        this.id = id;
        this.name = name;
        this.type = type;
        this.required = required;
        this.position = position;
        this.description = description;
        this.disabled = disabled;
        this.allowFillByAnyEmployee = allowFillByAnyEmployee;
    }
}

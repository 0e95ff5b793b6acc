/*
 * Immutable photo field of a logbook with id, name, type, required flag, position, description,
 * disabled flag and gallery flag. The first constructor takes a presence mask and refuses to build
 * unless all eight field bits are set. The second constructor rejects null strings. equals
 * compares all eight fields, and hashCode folds them in the same order with multiplier 31.
 */
package unnamed;

public final class PhotoFieldSerializable extends LogbookField {
    public static final PhotoFieldSerializableCompanion Companion = new PhotoFieldSerializableCompanion();

    public final String fieldId;

    public final String fieldName;

    public final String fieldType;

    public final boolean required;

    public final long position;

    public final String description;

    public final boolean disabled;

    public final boolean canUseGallery;

    public PhotoFieldSerializable(int seen0,
    String fieldId,
    String fieldName,
    String fieldType,
    boolean required,
    long position,
    String description,
    boolean disabled,
    boolean canUseGallery
    ) {
        // 255 covers the eight low bits. A mask of 127 has bit 7 clear, so 255 != 127 and the
        // missing-field exception is raised with the serializer's descriptor.
        if (255 != (seen0 & 255)) {
            SerializationErrors.throwMissingFieldException(seen0, 255, PhotoFieldSerializer.INSTANCE.getDescriptor());
            // throw null raises NullPointerException if the helper returns, so an incomplete mask
            // never yields an object.
            throw null;
        }

        this.fieldId = fieldId;
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.required = required;
        this.position = position;
        this.description = description;
        this.disabled = disabled;
        this.canUseGallery = canUseGallery;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof PhotoFieldSerializable)) return false;

        // Strings go through Equality.areEqual, while booleans and the long position are compared
        // with ==.
        if (!Equality.areEqual(this.fieldId, ((PhotoFieldSerializable) other).fieldId)) return false;
        if (!Equality.areEqual(this.fieldName, ((PhotoFieldSerializable) other).fieldName)) return false;
        if (!Equality.areEqual(this.fieldType, ((PhotoFieldSerializable) other).fieldType)) return false;
        if (this.required != ((PhotoFieldSerializable) other).required) return false;
        if (this.position != ((PhotoFieldSerializable) other).position) return false;
        if (!Equality.areEqual(this.description, ((PhotoFieldSerializable) other).description)) return false;
        if (this.disabled != ((PhotoFieldSerializable) other).disabled) return false;
        return this.canUseGallery == ((PhotoFieldSerializable) other).canUseGallery;
    }

    @Override
    public final int hashCode() {
        // The fold starts from 31 times the fieldId hash, and the final canUseGallery hash is
        // added without a further multiply.
        int code = 31 * this.fieldId.hashCode();
        code = StringUtil.hashString(this.fieldName, code, 31);
        code = StringUtil.hashString(this.fieldType, code, 31);
        code = Registry.hashBoolean(code, 31, this.required);
        code = RuntimeHelper.hashLong(code, 31, this.position);
        code = StringUtil.hashString(this.description, code, 31);
        code = Registry.hashBoolean(code, 31, this.disabled);
        return Boolean.hashCode(this.canUseGallery) + code;
    }

    @Override
    public final String toString() {
        // The labels read id, name and type rather than the field names, followed by required,
        // position, description, disabled and canUseGallery.
        StringBuilder builder = RuntimeHelper.builderOf("PhotoFieldSerializable(id=", this.fieldId, ", name=", this.fieldName, ", type=");
        StringBuilderExt.appendStringAndBoolean(builder, this.fieldType, ", required=", this.required, ", position=");
        StringBuilderExt.appendLongAndString(builder, this.position, ", description=", this.description);
        builder.append(", disabled=");
        builder.append(this.disabled);
        builder.append(", canUseGallery=");
        builder.append(this.canUseGallery);
        builder.append(')');
        return builder.toString();
    }

    /**
     * The four String arguments must be non-null, because getClass throws NullPointerException on
     * null.
     */
    public PhotoFieldSerializable(final String fieldId, final String fieldName, final String fieldType, final boolean required, final long position, final String description, final boolean disabled, final boolean canUseGallery) {
        fieldId.getClass();
        fieldName.getClass();
        fieldType.getClass();
        description.getClass();
        this.fieldId = fieldId;
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.required = required;
        this.position = position;
        this.description = description;
        this.disabled = disabled;
        this.canUseGallery = canUseGallery;
    }
}

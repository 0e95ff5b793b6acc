/*
 * Fill field variant that carries an id, a FieldState type and a string value, all exposed through
 * the FillField getters. Equality, hashing and the text form each use all three.
 */
package unnamed;

public final class SignatureFillField extends FillField {
    public final String id;
    public final FieldState type;
    public final String value;

    public SignatureFillField(String id, FieldState type, String value) {
        super();
        this.id = id;
        this.type = type;
        this.value = value;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final FieldState getType() {
        return this.type;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof SignatureFillField)) return false;
        final SignatureFillField field = (SignatureFillField) other;
        // The id is compared through Equality.isEqual, the type by identity and the value by
        // equals, so the value must not be null here.
        return Equality.isEqual(this.id, field.id) &&
                this.type == field.type &&
                this.value.equals(field.value);
    }

    @Override
    public final int hashCode() {
        // Combines id, type and value with the 31 multiplier via StringUtil.hashObject. Both id
        // and value are dereferenced directly, so they need to be non-null.
        final int n = this.id.hashCode() * 31;
        final int hashObject = StringUtil.hashObject(this.type, n, 31);
        return this.value.hashCode() + hashObject;
    }

    @Override
    public final String toString() {
        // buildWithSuffix appends the value and the closing parenthesis to the prefix built so
        // far.
        return StringBuilderExt.buildWithSuffix(new StringBuilder("SignatureFillField(id=").append(this.id).append(", type=").append(this.type).append(", value="), this.value, ")");
    }

}

/*
 * An immutable value describing one checklist text field: its id, name, state, required and
 * disabled flags, position, description and optional weight data. Equality, hashing and the string
 * form cover every field, so two instances built from the same arguments are equal, hash alike and
 * print alike. getId and isDisabled expose two of those fields through the ChecklistField
 * contract.
 */
package unnamed;

public final class ChecklistTextField extends ChecklistField {
    public final String id;
    public final String name;
    public final FieldState type;
    public final boolean required;
    public final long position;
    public final String description;
    public final boolean disabled;
    public final WeightData weightData;

    public ChecklistTextField(String id, String name, FieldState type, boolean required, long position, String description, boolean disabled, WeightData weightData) {
        // Only id, name and description go through the null check; type and weightData are stored
        // as given, and hashCode relies on a non-null id because it calls id.hashCode() directly.
        Registry.checkNotNull(id, name, description);
        this.id = id;
        this.name = name;
        this.type = type;
        this.required = required;
        this.position = position;
        this.description = description;
        this.disabled = disabled;
        this.weightData = weightData;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean isDisabled() {
        return this.disabled;
    }

    /**
     * Compares all eight fields. type, required, position and disabled use ==, so two FieldState
     * values only match when they are the same object, while the strings and weightData go through
     * Equality.areEqual.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ChecklistTextField)) {
                return false;
            } else {
                ChecklistTextField field = (ChecklistTextField) other;
                if (Equality.areEqual(this.id, field.id) && Equality.areEqual(this.name, field.name) && this.type == field.type && this.required == field.required && this.position == field.position && Equality.areEqual(this.description, field.description) && this.disabled == field.disabled && Equality.areEqual(this.weightData, field.weightData)) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Builds a 31-based polynomial hash in field order, starting from id's hash times 31 and
     * folding in each later field with a helper that takes the running hash and the multiplier.
     * weightData is added last without a further multiply and contributes 0 when null. Reordering
     * the steps changes every hash value.
     */
    public final int hashCode() {
        int hash = this.id.hashCode() * 31;
        String name = this.name;
        FieldState type = this.type;
        boolean required = this.required;
        long position = this.position;
        String description = this.description;
        boolean disabled = this.disabled;
        WeightData weightData = this.weightData;
        int next = StringUtil.hashString(name, hash, 31);
        hash = StringUtil.hashObject(type, next, 31);
        next = Registry.hashBoolean(hash, 31, required);
        hash = RuntimeHelper.hashLong(next, 31, position);
        next = StringUtil.hashString(description, hash, 31);
        hash = Registry.hashBoolean(next, 31, disabled);
        int weightHash;
        if (weightData == null) {
            weightHash = 0;
        } else {
            weightHash = weightData.hashCode();
        }

        return hash + weightHash;
    }

    /**
     * The text reads ChecklistTextFieldStructure(id=..., name=..., type=..., required=...,
     * position=..., description=..., isDisabled=..., weightData=...); the prefix and the
     * isDisabled key differ from the class and field names, so anything matching this text must
     * use these labels.
     */
    public final String toString() {
        String id = this.id;
        String name = this.name;
        FieldState type = this.type;
        boolean required = this.required;
        long position = this.position;
        String description = this.description;
        boolean disabled = this.disabled;
        WeightData weightData = this.weightData;
        StringBuilder builder = RuntimeHelper.builderOf("ChecklistTextFieldStructure(id=", id, ", name=", name, ", type=");
        builder.append(type);
        builder.append(", required=");
        builder.append(required);
        builder.append(", position=");
        // appendPair gets the position, then the description label and value, and continues the
        // same builder.
        StringBuilderExt.appendPair(builder, position, ", description=", description);
        builder.append(", isDisabled=");
        builder.append(disabled);
        builder.append(", weightData=");
        builder.append(weightData);
        builder.append(")");
        return builder.toString();
    }
}

/*
 * Immutable description of one date-time field in a checklist. The constructor stores all eight
 * attributes, and getId and isDisabled expose two of them to the parent type. equals, hashCode and
 * toString are value-based over the same eight fields, so two instances built from equal arguments
 * compare equal and hash alike.
 */
package unnamed;

public final class ChecklistDatetimeFieldStructure extends ChecklistFieldStructure {
    public final String id;
    public final String name;
    public final FieldState type;
    public final boolean required;
    public final long position;
    public final String description;
    public final boolean isDisabled;
    /**
     * This flag is compared, hashed and printed like the other fields, but nothing else in this
     * class reads it.
     */
    public final boolean onlyDate;

    public ChecklistDatetimeFieldStructure(String id, String name, FieldState type,
                                          boolean required, long position, String description,
                                          boolean isDisabled, boolean onlyDate) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.required = required;
        this.position = position;
        this.description = description;
        this.isDisabled = isDisabled;
        this.onlyDate = onlyDate;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean isDisabled() {
        return this.isDisabled;
    }

    /**
     * The class is final, so the instanceof check admits only this class. The strings go through
     * Equality.areEqual, while type, the booleans and position are compared with ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChecklistDatetimeFieldStructure)) {
            return false;
        }
        ChecklistDatetimeFieldStructure that = (ChecklistDatetimeFieldStructure) obj;
        return Equality.areEqual(this.id, that.id) &&
            Equality.areEqual(this.name, that.name) &&
            this.type == that.type &&
            this.required == that.required &&
            this.position == that.position &&
            Equality.areEqual(this.description, that.description) &&
            this.isDisabled == that.isDisabled &&
            this.onlyDate == that.onlyDate;
    }

    @Override
    public final int hashCode() {
        // The hash starts from id's own hash times 31, so id is dereferenced and must be non-null.
        // The running hash then passes through helper steps for name, type, required, position,
        // description and isDisabled in that order. onlyDate's Boolean.hashCode is added last
        // without a further multiply.
        int hash = this.id.hashCode() * 31;
        hash = HashSteps.stringStep(this.name, hash, 31);
        hash = OutlinedSteps.longHashStep(OutlinedChecks.booleanHashStep(HashSteps.objectStep(this.type, hash, 31), 31, this.required), 31, this.position);
        hash = OutlinedChecks.booleanHashStep(HashSteps.stringStep(this.description, hash, 31), 31, this.isDisabled);
        return Boolean.hashCode(this.onlyDate) + hash;
    }

    @Override
    public final String toString() {
        // The output reads ChecklistDatetimeFieldStructure(id=..., name=..., ...) with fields in
        // declaration order. The first part is built through helper calls and the rest is appended
        // directly.
        StringBuilder builder = OutlinedSteps.builderOf("ChecklistDatetimeFieldStructure(id=", this.id, ", name=", this.name, ", type=");
        builder.append(this.type);
        builder.append(", required=");
        builder.append(this.required);
        builder.append(", position=");
        Outlined.appendLongAndString(builder, this.position, ", description=", this.description);
        return builder.append(", isDisabled=").append(this.isDisabled).append(", onlyDate=").append(this.onlyDate).append(")").toString();
    }
}

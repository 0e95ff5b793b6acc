/*
 * Immutable value describing a photo form field. The constructor rejects a null id, name, type or
 * description; the getters serve FieldStructure; and equals, hashCode and toString all cover the
 * same eight fields. Because hashCode folds in exactly the fields equals compares, equal instances
 * always hash alike.
 */
package unnamed;

/**
 * Structure for photo field.
 *
 * @property id field id
 * @property name field name
 * @property type field state type
 * @property required is field required
 * @property position field position
 * @property description field description
 * @property isDisabled is field disabled
 * @property canUseGallery defines whether photo can be taken from gallery or not
 */
public final class PhotoFieldStructure extends FieldStructure {
    public final String id;
    public final String name;
    public final FieldState type;
    public final boolean required;
    public final long position;
    public final String description;
    public final boolean disabled;
    public final boolean canUseGallery;

    public PhotoFieldStructure(String id, String name, FieldState type, boolean required, long position, String description, boolean disabled, boolean canUseGallery) {
        super();
        // getClass() on a null reference throws NullPointerException, so these four arguments must
        // be non-null. The other four are primitives.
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
        this.canUseGallery = canUseGallery;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean isRequired() {
        return this.required;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final FieldState getType() {
        return this.type;
    }

    @Override
    public final boolean isDisabled() {
        return this.disabled;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise only a PhotoFieldStructure with every
        // field equal matches: strings go through Equality.equal, while type is compared by
        // reference with !=.
        if (this != other) {
            if (!(other instanceof PhotoFieldStructure)) {
                return false;
            }
            PhotoFieldStructure that = (PhotoFieldStructure) other;
            if (!Equality.equal(this.id, that.id) || !Equality.equal(this.name, that.name) || this.type != that.type || this.required != that.required || this.position != that.position || !Equality.equal(this.description, that.description) || this.disabled != that.disabled || this.canUseGallery != that.canUseGallery) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded into the running hash in declaration order with multiplier 31, through
        // the StringUtil, Registry and RuntimeHelper helpers. The disabled step uses 961 (31 ×
        // 31), and canUseGallery's Boolean.hashCode (1231 or 1237) is added last without a
        // multiplier.
        int idHash = this.id.hashCode() * 31;
        int nameHash = StringUtil.mixString(this.name, idHash, 31);
        int positionHash = RuntimeHelper.mixLong(Registry.mixBoolean(StringUtil.mixObject(this.type, nameHash, 31), 31, this.required), 31, this.position);
        int disabledHash = Registry.mixBoolean(StringUtil.mixString(this.description, positionHash, 31), 961, this.disabled);
        return Boolean.hashCode(this.canUseGallery) + disabledHash;
    }

    @Override
    public final String toString() {
        // The disabled flag is printed as isDisabled, and stageId=null is always printed because
        // the class holds no such field.
        return "PhotoFieldStructure(id=" + this.id + ", name=" + this.name + ", type=" + this.type + ", required=" + this.required + ", position=" + this.position + ", description=" + this.description + ", isDisabled=" + this.disabled + ", stageId=null, canUseGallery=" + this.canUseGallery + ")";
    }
}

/*
 * Immutable description of one form field: id, name, state kind, required and disabled flags, a
 * numeric position and a description. The FieldStructure getters return the stored values, and all
 * seven fields take part in equals, hashCode and toString.
 */
package unnamed;

public final class IntegerFieldStructure extends FieldStructure {
  public final String id;
  public final String name;
  public final FieldState type;
  public final boolean required;
  public final long position;
  public final String description;
  public final boolean disabled;


  public IntegerFieldStructure(String id, String name, FieldState type, boolean required, long position,
                        String description, boolean disabled) {
    // Each getClass call throws NullPointerException when its argument is null, so the four
    // reference fields are never null; the boolean and long fields need no check.
    id.getClass();
    name.getClass();
    type.getClass();
    description.getClass();
    super();
    this.id = id;
    this.name = name;
    this.type = type;
    this.required = required;
    this.position = position;
    this.description = description;
    this.disabled = disabled;
  }
  @Override
  public final String getId() {
    return id;
  }
  @Override
  public final String getName() {
    return name;
  }
  @Override
  public final FieldState getType() {
    return type;
  }
  @Override
  public final boolean isRequired() {
    return required;
  }
  @Override
  public final long getPosition() {
    return position;
  }

  @Override
  public final boolean isDisabled() {
    return disabled;
  }


  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof IntegerFieldStructure)) {
      return false;
    } else {
      IntegerFieldStructure that = (IntegerFieldStructure) other;
      if (Equality.areEqual(id, that.id)) {
        if (Equality.areEqual(name, that.name)) {
          // Types are compared by reference rather than with equals.
          if (type == that.type) {
            if (required == that.required) {
              if (position == that.position) {
                return Equality.areEqual(description, that.description) && disabled == that.disabled;
              } else {
                return false;
              }
            } else {
              return false;
            }
          } else {
            return false;
          }
        } else {
          return false;
        }
      } else {
        return false;
      }
    }
  }

  public final int hashCode() {
    // Folds every field into one hash with the multiply-by-31 chain, in declaration order: id,
    // name, type, required, position, description, disabled.
    int d = id.hashCode() * 31;
    int nameHash = StringUtil.hashString(name, d, 31);
    int typeHash = StringUtil.hashObject(type, nameHash, 31);
    boolean requiredFlag = this.required;
    return Registry.hashBoolean(StringUtil.hashString(this.description, RuntimeHelper.hashLong(Registry.hashBoolean(typeHash, 31, requiredFlag), 31, position), 31), 31, disabled);
  }

  public final String toString() {
    StringBuilder builder = RuntimeHelper.startBuilder("IntegerFieldStructure(id=", id, ", name=", name, ", type=");
    builder.append(type);
    builder.append(", required=");
    builder.append(required);
    builder.append(", position=");
    StringBuilderExt.appendLongAndField(builder, position, ", description=", description);
    // The text labels disabled as isDisabled and always ends with a fixed stageId=null entry that
    // no field of this class supplies.
    return builder.append(", isDisabled=").append(disabled).append(", stageId=null)").toString();
  }

}

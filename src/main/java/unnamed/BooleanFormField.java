/*
 * Immutable boolean form field that holds a structure, validators, error resource ids and a
 * nullable Boolean value. withState, withValue and withErrorResIds never mutate the field. Each
 * builds a new instance through copyWith$default, whose mask decides which parts are kept from the
 * current field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BooleanFormField extends FieldValue2 {
    public final FormStructure structure;
    public final List validators;
    public final List errorResIds;
    public final Boolean value;

    public BooleanFormField(FormStructure structure, List validators, List errorResIds, Boolean value) {

        this.structure = structure;
        this.validators = validators;
        this.errorResIds = errorResIds;
        this.value = value;
    }

    // Bits of mask that are set keep the field's current value instead of the given one.
    public static BooleanFormField copyWith$default(BooleanFormField field, FormStructure structure, ArrayList errorResIds, Boolean value, int mask) {
        FormStructure newStructure = (mask & 1) != 0 ? field.structure : structure;
        List newValidators = field.validators;
        List newErrorResIds = (mask & 4) != 0 ? field.errorResIds : errorResIds;
        Boolean newValue = (mask & 8) != 0 ? field.value : value;
        return new BooleanFormField(newStructure, newValidators, newErrorResIds, newValue);
    }

    @Override
    public final List getErrorResIds() {
        return errorResIds;
    }

    @Override
    public final FieldState getState() {
        return new BooleanFieldState(value);
    }

    @Override
    public final FieldStructure getStructure() {
        return structure;
    }

    @Override
    public final List getValidators() {
        return validators;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            // The value may be null, so it is compared through Equality.areEqual rather than
            // equals.
            return other instanceof BooleanFormField && structure.equals(((BooleanFormField)other).structure) && validators.equals(((BooleanFormField)other).validators) && errorResIds.equals(((BooleanFormField)other).errorResIds) && Equality.areEqual(value, ((BooleanFormField)other).value);
        }
        return true;
    }

    @Override
    public final FieldValue2 withState(FieldState state) {
        // A state of any other class produces null instead of a field.
        if(!(state instanceof BooleanFieldState)) {
            io.sentry.d2.g("Wrong state class: ", state.getClass(), " for form field ", BooleanFormField.class);
            return null;
        }

        // Mask 7 (1|2|4) keeps the structure and error ids and takes the value carried by the
        // state.
        return BooleanFormField.copyWith$default(this, null, null, ((BooleanFieldState)state).value, 7);
    }

    @Override
    public final FieldValue2 withErrorResIds(ArrayList errorResIds) {
        // Mask 11 (1|2|8) keeps the structure and value and replaces only the error ids.
        return BooleanFormField.copyWith$default(this, null, errorResIds, null, 11);
    }

    @Override
    public final FieldValue2 withValue(Object value) {
        // A non-Boolean input, including null, clears the value to null rather than failing.
        Boolean booleanValue;
        if(value instanceof Boolean) {
            booleanValue = (Boolean)value;
        }
        else {
            booleanValue = null;
        }

        return BooleanFormField.copyWith$default(this, null, null, booleanValue, 7);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain over structure, validators and error ids; a null
        // value adds 0.
        int validatorsHash = RuntimeHelper.combineHash(this.validators, this.structure.hashCode() * 0x1F, 0x1F);
        int errorsHash = RuntimeHelper.combineHash(this.errorResIds, validatorsHash, 0x1F);
        Boolean value = this.value;
        return errorsHash + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "BooleanField(structure=" + this.structure + ", validators=" + this.validators + ", errorResIds=" + this.errorResIds + ", value=" + this.value + ')';
    }
}

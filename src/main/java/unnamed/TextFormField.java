/*
 * Immutable text form field that carries a structure, validators, error resource ids and a string
 * value. The with-methods build changed copies through copy, whose mask picks which fields keep
 * their old value; validators are always kept. toState stores the trimmed value in a
 * TextValueState, and restoreState feeds such a state back through withValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextFormField extends FormField {

    public final TextStructure structure;
    public final List validators;
    public final List errorResIds;
    public final String value;

    public TextFormField (TextStructure textStructure, List list, List list2, String str) {
        this.structure = textStructure;
        this.validators = list;
        this.errorResIds = list2;
        this.value = str;
    }

    @Override
    public final FormStructure getStructure () {
        return structure;
    }

    @Override
    public final List getValidators () {
        return validators;
    }

    @Override
    public final List getErrorResIds () {
        return errorResIds;
    }

    @Override
    public final FormField withErrorResIds (ArrayList list) {
        // Mask 11 sets bits 1, 2 and 8, so structure and value are kept and only the error ids are
        // replaced.
        return copy(this, null, list, null, 11);
    }

    @Override
    public final FormField withValue (Object obj) {
        // Mask 7 keeps the structure and error ids; a non-String argument becomes a null value.
        return copy(this, null, null, (obj instanceof String) ? (String) obj : null, 7);
    }

    @Override
    public final FieldState toState () {
        String str = this.value;
        // A null value stays null; otherwise surrounding whitespace is trimmed.
        return new TextValueState(str != null ? StringContains.trim(str).toString() : null);
    }

    @Override
    public final FormField restoreState (FieldState fieldState) {
        if (fieldState instanceof TextValueState) {
            return withValue(((TextValueState) fieldState).value);
        }
        // Any other state class has its class and this class passed to io.sentry.d2.g, and null is
        // returned.
        io.sentry.d2.g("Wrong state class: ", fieldState.getClass(), " for form field ", TextFormField.class);
        return null;
    }

    public static TextFormField copy(TextFormField textFormField, TextStructure structure, ArrayList errorResIds, String value, int i) {
        TextStructure structure2;
        List errorResIds2;
        String value2;
        // A set bit keeps the existing field and a clear bit takes the argument: bit 1 is the
        // structure, bit 4 the error ids and bit 8 the value.
        if ((i & 1) != 0) {
            structure2 = textFormField.structure;
        } else {
            structure2 = structure;
        }
        List validators = textFormField.validators;
        if ((i & 4) != 0) {
            errorResIds2 = textFormField.errorResIds;
        } else {
            errorResIds2 = errorResIds;
        }
        if ((i & 8) != 0) {
            value2 = textFormField.value;
        } else {
            value2 = value;
        }
        textFormField.getClass();
        return new TextFormField(structure2, validators, errorResIds2, value2);
    }

    @Override
    public final boolean equals (Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFormField)) {
            return false;
        }
        TextFormField textFormField = (TextFormField) obj;
        if (!structure.equals(textFormField.structure) || !validators.equals(textFormField.validators) || !errorResIds.equals(textFormField.errorResIds)) {
            return false;
        }
        // The value may be null on either side, so it is compared through Equality.equal.
        return Equality.equal(value, textFormField.value);
    }

    @Override
    public final int hashCode () {
        return (value == null ? 0 : value.hashCode()) + RuntimeHelper.hashCombine(errorResIds, RuntimeHelper.hashCombine(validators, structure.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString () {
        return "TextField(structure=" + structure + ", validators=" + validators + ", errorResIds=" + errorResIds + ", value=" + value + ")";
    }
}

/*
 * Immutable value holding a list of calculated fields, a result type and a decimal-place count,
 * with equality, hashing and text all built from those three fields.
 */
package unnamed;

import java.util.List;

public final class FormulaDataStructure {
    public final List calculatedFields;
    public final FormulaResultType resultIn;
    public final int decimalPlaces;

    public FormulaDataStructure(List calculatedFields, FormulaResultType resultIn, int decimalPlaces) {
        this.calculatedFields = calculatedFields;
        this.resultIn = resultIn;
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormulaDataStructure)) {
            return false;
        }
        FormulaDataStructure formulaDataStructure = (FormulaDataStructure) other;
        // The list is compared through Intrinsics.areEqual, the result type by reference and the
        // decimal places by value; any mismatch returns false.
        if (!Intrinsics.areEqual(this.calculatedFields, formulaDataStructure.calculatedFields) || this.resultIn != formulaDataStructure.resultIn || this.decimalPlaces != formulaDataStructure.decimalPlaces) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.calculatedFields;
        // Combines as ((listHash * 31) + typeHash) * 31 + decimalPlaces, with a null list or type
        // counting as 0; e.g. both null with 2 places gives 2.
        return Integer.hashCode(this.decimalPlaces) + (((this.resultIn == null ? 0 : this.resultIn.hashCode()) + ((list == null ? 0 : list.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FormulaDataStructure(calculatedFields=");
        sb.append(this.calculatedFields);
        sb.append(", resultIn=");
        sb.append(this.resultIn);
        sb.append(", decimalPlaces=");
        return StringUtil.appendPrefixed(this.decimalPlaces, ")", sb);
    }
}

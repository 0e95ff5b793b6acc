/*
 * Key pairing a map of input values with a result string, equal only when both match.
 */
package unnamed;

import java.util.Map;

public final class FormulaCacheKey {
    public final Map inputValues;
    public final String result;

    /**
     * Takes result first even though inputValues is stored first.
     */
    public FormulaCacheKey(String result, Map inputValues) {
        this.inputValues = inputValues;
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormulaCacheKey)) {
            return false;
        }
        FormulaCacheKey that = (FormulaCacheKey) other;
        if (!this.inputValues.equals(that.inputValues)) {
            return false;
        }
        if (!Equality.areEqual(this.result, that.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the map hash plus the result hash; a map hash of 2 and a result hash of
        // 5 give 67.
        int resultHash = this.inputValues.hashCode() * 31;
        return resultHash + this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "FormulaCalculationCache(inputValues=" + this.inputValues + ", result=" + this.result + ")";
    }
}

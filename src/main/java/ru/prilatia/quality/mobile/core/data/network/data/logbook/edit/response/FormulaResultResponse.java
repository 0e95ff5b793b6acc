/*
 * Holds one numeric result read from the JSON key "result" and gives it value equality. Because
 * equals uses Double.compare, two NaN results count as equal while 0.0 and -0.0 do not.
 * Double.hashCode follows the same rules, so hashing stays consistent with equals.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response;

import com.google.gson.annotations.SerializedName;

public final class FormulaResultResponse {
    public static final int $stable = 0;
    @SerializedName("result")
    private double resultDouble;

    public final double getResultDouble() {
        return this.resultDouble;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormulaResultResponse)) {
            return false;
        }
        return Double.compare(this.resultDouble, ((FormulaResultResponse) other).resultDouble) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.resultDouble);
    }

    @Override
    public String toString() {
        return "FormulaResultResponse(resultDouble=" + this.resultDouble + ")";
    }
}

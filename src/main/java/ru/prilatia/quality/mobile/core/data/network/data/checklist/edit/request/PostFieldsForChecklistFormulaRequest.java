/*
 * Holds the body sent to evaluate a checklist formula: a module id, the formula field id and a
 * list of ValueEntry inputs, which Gson writes under the snake_case keys in @SerializedName. All
 * three fields are final and set once in the constructor. equals, hashCode and toString follow the
 * same three fields in the same order.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.request;

import java.util.ArrayList;
import java.util.List;

import ru.prilatia.quality.mobile.core.data.network.data.common.formula.ValueEntry;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PostFieldsForChecklistFormulaRequest {

    public static final int $stable = 8;

    @SerializedName("module_id")
    private final String moduleId;

    @SerializedName("formula_field_id")
    private final String formulaFieldId;

    @SerializedName("values")
    private final List<ValueEntry> values;

    /**
     * The list is stored by reference as given and not copied, so later changes the caller makes
     * to it show through this request.
     */
    public PostFieldsForChecklistFormulaRequest(String moduleId, String formulaFieldId, ArrayList values) {
        this.moduleId = moduleId;
        this.formulaFieldId = formulaFieldId;
        this.values = values;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        // Compares the fields one by one through Intrinsics.areEqual, which treats two nulls as
        // equal, and returns false at the first mismatch.
        if (this == object) {
            return true;
        }
        if (!(object instanceof PostFieldsForChecklistFormulaRequest)) {
            return false;
        }
        PostFieldsForChecklistFormulaRequest postFieldsForChecklistFormulaRequest = (PostFieldsForChecklistFormulaRequest) object;
        if (!Intrinsics.areEqual(this.moduleId, postFieldsForChecklistFormulaRequest.moduleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formulaFieldId, postFieldsForChecklistFormulaRequest.formulaFieldId)) {
            return false;
        }
        if (Intrinsics.areEqual(this.values, postFieldsForChecklistFormulaRequest.values)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // moduleId and values are dereferenced directly, so hashing needs both non-null.
        // formulaFieldId goes through java.util.Objects.hashCode instead.
        int hash = (this.moduleId.hashCode() * 31 + java.util.Objects.hashCode(this.formulaFieldId)) * 31;
        // values is added last with no further multiply; e.g. moduleId "a" (hash 97),
        // formulaFieldId null and an empty values list (List hash 1) give (97*31+0)*31 + 1 =
        // 93218.
        List<ValueEntry> values = this.values;
        return values.hashCode() + hash;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("PostFieldsForChecklistFormulaRequest(moduleId=").append(this.moduleId).append(", formulaFieldId=").append(this.formulaFieldId).append(", values=");
        return builder.append(this.values).append(")").toString();
    }
}

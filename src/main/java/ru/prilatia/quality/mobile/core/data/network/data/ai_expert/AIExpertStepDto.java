/*
 * Maps one step object from JSON into five nullable fields and gives it value semantics: two
 * instances are equal, hash alike and print alike exactly when all five fields match. There is no
 * constructor or setter, so the null starting values are replaced only when Gson writes the fields
 * reflectively. Any key missing from the JSON leaves its field null.
 */
package ru.prilatia.quality.mobile.core.data.network.data.ai_expert;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AIExpertStepDto {

    @SerializedName("kind")
    private final String kind = null;

    @SerializedName("intro")
    private final String intro = null;

    @SerializedName("types")
    private final List<String> types = null;

    @SerializedName("question")
    private final String question = null;

    @SerializedName("text")
    private final String text = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AIExpertStepDto)) {
            return false;
        }

        AIExpertStepDto otherStep = (AIExpertStepDto) other;
        // Intrinsics.areEqual is null-safe, so two null fields count as equal and a null never
        // matches a non-null value. The types list is compared through its own equals, in order
        // and element by element.
        if (!Intrinsics.areEqual(kind, otherStep.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(intro, otherStep.intro)) {
            return false;
        }
        if (!Intrinsics.areEqual(types, otherStep.types)) {
            return false;
        }
        if (!Intrinsics.areEqual(question, otherStep.question)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, otherStep.text)) {
            return false;
        }

        return true;
    }

    public final String getIntro() {
        return intro;
    }

    public final String getKind() {
        return kind;
    }

    public final String getQuestion() {
        return question;
    }

    public final String getText() {
        return text;
    }

    /**
     * The String values under "types". The held list is returned, not a copy.
     */
    public final List<String> getTypes() {
        return types;
    }

    @Override
    public final int hashCode() {
        // Folds the five fields in declaration order as h = h * 31 + field, with null contributing
        // 0. An all-null step hashes to 0, and equal steps always share a hash because both
        // methods use the same fields.
        return (((((kind == null ? 0 : kind.hashCode()) * 31
                + (intro == null ? 0 : intro.hashCode())) * 31
                + (types == null ? 0 : types.hashCode())) * 31
                + (question == null ? 0 : question.hashCode())) * 31
                + (text == null ? 0 : text.hashCode()));
    }

    @Override
    public final String toString() {
        // A null field appears as the text null, so a missing key and the literal string "null"
        // print the same way.
        StringBuilder builder = new StringBuilder();
        builder.append("AIExpertStepDto(kind=");
        builder.append(kind);
        builder.append(", intro=");
        builder.append(intro);
        builder.append(", types=");
        builder.append(types);
        builder.append(", question=");
        builder.append(question);
        builder.append(", text=");
        builder.append(text);
        builder.append(')');
        return builder.toString();
    }
}

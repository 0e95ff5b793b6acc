package ru.prilatia.quality.mobile.core.data.network.data.ai_expert;

import java.util.List;

import unnamed.Equality;
import unnamed.JsonName;

public final class AIExpertStepDto {

    @JsonName("kind")
    private final String kind = null;

    @JsonName("intro")
    private final String intro = null;

    @JsonName("types")
    private final List<String> types = null;

    @JsonName("question")
    private final String question = null;

    @JsonName("text")
    private final String text = null;

    /**
     * Compares all five fields null-safely. These are the same fields hashCode folds, so equal
     * steps hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AIExpertStepDto)) {
            return false;
        }

        AIExpertStepDto otherStep = (AIExpertStepDto) other;
        if (!Equality.areEqual(kind, otherStep.kind)) {
            return false;
        }
        if (!Equality.areEqual(intro, otherStep.intro)) {
            return false;
        }
        if (!Equality.areEqual(types, otherStep.types)) {
            return false;
        }
        if (!Equality.areEqual(question, otherStep.question)) {
            return false;
        }
        if (!Equality.areEqual(text, otherStep.text)) {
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
     * Raw List whose elements are the String values under "types". The held list is returned, not
     * a copy.
     */
    public final List getTypes() {
        return types;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 and counts a null field as 0. A step with every
        // field null hashes to 0, and one with only text set hashes to text.hashCode().
        return (((((kind == null ? 0 : kind.hashCode()) * 31
                + (intro == null ? 0 : intro.hashCode())) * 31
                + (types == null ? 0 : types.hashCode())) * 31
                + (question == null ? 0 : question.hashCode())) * 31
                + (text == null ? 0 : text.hashCode()));
    }

    @Override
    public final String toString() {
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

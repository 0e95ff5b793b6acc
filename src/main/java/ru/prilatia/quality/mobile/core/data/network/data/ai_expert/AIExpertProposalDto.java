/*
 * Proposal entry used in the checklist and logbook proposal lists of dialogue messages. It holds
 * an optional draft, and the draft holds an optional title. Neither class has a constructor that
 * sets fields, so both values stay null unless deserialisation fills them.
 */
package ru.prilatia.quality.mobile.core.data.network.data.ai_expert;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AIExpertProposalDto {
    public static final int $stable = 0;
    /**
     * Only deserialisation changes this field, so a proposal without a draft key keeps null.
     */
    @SerializedName("draft")
    private final Draft draft = null;

    public static final class Draft {
        public static final int $stable = 0;
        @SerializedName("title")
        private final String title = null;

        public final String getTitle() { return title; }

        @Override public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Draft)) return false;
            Draft that = (Draft) other;
            if (!Intrinsics.areEqual(title, that.title)) return false;
            return true;
        }

        @Override public final int hashCode() {
            return title == null ? 0 : title.hashCode();
        }

        @Override public final String toString() {
            return new StringBuilder("Draft(title=").append(title).append(")").toString();
        }
    }

    public final Draft getDraft() { return draft; }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AIExpertProposalDto)) return false;
        AIExpertProposalDto that = (AIExpertProposalDto) other;
        if (!Intrinsics.areEqual(draft, that.draft)) return false;
        return true;
    }

    /**
     * A null draft hashes to 0; otherwise the result is the draft's hash, which is the title's
     * hash or 0 for a null title. A proposal whose draft has a null title therefore also hashes to
     * 0.
     */
    @Override public final int hashCode() {
        return draft == null ? 0 : draft.hashCode();
    }

    @Override public final String toString() {
        // String concatenation prints a null draft as null, or else the nested Draft(title=...)
        // text.
        return "AIExpertProposalDto(draft=" + draft + ")";
    }
}

/*
 * Holds one event from a streamed response, decoded by Gson into eleven nullable fields whose JSON
 * keys are fixed by the annotations. Which fields carry data varies from event to event, so
 * readers check each one for null; the class itself ties no field to the "t" value. An event can
 * nest a step, which is compared and hashed through AIExpertStepDto, and two lists of
 * AIExpertProposalDto items, which are compared through that type's own equals. Values arrive only
 * through reflective field writes, and equality, hashing and printing cover all eleven fields in
 * declaration order.
 */
package ru.prilatia.quality.mobile.core.data.network.data.ai_expert;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AIExpertStreamEventDto {

    /**
     * The JSON key is "t", not "type". Renaming the field is harmless, but changing the annotation
     * stops this value from being decoded.
     */
    @SerializedName("t")
    private final String type = null;

    @SerializedName("text")
    private final String text = null;

    @SerializedName("answer")
    private final String answer = null;

    @SerializedName("suggestions")
    private final List<String> suggestions = null;

    @SerializedName("step")
    private final AIExpertStepDto step = null;

    @SerializedName("tool")
    private final String tool = null;

    /**
     * Boxed, so an absent "count" stays null instead of becoming 0. Callers must check for null
     * before unboxing.
     */
    @SerializedName("count")
    private final Integer count = null;

    /**
     * Also boxed: null means the key was absent, which is distinct from false.
     */
    @SerializedName("aborted")
    private final Boolean aborted = null;

    /**
     * Read from the snake_case key "stop_reason". The two proposal lists below use snake_case keys
     * in the same way.
     */
    @SerializedName("stop_reason")
    private final String stopReason = null;

    @SerializedName("logbook_proposals")
    private final List<AIExpertProposalDto> logbookProposals = null;

    @SerializedName("checklist_proposals")
    private final List<AIExpertProposalDto> checklistProposals = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AIExpertStreamEventDto)) {
            return false;
        }

        AIExpertStreamEventDto otherEvent = (AIExpertStreamEventDto) other;
        // Each check returns on the first mismatch. areEqual treats two nulls as equal, and lists
        // are compared in order, element by element.
        if (!Intrinsics.areEqual(type, otherEvent.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, otherEvent.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(answer, otherEvent.answer)) {
            return false;
        }
        if (!Intrinsics.areEqual(suggestions, otherEvent.suggestions)) {
            return false;
        }
        // Delegates to AIExpertStepDto.equals, so two events with separately decoded but identical
        // steps still compare equal.
        if (!Intrinsics.areEqual(step, otherEvent.step)) {
            return false;
        }
        if (!Intrinsics.areEqual(tool, otherEvent.tool)) {
            return false;
        }
        if (!Intrinsics.areEqual(count, otherEvent.count)) {
            return false;
        }
        if (!Intrinsics.areEqual(aborted, otherEvent.aborted)) {
            return false;
        }
        if (!Intrinsics.areEqual(stopReason, otherEvent.stopReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(logbookProposals, otherEvent.logbookProposals)) {
            return false;
        }
        if (!Intrinsics.areEqual(checklistProposals, otherEvent.checklistProposals)) {
            return false;
        }

        return true;
    }

    public final Boolean getAborted() {
        return aborted;
    }

    public final String getAnswer() {
        return answer;
    }

    /**
     * The list is returned as held, not copied.
     * getLogbookProposals behaves the same way.
     */
    public final List<AIExpertProposalDto> getChecklistProposals() {
        return checklistProposals;
    }

    public final Integer getCount() {
        return count;
    }

    public final List<AIExpertProposalDto> getLogbookProposals() {
        return logbookProposals;
    }

    public final AIExpertStepDto getStep() {
        return step;
    }

    public final String getStopReason() {
        return stopReason;
    }

    public final List<String> getSuggestions() {
        return suggestions;
    }

    public final String getText() {
        return text;
    }

    public final String getTool() {
        return tool;
    }

    public final String getType() {
        return type;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based fold over eleven fields, with null counting as 0. Example: with
        // only count = 3 set, the result is 3 times 31 to the fourth power, because four fields
        // follow count, giving 2770563.
        return ((((((((((type == null ? 0 : type.hashCode()) * 31
                + (text == null ? 0 : text.hashCode())) * 31
                + (answer == null ? 0 : answer.hashCode())) * 31
                + (suggestions == null ? 0 : suggestions.hashCode())) * 31
                + (step == null ? 0 : step.hashCode())) * 31
                + (tool == null ? 0 : tool.hashCode())) * 31
                + (count == null ? 0 : count.hashCode())) * 31
                + (aborted == null ? 0 : aborted.hashCode())) * 31
                + (stopReason == null ? 0 : stopReason.hashCode())) * 31
                + (logbookProposals == null ? 0 : logbookProposals.hashCode())) * 31
                + (checklistProposals == null ? 0 : checklistProposals.hashCode());
    }

    @Override
    public final String toString() {
        // The nested step prints through its own toString, and the lists print through theirs.
        StringBuilder builder = new StringBuilder();
        builder.append("AIExpertStreamEventDto(type=");
        builder.append(type);
        builder.append(", text=");
        builder.append(text);
        builder.append(", answer=");
        builder.append(answer);
        builder.append(", suggestions=");
        builder.append(suggestions);
        builder.append(", step=");
        builder.append(step);
        builder.append(", tool=");
        builder.append(tool);
        builder.append(", count=");
        builder.append(count);
        builder.append(", aborted=");
        builder.append(aborted);
        builder.append(", stopReason=");
        builder.append(stopReason);
        builder.append(", logbookProposals=");
        builder.append(logbookProposals);
        builder.append(", checklistProposals=");
        builder.append(checklistProposals);
        builder.append(')');
        return builder.toString();
    }
}

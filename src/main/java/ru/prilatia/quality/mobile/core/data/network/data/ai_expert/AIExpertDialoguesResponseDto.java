package ru.prilatia.quality.mobile.core.data.network.data.ai_expert;

import java.util.List;

import unnamed.Equality;
import unnamed.EmptyLists;
import unnamed.JsonName;

public final class AIExpertDialoguesResponseDto {
    public static final int $stable = 8;
    @JsonName("conversations")
    private final List<AIExpertDialogueDto> conversations = EmptyLists.EMPTY;
    @JsonName("next_before")
    private final Long nextBefore = null;

    public final List getConversations() { return conversations; }
    public final Long getNextBefore() { return nextBefore; }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AIExpertDialoguesResponseDto)) return false;
        AIExpertDialoguesResponseDto that = (AIExpertDialoguesResponseDto) other;
        if (!Equality.areEqual(conversations, that.conversations)) return false;
        if (!Equality.areEqual(nextBefore, that.nextBefore)) return false;
        return true;
    }

    @Override public final int hashCode() {
        int c = conversations.hashCode();
        int n = nextBefore == null ? 0 : nextBefore.hashCode();
        // Example: a conversations hash of 1 and nextBefore 5 give 1*31 + 5 = 36.
        return (c * 31) + n;
    }

    @Override public final String toString() {
        List conversations = this.conversations;
        Long nextBefore = this.nextBefore;
        StringBuilder builder = new StringBuilder("AIExpertDialoguesResponseDto(conversations=");
        builder.append(conversations);
        builder.append(", nextBefore=");
        builder.append(nextBefore);
        builder.append(")");
        return builder.toString();
    }
}

/*
 * One page of dialogue summaries: a list of AIExpertDialogueDto and an optional next_before value.
 * Both fields have inline initial values. These stay in place when the JSON omits their keys and
 * Gson builds the object through its implicit no-argument constructor.
 */
package ru.prilatia.quality.mobile.core.data.network.data.ai_expert;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AIExpertDialoguesResponseDto {
    public static final int $stable = 8;
    @SerializedName("conversations")
    private final List<AIExpertDialogueDto> conversations = kotlin.collections.CollectionsKt.emptyList();
    /**
     * A boxed Long, so a missing key stays null instead of reading as 0.
     */
    @SerializedName("next_before")
    private final Long nextBefore = null;

    public final List<AIExpertDialogueDto> getConversations() { return conversations; }
    public final Long getNextBefore() { return nextBefore; }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AIExpertDialoguesResponseDto)) return false;
        AIExpertDialoguesResponseDto that = (AIExpertDialoguesResponseDto) other;
        if (!Intrinsics.areEqual(conversations, that.conversations)) return false;
        if (!Intrinsics.areEqual(nextBefore, that.nextBefore)) return false;
        return true;
    }

    /**
     * An empty conversations list hashes to 1. With nextBefore null the result is 1*31+0 = 31, and
     * with nextBefore 5 it is 31+5 = 36.
     */
    @Override public final int hashCode() {
        int c = conversations.hashCode();
        int n = nextBefore == null ? 0 : nextBefore.hashCode();
        return (c * 31) + n;
    }

    @Override public final String toString() {
        List conversations = this.conversations;
        StringBuilder builder = new StringBuilder("AIExpertDialoguesResponseDto(conversations=");
        builder.append(conversations);
        builder.append(", nextBefore=");
        builder.append(this.nextBefore);
        builder.append(")");
        return builder.toString();
    }
}

/*
 * Summary of one dialogue: an id, a title, and creation and update times as long values. Each
 * timestamp accepts either a camelCase or a snake_case key when read. Equality and hashing cover
 * all four fields.
 */
package ru.prilatia.quality.mobile.core.data.network.data.ai_expert;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AIExpertDialogueDto {
    public static final int $stable = 0;
    /**
     * In Gson, value names the key used when writing, and the alternate key is also accepted when
     * reading. So either createdAt or created_at fills this field, and updatedAt below works the
     * same way.
     */
    @SerializedName(alternate = "created_at", value = "createdAt")
    private final long createdAt;
    @SerializedName("id")
    private final String id;
    @SerializedName(alternate = "updated_at", value = "updatedAt")
    private final long updatedAt;
    @SerializedName("title")
    private final String title;

    /**
     * Defaults are empty strings and 0L timestamps; hashCode still tolerates a null id or title
     * set during deserialisation.
     */
    public AIExpertDialogueDto() {
        this.id = "";
        this.title = "";
        this.createdAt = 0L;
        this.updatedAt = 0L;
    }

    public final long getCreatedAt() { return createdAt; }
    public final String getId() { return id; }
    public final String getTitle() { return title; }
    public final long getUpdatedAt() { return updatedAt; }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AIExpertDialogueDto)) return false;
        AIExpertDialogueDto that = (AIExpertDialogueDto) other;
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (createdAt != that.createdAt) return false;
        return updatedAt == that.updatedAt;
    }

    /**
     * Long.hashCode folds the high and low 32 bits with XOR, so a timestamp of 1 hashes to 1. For
     * id "a", title null, createdAt 1 and updatedAt 1: 97*31 = 3007, then 3007*31 = 93217, then
     * (93217+1)*31 = 2889758, then 2889758+1 = 2889759.
     */
    @Override public final int hashCode() {
        int h = (id == null ? 0 : id.hashCode()) * 31;
        h = ((title == null ? 0 : title.hashCode()) + h) * 31;
        h = (h + Long.hashCode(createdAt)) * 31;
        return Long.hashCode(updatedAt) + h;
    }

    @Override public final String toString() {
        String id = this.id;
        String title = this.title;
        long createdAt = this.createdAt;
        long updatedAt = this.updatedAt;
        StringBuilder builder = new StringBuilder("AIExpertDialogueDto(id=").append(id).append(", title=").append(title).append(", createdAt=");
        builder.append(createdAt);
        builder.append(", updatedAt=");
        builder.append(updatedAt);
        builder.append(")");
        return builder.toString();
    }
}

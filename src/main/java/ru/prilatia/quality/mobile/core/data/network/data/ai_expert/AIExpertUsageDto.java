/*
 * Carries usage limits: a blocked flag plus one Dimension for the day and one for the week. Each
 * Dimension holds a used percentage, the seconds until reset and a reset time string. Both
 * constructors fill every field with a zero value. Gson uses a no-argument constructor when one
 * exists and then overwrites only the keys present in the JSON, so an absent "day" or "week"
 * leaves a zero Dimension rather than null. Equality and hashing on the outer class descend into
 * both Dimensions.
 */
package ru.prilatia.quality.mobile.core.data.network.data.ai_expert;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AIExpertUsageDto {

    public static final class Dimension {

        @SerializedName("used_pct")
        private final double usedPercentage;

        @SerializedName("resets_in_sec")
        private final int resetsInSeconds;

        @SerializedName("resets_at")
        private final String resetsAt;

        public Dimension(int mask) {
            usedPercentage = 0.0;
            resetsInSeconds = 0;
            resetsAt = "";
        }

        /**
         * Gson calls this no-argument form, so a Dimension decoded from JSON starts from the zero
         * values set by the other constructor.
         */
        public Dimension() {
            this(0);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Dimension)) {
                return false;
            }

            Dimension otherDimension = (Dimension) other;
            // Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0.
            // This keeps equals consistent with Double.hashCode.
            if (Double.compare(usedPercentage, otherDimension.usedPercentage) != 0) {
                return false;
            }
            if (resetsInSeconds != otherDimension.resetsInSeconds) {
                return false;
            }
            if (!Intrinsics.areEqual(resetsAt, otherDimension.resetsAt)) {
                return false;
            }

            return true;
        }

        public final String getResetsAt() {
            return resetsAt;
        }

        public final int getResetsInSeconds() {
            return resetsInSeconds;
        }

        public final double getUsedPercentage() {
            return usedPercentage;
        }

        @Override
        public final int hashCode() {
            // Uses the same 31-based fold, written with the last term first. Example:
            // usedPercentage 0.0, resetsInSeconds 60 and resetsAt "" give (0 * 31 + 60) * 31 + 0 =
            // 1860. resetsAt is dereferenced without a null check, so it must stay non-null.
            return resetsAt.hashCode() + (Double.hashCode(usedPercentage) * 31 + java.util.Objects.hashCode(resetsInSeconds)) * 31;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Dimension(usedPercentage=");
            builder.append(usedPercentage);
            builder.append(", resetsInSeconds=");
            builder.append(resetsInSeconds);
            builder.append(", resetsAt=");
            builder.append(resetsAt);
            builder.append(')');
            return builder.toString();
        }
    }

    @SerializedName("blocked")
    private final boolean blocked;

    @SerializedName("day")
    private final Dimension day;

    @SerializedName("week")
    private final Dimension week;

    /**
     * Defaults are not blocked, with both periods at zero usage.
     */
    public AIExpertUsageDto() {
        blocked = false;
        day = new Dimension(0);
        week = new Dimension(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AIExpertUsageDto)) {
            return false;
        }

        AIExpertUsageDto otherUsage = (AIExpertUsageDto) other;
        if (blocked != otherUsage.blocked) {
            return false;
        }
        if (!Intrinsics.areEqual(day, otherUsage.day)) {
            return false;
        }
        if (!Intrinsics.areEqual(week, otherUsage.week)) {
            return false;
        }

        return true;
    }

    public final boolean getBlocked() {
        return blocked;
    }

    public final Dimension getDay() {
        return day;
    }

    public final Dimension getWeek() {
        return week;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on day and week directly, relying on both being non-null. Example: a
        // default instance hashes to (1237 * 31 + 0) * 31 + 0 = 1188757, because
        // Boolean.hashCode(false) is 1237 and each zero Dimension hashes to 0.
        return (((Boolean.hashCode(blocked) * 31) + day.hashCode()) * 31) + week.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AIExpertUsageDto(blocked=");
        builder.append(blocked);
        builder.append(", day=");
        builder.append(day);
        builder.append(", week=");
        builder.append(week);
        builder.append(')');
        return builder.toString();
    }
}

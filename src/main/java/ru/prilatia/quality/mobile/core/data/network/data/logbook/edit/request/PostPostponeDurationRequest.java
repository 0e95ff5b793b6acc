/*
 * Builds the body of a postpone request, wrapping a nested Duration under the JSON key
 * "postpone_duration". Duration holds optional minutes, hours, days and weeks as nullable
 * Integers. Its five-argument constructor nulls out any component flagged in a bit mask, and the
 * no-argument constructor flags all four. The outer class and Duration both compare, hash and
 * print by value.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PostPostponeDurationRequest {
    public static final int $stable = 0;

    @SerializedName("postpone_duration")
    private final Duration duration;

    public PostPostponeDurationRequest(final Duration duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof PostPostponeDurationRequest)) {
            final var o = (PostPostponeDurationRequest) other;
            if (!Intrinsics.areEqual(this.duration, o.duration)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is exactly the Duration's hash, so equal durations give equal request hashes.
        return this.duration.hashCode();
    }

    @Override
    public String toString() {
        return "PostPostponeDurationRequest(duration=" + this.duration + ')';
    }

    public static final class Duration {
        public static final int $stable = 0;

        @SerializedName("minutes")
        private final Integer minutes;

        @SerializedName("hours")
        private final Integer hours;

        @SerializedName("days")
        private final Integer days;

        @SerializedName("weeks")
        private final Integer weeks;

        // Each set bit of defaultsMask makes the matching argument fall back to null.
        public Duration(final Integer minutes, final Integer hours, final Integer days, final Integer weeks, final int defaultsMask) {
            // Mask bits map 1 to minutes, 2 to hours, 4 to days and 8 to weeks. Example: mask 5
            // (1+4) keeps hours and weeks as passed and stores null for minutes and days.
            this.minutes = (defaultsMask & 1) != 0 ? null : minutes;
            this.hours = (defaultsMask & 2) != 0 ? null : hours;
            this.days = (defaultsMask & 4) != 0 ? null : days;
            this.weeks = (defaultsMask & 8) != 0 ? null : weeks;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if ((other instanceof Duration)) {
                final var o = (Duration) other;
                if (!Intrinsics.areEqual(this.minutes, o.minutes)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.hours, o.hours)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.days, o.days)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.weeks, o.weeks)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Null components add 0, so a Duration with all four components null hashes to 0, and
            // one with only minutes=30 hashes to 30*31^3 = 893730.
            int result = this.minutes == null ? 0 : this.minutes.hashCode();
            result = result * 31 + (this.hours == null ? 0 : this.hours.hashCode());
            result = result * 31 + (this.days == null ? 0 : this.days.hashCode());
            result = result * 31 + (this.weeks != null ? this.weeks.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            final var minutes = this.minutes;
            final var hours = this.hours;
            final var days = this.days;
            final var weeks = this.weeks;
            return "Duration(minutes=" + minutes + ", hours=" + hours + ", days=" + days + ", weeks=" + weeks + ')';
        }

        /**
         * Passes mask 15, which sets all four bits, so every component starts null; Gson can also
         * use this constructor when reading JSON.
         */
        public Duration() {
            this(null, null, null, null, 15);
        }
    }
}

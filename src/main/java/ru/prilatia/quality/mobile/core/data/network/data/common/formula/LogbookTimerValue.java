/*
 * Holds a timer length as a nested Duration of optional minutes, hours, days and weeks, which Gson
 * writes under "duration" with each unit as its own JSON key. The units are stored separately and
 * never converted into one another, so 60 minutes and 1 hour are different values. Duration is
 * built through its masked constructor, and the outer wrapper passes equality, hashing and
 * printing on to it.
 */
package ru.prilatia.quality.mobile.core.data.network.data.common.formula;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LogbookTimerValue {
    @SerializedName("duration")
    private final Duration duration;

    public static final class Duration {
        @SerializedName("minutes")
        private final Integer minutes;

        @SerializedName("hours")
        private final Integer hours;

        @SerializedName("days")
        private final Integer days;

        @SerializedName("weeks")
        private final Integer weeks;

        // Each set bit of mask replaces the matching argument with null.
        public Duration(Integer minutes, Integer hours, Integer days, Integer weeks, int mask) {
            // Bit values 1, 2, 4 and 8 belong to minutes, hours, days and weeks. Mask 6 (2 + 4),
            // for example, keeps minutes and weeks and nulls hours and days.
            this.minutes = ((mask & 1) == 0) ? minutes : null;
            this.hours = ((mask & 2) == 0) ? hours : null;
            this.days = ((mask & 4) == 0) ? days : null;
            this.weeks = ((mask & 8) == 0) ? weeks : null;
        }

        public Duration() {
            // 15 sets all four bits, so every unit is null.
            this(null, null, null, null, 15);
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (!(object instanceof Duration)) {
                return false;
            }

            Duration duration = (Duration) object;
            // Units are compared one by one with short-circuit &&. So 90 minutes with null hours
            // never equals 30 minutes with 1 hour.
            return Intrinsics.areEqual(minutes, duration.minutes) &&
                    Intrinsics.areEqual(hours, duration.hours) &&
                    Intrinsics.areEqual(days, duration.days) &&
                    Intrinsics.areEqual(weeks, duration.weeks);
        }

        @Override
        public int hashCode() {
            // Folds the units with multiplier 31 in the same order as equals; all units null gives
            // 0.
            int result = minutes == null ? 0 : minutes.hashCode();

            result = result * 31 + (hours == null ? 0 : hours.hashCode());
            result = result * 31 + (days == null ? 0 : days.hashCode());
            return result * 31 + (weeks != null ? weeks.hashCode() : 0);
        }

        @Override
        public String toString() {

            return "Duration(" +
                    "minutes=" + this.minutes + ", " +
                    "hours=" + this.hours + ", " +
                    "days=" + this.days + ", " +
                    "weeks=" + this.weeks + ")";
        }
    }

    public LogbookTimerValue(
            Duration duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof LogbookTimerValue)) {
            return false;
        }

        LogbookTimerValue logbookTimerValue = (LogbookTimerValue) object;
        return Intrinsics.areEqual(
                duration,
                logbookTimerValue.duration
        );
    }

    @Override
    public int hashCode() {
        // Uses Duration's hash directly, which matches equals above, since equals compares only
        // the duration.
        return duration.hashCode();
    }

    @Override
    public String toString() {

        return "LogbookTimerValue(" +
                "duration=" + this.duration + ")";
    }
}

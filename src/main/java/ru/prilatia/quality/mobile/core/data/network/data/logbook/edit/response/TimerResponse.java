/*
 * Models timer data from JSON as three unparsed date-time strings (start, end, completed) and a
 * nested Duration split into minutes, hours, days and weeks. The class exposes these through
 * getters and gives value equality, hashing and a readable string. The nested Duration is compared
 * and hashed through its own methods.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TimerResponse {
    public static final int $stable = 0;
    @SerializedName("start_datetime")
    private String startDateTime;
    @SerializedName("end_datetime")
    private String endDatetime;
    @SerializedName("completed_datetime")
    private String completedDatetime;
    @SerializedName("duration")
    private Duration duration;

    
    /**
     * Each unit is a nullable Integer, so a unit missing from the JSON stays null rather than 0.
     * The units are stored side by side, and nothing here converts them or adds them up.
     */
    public static final class Duration {
        public static final int $stable = 0;
        @SerializedName("minutes")
        private final Integer minutes = null;
        @SerializedName("hours")
        private final Integer hours = null;
        @SerializedName("days")
        private final Integer days = null;
        @SerializedName("weeks")
        private final Integer weeks = null;

        public final Integer getDays() {
            return this.days;
        }

        public final Integer getHours() {
            return this.hours;
        }

        public final Integer getMinutes() {
            return this.minutes;
        }

        public final Integer getWeeks() {
            return this.weeks;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Duration)) {
                return false;
            }
            Duration duration = (Duration) other;
            // A null unit matches only another null unit, so a Duration with hours null differs
            // from one with hours 0.
            return Intrinsics.areEqual(this.minutes, duration.minutes) && Intrinsics.areEqual(this.hours, duration.hours) && Intrinsics.areEqual(this.days, duration.days) && Intrinsics.areEqual(this.weeks, duration.weeks);
        }

        @Override
        public int hashCode() {
            // Null units add 0, and the running total is multiplied by 31 before each next unit in
            // the order minutes, hours, days, weeks. A Duration with every unit null therefore
            // hashes to 0.
            return ((((((this.minutes == null ? 0 : this.minutes.hashCode()) * 31) + (this.hours == null ? 0 : this.hours.hashCode())) * 31) + (this.days == null ? 0 : this.days.hashCode())) * 31) + (this.weeks == null ? 0 : this.weeks.hashCode());
        }

        @Override
        public String toString() {
            return "Duration(minutes=" + this.minutes + ", hours=" + this.hours + ", days=" + this.days + ", weeks=" + this.weeks + ")";
        }
    }

    public final String getCompletedDatetime() {
        return this.completedDatetime;
    }

    public final Duration getDuration() {
        return this.duration;
    }

    public final String getEndDatetime() {
        return this.endDatetime;
    }

    public final String getStartDateTime() {
        return this.startDateTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimerResponse)) {
            return false;
        }
        TimerResponse timerResponse = (TimerResponse) other;
        // The duration check calls Duration.equals, so two timers match only if all three strings
        // and every duration unit match.
        return Intrinsics.areEqual(this.startDateTime, timerResponse.startDateTime) && Intrinsics.areEqual(this.endDatetime, timerResponse.endDatetime) && Intrinsics.areEqual(this.completedDatetime, timerResponse.completedDatetime) && Intrinsics.areEqual(this.duration, timerResponse.duration);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for null, which gives the same scheme as the explicit null
        // checks: each hash is added and the total multiplied by 31, in the order start, end,
        // completed, duration.
        int result = java.util.Objects.hashCode(this.startDateTime) * 31;
        int partial = (result + java.util.Objects.hashCode(this.endDatetime)) * 31;
        return (partial + java.util.Objects.hashCode(this.completedDatetime)) * 31 + (this.duration == null ? 0 : this.duration.hashCode());
    }

    @Override
    public String toString() {
        String startDateTime = this.startDateTime;
        String endDatetime = this.endDatetime;
        String completedDatetime = this.completedDatetime;
        Duration duration = this.duration;
        // The first label is written startDatetime, while the field and its getter are spelled
        // startDateTime.
        return new StringBuilder("TimerResponse(startDatetime=").append(startDateTime).append(", endDatetime=").append(endDatetime).append(", completedDatetime=").append(completedDatetime).append(", duration=").append(duration).append(")").toString();
    }
}

/*
 * Formats and parses dates and times for display, using fixed day-first patterns built once in the
 * static block and string and plural lookups in Resources2 through a UiComposer. The
 * composer-based methods bracket each branch in startReplaceGroup/endReplaceGroup pairs with
 * distinct integer keys, so every start needs its matching end on every path, including early
 * returns. The duration formatters share one scheme: they round up to whole minutes, split the
 * total into days, hours and minutes, add a plural string for each nonzero part, and join the
 * parts. They return null when nothing was added. The parsing helpers turn any parse failure into
 * null or 0 instead of throwing.
 */
package unnamed;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateUtils {
    /**
     * Captured once at class initialization; the methods below call ZoneId.systemDefault() on each
     * use instead, so a later change of the default zone reaches them but not this field.
     */
    public static final ZoneId systemZone;
    /**
     * DateTimeFormatter instances are immutable, so these shared constants can be used from any
     * thread; their patterns are assigned in the static block at the end of the class.
     */
    public static final DateTimeFormatter isoFormatter;
    public static final DateTimeFormatter shortDateFormatter;
    public static final DateTimeFormatter dateTimeFormatter;
    public static final DateTimeFormatter dayMonthFormatter;
    public static final DateTimeFormatter timeFormatter;

    /** Returns the same day of month in the following month. */
    public static final Instant startOfNextMonth(Instant currentMonth, ZoneId zoneId) {
        ZonedDateTime zoned = currentMonth.atZone(zoneId);
        // Moves to day 1, adds one month, then adds back the original day minus one as a day
        // count. The 15th of March gives the 15th of April, while the 31st of January gives
        // February 1 plus 30 days, which lands in early March because the day is carried as a
        // count rather than clamped.
        return zoned.withDayOfMonth(1)
                .plusMonths(1L)
                .plusDays((long) (zoned.getDayOfMonth() - 1))
                .toInstant();
    }

    public static final String formatInstant(boolean useSystemZone, Instant instant, boolean standardDate) {
        // A null instant yields null rather than an exception.
        if (instant == null) {
            return null;
        } else {
            // True selects the device's current default zone and false formats in UTC, so the same
            // instant can show a different calendar day in each.
            ZoneId zoneToUse = useSystemZone ? ZoneId.systemDefault() : ZoneOffset.UTC;
            ZonedDateTime dateTime = instant.atZone(zoneToUse);
            String formatted;
            // standardDate selects the date-only pattern dd.MM.yy; otherwise the date is followed
            // by HH:mm.
            if (standardDate) {
                formatted = dateTime.format(shortDateFormatter);
            } else {
                formatted = dateTime.format(dateTimeFormatter);
            }
            return formatted;
        }
    }

    public static String formatWithOffset(int offsetHours, int channel, String isoDateTime, boolean appendTime) {
        // Bit 4 of channel forces the time to be shown whatever appendTime says; with the bit
        // clear, appendTime decides.
        boolean includeTime = (channel & 4) != 0 ? true : appendTime;
        if (isoDateTime != null) {
            try {
                // ZonedDateTime.parse needs ISO text carrying an offset or zone, such as one
                // ending in Z or +01:00. Any parse failure falls into the catch and returns null.
                ZonedDateTime parsed = ZonedDateTime.parse(isoDateTime);
                // Keeps the same moment but shifts the wall clock, so a 10:00Z input with
                // offsetHours 2 formats as 12:00. ZoneOffset.ofHours throws for hours outside
                // -18..18, and the catch turns that into null as well.
                ZonedDateTime offsetted = parsed.withZoneSameInstant(ZoneOffset.ofHours(offsetHours));
                if (includeTime) {
                    return offsetted.format(dateTimeFormatter);
                } else {
                    return offsetted.format(shortDateFormatter);
                }
            } catch (Throwable e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public static final String formatHttpDate(Instant instant) {
        // Uses java.time on API level 26 and above and falls back to SimpleDateFormat below it.
        // Both use US English day and month names and the UTC/GMT clock, so the output does not
        // depend on the device locale.
        if (Build.VERSION.SDK_INT >= 26) {
            return DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'")
                    .withLocale(Locale.US)
                    .withZone(ZoneOffset.UTC)
                    .format(instant);
        } else {
            Date date = new Date(instant.toEpochMilli());
            // A new SimpleDateFormat is built on each call because instances of that class are not
            // thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            // SimpleDateFormat defaults to the device zone, so GMT must be set for the literal GMT
            // suffix to match the printed time.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            return sdf.format(date);
        }
    }

    public static final String formatRelativeDate(ZonedDateTime targetDate, boolean forceShowDate, UiComposer composer) {
        // Now is taken in the target's own zone so that the same-day check compares calendar days
        // within one zone.
        ZonedDateTime now = ZonedDateTime.now(targetDate.getZone());
        String datePart = targetDate.format(dayMonthFormatter);
        String timePart = targetDate.format(timeFormatter);
        // Only present or future targets without forceShowDate get the same-day time form or the
        // date-plus-time form; past targets and forced calls use the third template.
        if (!forceShowDate && !targetDate.isBefore(now)) {
            LocalDate targetDay = targetDate.toLocalDate();
            LocalDate today = now.toLocalDate();
            if (Equality.areSameDay(targetDay, today)) {
                // Each branch opens its own replace group with a distinct key and closes it before
                // returning, so the composer sees a different group per branch.
                composer.startReplaceGroup(1956425590);
                String formatted = Resources2.formatString(2131755843, new Object[]{timePart}, composer);
                composer.endReplaceGroup(false);
                return formatted;
            } else {
                composer.startReplaceGroup(1956427899);
                String formatted = Resources2.formatString(2131755841, new Object[]{datePart, timePart}, composer);
                composer.endReplaceGroup(false);
                return formatted;
            }
        } else {
            composer.startReplaceGroup(1956421790);
            String formatted = Resources2.formatString(2131755842, new Object[]{datePart, timePart}, composer);
            composer.endReplaceGroup(false);
            return formatted;
        }
    }

    public static final String formatElapsedSince(String timestamp, UiComposer composer, int changed) {
        composer.startReplaceGroup(-1502436960);
        // When bit 4 of changed is clear, minutes use the plural resource in the first inner
        // branch further down; when it is set, they use the second.
        boolean showSeconds = (changed & 4) == 0;
        String result = null;
        // A null value, a blank value, or the text null in any letter case skips all work and
        // returns null.
        if (timestamp != null && !StringContains.isBlank(timestamp) && !timestamp.equalsIgnoreCase("null")) {
            // The first call stores dateTimeFormatter in the composer slot, and later calls read
            // it back from there.
            Object remembered = composer.nextSlot();
            if (remembered == ComposerSentinels.EMPTY) {
                remembered = dateTimeFormatter;
                composer.updateValue(remembered);
            }

            DateTimeFormatter fallbackFormatter = (DateTimeFormatter) remembered;
            ZoneId zoneId = ZoneId.systemDefault();

            // Try an ISO instant first, then an offset date-time, then a local date-time in the system zone.
            Instant instant;
            try {
                instant = Instant.parse(timestamp);
            } catch (Throwable e) {
                instant = null;
            }
            if (instant == null) {
                try {
                    instant = OffsetDateTime.parse(timestamp, DateTimeFormatter.ISO_DATE_TIME).toInstant();
                } catch (Throwable e) {
                    instant = null;
                }
                if (instant == null) {
                    try {
                        // Text without an offset is read as wall-clock time in the device zone.
                        instant = LocalDateTime.parse(timestamp, DateTimeFormatter.ISO_LOCAL_DATE_TIME).atZone(zoneId).toInstant();
                    } catch (Throwable e) {
                        instant = null;
                    }
                }
            }

            if (instant != null) {
                Instant now = Instant.now();
                // The duration runs from now to the parsed instant, so it is positive only for a
                // future timestamp.
                Duration elapsedDuration = Duration.between(now, instant);
                // A past or current timestamp is returned as its original text, not as a formatted
                // duration.
                if (elapsedDuration.isZero() || elapsedDuration.isNegative()) {
                    composer.endReplaceGroup(false);
                    return timestamp;
                }

                // Anything less than a minute ahead uses one fixed string from
                // Registry.groupedString instead of counts.
                if (elapsedDuration.compareTo(Duration.ofMinutes(1L)) < 0) {
                    String lessThanMinute = Registry.groupedString(composer, -1244555986, 2131755742, composer, false);
                    composer.endReplaceGroup(false);
                    return lessThanMinute;
                }

                // Opens and immediately closes a group, which keeps the group sequence on this
                // path the same on every call.
                composer.startReplaceGroup(-1244475262);
                composer.endReplaceGroup(false);
                // Rounds up to whole minutes, so 90,001 ms gives (90,001 + 59,999) / 60,000 = 2. A
                // total of 1,500 minutes splits into 1 day, 1 hour (1,500 % 1,440 = 60, then 60 /
                // 60) and 0 minutes, so only the day and hour parts are added.
                long totalMinutes = (elapsedDuration.toMillis() + 59999L) / 60000L;
                long durationDays = totalMinutes / 1440L;
                long durationHours = totalMinutes % 1440L / 60L;
                long durationMinutes = totalMinutes % 60L;
                GrowableList parts = CollectionSizes.newList();

                // Either branch starts the day group, and the single endReplaceGroup after the
                // if/else closes it.
                if (durationDays > 0L) {
                    composer.startReplaceGroup(1423737339);
                    parts.add(Resources2.pluralString(2131623938, (int) durationDays, new Object[]{(int) durationDays}, composer));
                } else {
                    composer.startReplaceGroup(1186256626);
                }

                composer.endReplaceGroup(false);
                if (durationHours > 0L) {
                    composer.startReplaceGroup(1423740594);
                    parts.add(Resources2.pluralString(2131623939, (int) durationHours, new Object[]{(int) durationHours}, composer));
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(1186441138);
                    composer.endReplaceGroup(false);
                }

                if (durationMinutes > 0L) {
                    composer.startReplaceGroup(1186485406);
                    if (showSeconds) {
                        composer.startReplaceGroup(1186509183);
                        parts.add(Resources2.pluralString(2131623941, (int) durationMinutes, new Object[]{(int) durationMinutes}, composer));
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(1186847393);
                        parts.add(Resources2.pluralString(2131623940, (int) durationMinutes, new Object[]{(int) durationMinutes}, composer));
                        composer.endReplaceGroup(false);
                    }

                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(1187058162);
                    composer.endReplaceGroup(false);
                }

                // Parts are joined with single spaces; if none were added, the result stays null.
                String joined = IterableJoins.joinToString(CollectionSizes.build(parts), " ", null, null, null, 62);
                if (!StringContains.isBlank(joined)) {
                    result = joined;
                }
            }
        }

        composer.endReplaceGroup(false);
        return result;
    }

    public static final String formatDurationMinutes(Integer totalSeconds, UiComposer composer) {
        composer.startReplaceGroup(61264277);
        String result = null;
        // Null, zero or negative input returns null.
        if (totalSeconds != null && totalSeconds > 0) {
            // Seconds round up to minutes, so 3,661 s gives (3,661 + 59) / 60 = 62 minutes. That
            // splits into 0 days, 1 hour and 2 minutes, and the hour and minute strings are joined
            // with ", ".
            int minutes = (totalSeconds + 59) / 60;
            int days = minutes / 1440;
            int hours = minutes % 1440 / 60;
            int mins = minutes % 60;
            GrowableList parts = CollectionSizes.newList();
            if (days > 0) {
                composer.startReplaceGroup(-1549237251);
                parts.add(Resources2.pluralString(2131623938, days, new Object[]{days}, composer));
            } else {
                composer.startReplaceGroup(-1549144995);
            }

            composer.endReplaceGroup(false);
            if (hours > 0) {
                composer.startReplaceGroup(-1549118118);
                parts.add(Resources2.pluralString(2131623939, hours, new Object[]{hours}, composer));
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1549022979);
                composer.endReplaceGroup(false);
            }

            if (mins > 0) {
                composer.startReplaceGroup(-1548993932);
                parts.add(Resources2.pluralString(2131623940, mins, new Object[]{mins}, composer));
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1548893027);
                composer.endReplaceGroup(false);
            }

            String joined = IterableJoins.joinToString(CollectionSizes.build(parts), ", ", null, null, null, 62);
            result = !StringContains.isBlank(joined) ? joined : null;
        }

        composer.endReplaceGroup(false);
        return result;
    }

    public static final String formatAgeMinutes(int totalMinutes, UiComposer composer) {
        String formatted;

        // Picks one unit by size and passes one more than the floored count, then appends the same
        // suffix resource in every branch. For example, 0 gives 1 minute, 59 gives 60 minutes, 60
        // gives 2 hours, 1,439 gives 24 hours and 1,440 gives 2 days. Negative input stays in this
        // branch with a count of zero or less.
        if (totalMinutes < 60) {
            composer.startReplaceGroup(1833073294);
            String min = Resources2.pluralString(2131623940, totalMinutes + 1, new Object[]{totalMinutes + 1}, composer);
            formatted = min + Resources2.stringResource(2131755847, composer);
            composer.endReplaceGroup(false);
        } else if (totalMinutes < 1440) {
            composer.startReplaceGroup(1833080630);
            int hours = totalMinutes / 60;
            String hr = Resources2.pluralString(2131623939, hours + 1, new Object[]{hours + 1}, composer);
            formatted = hr + Resources2.stringResource(2131755847, composer);
            composer.endReplaceGroup(false);
        } else {
            composer.startReplaceGroup(1833087577);
            int days = totalMinutes / 1440;
            String day = Resources2.pluralString(2131623938, days + 1, new Object[]{days + 1}, composer);
            formatted = day + Resources2.stringResource(2131755847, composer);
            composer.endReplaceGroup(false);
        }

        return formatted;
    }

    public static final String formatRemainingTime(String resetsAtIso, UiComposer composer) {
        composer.startReplaceGroup(186731875);

        String result = null;
        // Unlike formatElapsedSince, this method rejects only the lowercase text null, and it
        // tries only the form Instant.parse accepts, with no offset or local-time fallback.
        if (resetsAtIso != null && !StringContains.isBlank(resetsAtIso) && !resetsAtIso.equals("null")) {
            final Instant resetsAt = parseInstantOrNull(resetsAtIso);
            if (resetsAt != null) {
                Instant now = Instant.now();
                Duration rawDuration = Duration.between(now, resetsAt);
                // A reset time already past clamps to zero, and zero remaining time returns null.
                Duration remaining = rawDuration.compareTo(Duration.ZERO) < 0
                        ? Duration.ZERO
                        : rawDuration;
                if (!remaining.isZero()) {
                    long secondsRemaining = remaining.getSeconds();
                    // One to 59 seconds count as one minute, and longer times round up, so 125 s
                    // gives 3 minutes and 3,600 s gives 60 minutes, shown as the hour part alone.
                    // A remainder under one second has getSeconds() of 0, which gives 0 minutes,
                    // no parts and a null result.
                    long totalMinutes = 1L <= secondsRemaining && secondsRemaining < 60L ? 1L : (secondsRemaining + 59L) / 60L;
                    long totalDays = totalMinutes / 1440L;
                    long hoursPart = totalMinutes % 1440L / 60L;
                    long minutesPart = totalMinutes % 60L;
                    GrowableList parts = CollectionSizes.newList();
                    if (totalDays > 0L) {
                        composer.startReplaceGroup(-1866606509);
                        parts.add(Resources2.pluralString(2131623938, (int) totalDays, new Object[]{(int) totalDays}, composer));
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-1866395089);
                        composer.endReplaceGroup(false);
                    }

                    if (hoursPart > 0L) {
                        composer.startReplaceGroup(-1866364368);
                        parts.add(Resources2.pluralString(2131623939, (int) hoursPart, new Object[]{(int) hoursPart}, composer));
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-1866150065);
                        composer.endReplaceGroup(false);
                    }

                    if (minutesPart > 0L) {
                        composer.startReplaceGroup(-1866116182);
                        parts.add(Resources2.pluralString(2131623940, (int) minutesPart, new Object[]{(int) minutesPart}, composer));
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-1865896113);
                        composer.endReplaceGroup(false);
                    }

                    String joined = IterableJoins.joinToString(CollectionSizes.build(parts), " ", null, null, null, 62);
                    if (!StringContains.isBlank(joined)) {
                        result = joined;
                    }
                }
            }
        }

        composer.endReplaceGroup(false);
        return result;
    }

    public static final Instant toInstantAt(DateSource date, TimeOfDay timeOfDay) {
        ZoneId zone = ZoneId.systemDefault();

        Long epochMillis = date.getEpochMillis();
        // A date without epoch millis yields null.
        if (epochMillis == null) {
            return null;
        } else {
            // The UTC millis give the calendar date, which is combined with the hour and minute
            // in the local zone. A time inside a zone gap is shifted by the zone rules.
            return Instant.ofEpochMilli(epochMillis)
                    .atZone(ZoneOffset.UTC)
                    .toLocalDate()
                    .atTime(timeOfDay.hour.getIntValue(), timeOfDay.minute.getIntValue())
                    .atZone(zone)
                    .toInstant();
        }
    }

    public static final Instant parseInstantOrNull(String rawValue) {
        try {
            // Any parse failure, including the NullPointerException from a null argument, returns
            // null instead of propagating.
            return Instant.parse(rawValue);
        } catch (Throwable e) {
            return null;
        }
    }

    public static final int minutesSince(String timestampIso) {
        Instant then = null;

        try {
            then = Instant.parse(timestampIso);
        } catch (Throwable e) {
        }

        // An unparseable or null timestamp counts as 0 minutes, the same as one from just now.
        if (then == null) {
            return 0;
        }

        // ChronoUnit.MINUTES.between truncates toward zero, so 119 seconds ago gives 1 and a
        // future timestamp gives a negative count; the long result is then cast to int.
        return (int) ChronoUnit.MINUTES.between(then, Instant.now());
    }

    public static final boolean isMoreThanDayApart(Instant a, Instant b) {
        // abs makes the argument order irrelevant, and the comparison is strict, so instants
        // exactly 24 hours apart return false.
        return Duration.between(a, b).abs().compareTo(Duration.ofDays(1L)) > 0;
    }

    static {
        // Runs once when the class loads. The patterns put the day first and use two-digit years,
        // so dd.MM.yy renders the 5th of March as 05.03 followed by the year's last two digits.
        systemZone = ZoneId.systemDefault();
        isoFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        shortDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yy");
        dateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yy HH:mm");
        dayMonthFormatter = DateTimeFormatter.ofPattern("dd.MM");
        timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
    }
}

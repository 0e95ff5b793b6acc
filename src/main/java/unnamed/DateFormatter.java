/*
 * Formats a Long date value for a locale through DateFormatting.format, passing this instance's
 * own pattern cache on each call.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class DateFormatter {
    public final LinkedHashMap patternCache = new LinkedHashMap();

    public final String formatDate(Long dateMillis, Locale locale, boolean wantFullDate) {
        // Null yields null; wantFullDate picks the weekday and long-month pattern over the short
        // one.
        if (dateMillis == null) {
            return null;
        }

        String pattern = wantFullDate ? "yMMMMEEEEd" : "yMMMd";
        return DateFormatting.format(dateMillis, pattern, locale, patternCache);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DateFormatter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 436998964;
    }
}

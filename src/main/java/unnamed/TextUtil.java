/*
 * Shared helpers plus fixed x21 color roles. closeWithCause closes a resource and, when an earlier
 * failure is present, hands any close failure to eq8.a with it. formatDecimal prints a double with
 * an exact count of fraction digits. sneakyThrow lets closeWithCause rethrow any Throwable without
 * declaring it.
 */
package unnamed;

import java.io.Closeable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class TextUtil {
    public static mu7 cachedInstance;
    public static final x21 surfaceRole = x21.Surface;
    public static final x21 onSurfaceRole = x21.OnSurface;
    public static final x21 surfaceContainerRole = x21.SurfaceContainer;
    public static final x21 onSurfaceVariantRole = x21.OnSurfaceVariant;
    /**
     * These aliases refer to the same role objects as onSurfaceRole and onSurfaceVariantRole.
     */
    public static final x21 onSurfaceAlias = TextUtil.onSurfaceRole;
    public static final x21 onSurfaceVariantAlias = TextUtil.onSurfaceVariantRole;

    /**
     * A null closeable does nothing. With a null cause, a close failure escapes unchanged through
     * sneakyThrow. With a non-null cause, the close failure is handed to eq8.a together with cause
     * and is not thrown here.
     */
    public static final void closeWithCause(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                    return;
                } catch (Throwable closeFailure) {
                    eq8.a(cause, closeFailure);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String formatDecimal(double value, int decimalPlaces) {
        DecimalFormat df = new DecimalFormat();
        df.setMinimumFractionDigits(decimalPlaces);
        df.setMaximumFractionDigits(decimalPlaces);
        // US symbols force a '.' separator whatever the default locale, and grouping is off.
        // formatDecimal(1234567.891, 2) yields "1234567.89". DecimalFormat rounds half-even, so
        // formatDecimal(2.5, 0) gives "2".
        df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
        df.setGroupingUsed(false);
        String formatted = df.format(value);
        return formatted;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

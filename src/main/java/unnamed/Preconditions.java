/*
 * Static checks that throw on null map entries, negative values or null array elements, plus a
 * byte test.
 */
package unnamed;

import android.os.Handler;

public abstract class Preconditions {
    public static volatile Handler mainHandler;
    public static final float[] lookupTable = new float[91];

    /**
     * The key is checked first, so a null key is reported even when the value is also null.
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            ThrowHelper.throwMessage(Strings.concatObject(value, "null key in entry: null="));
            return;
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(new StringBuilder(name).append(" cannot be negative but was: ").append(value).toString());
        }
    }

    /**
     * Only the first count elements are scanned; the first null found is reported by its index,
     * and the rest go unchecked.
     */
    public static void checkNotNullElements(int count, Object[] elements) {
        for (int index = 0; index < count; index++) {
            if (elements[index] == null) {
                ThrowHelper.throwMessage(StringBuilderExt.concatWithInt(index, "at index "));
                return;
            }
        }
    }

    /**
     * Signed bytes from -128 to -65 (0x80 to 0xBF) give false; all other bytes give true.
     */
    public static boolean isNotTrailingByte(byte b) {
        return b > -65;
    }
}

/*
 * Growable float buffer: b ensures capacity, a returns a copy trimmed to size, and d reports size.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayBuilder extends ae5 {

    public float[] values;

    public int size;

    @Override
    public final Object a() {
        return Arrays.copyOf(values, size);
    }

    @Override
    public final void b(int min) {
        final float[] array = values;
        if (array.length < min) {
            // Grows to at least double the length: length 4 with min 5 gives 8.
            int length = array.length << 1;
            if (min < length) {
                min = length;
            }
            values = Arrays.copyOf(array, min);
        }
    }

    @Override
    public final int d() {
        return size;
    }

}

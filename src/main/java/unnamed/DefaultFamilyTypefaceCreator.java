/*
 * Builds Typeface instances through the hidden Typeface.createFromFamiliesWithDefault factory,
 * reached by reflection. findCreateMethod resolves the method for a given family class, and
 * createTypeface wraps one family object in a one-element array of the stored familyType and
 * invokes the stored method statically.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DefaultFamilyTypefaceCreator extends TypefaceCreator {

    // looks up the hidden Typeface factory taking a family array, a fallback name and two ints
    @Override
    public final Method findCreateMethod(Class clazz) throws NoSuchMethodException {
        Class<?>[] clsArr = new Class[4];
        clsArr[2] = Integer.TYPE;
        clsArr[3] = Integer.TYPE;
        // The first parameter type is the array class of clazz, taken from a throwaway one-element
        // array.
        clsArr[0] = Array.newInstance(clazz, 1).getClass();
        clsArr[1] = String.class;
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", clsArr);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }

    @Override
    public final Typeface createTypeface(Object families) {
        try {
            // Both int arguments are -1, and "sans-serif" is the fallback family name.
            Integer negativeOne = -1;
            Object[] args = new Object[]{Array.newInstance(this.familyType, 1), "sans-serif", negativeOne, negativeOne};
            Array.set(args[0], 0, families);
            return (Typeface) this.createMethod.invoke(null, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}

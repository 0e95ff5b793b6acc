/*
 * Holds a zero constant, and loading the class calls getClassLoader once.
 */
package unnamed;

public abstract class ClassLoaderHolder {
    public static final int defaultValue;
    static
    {
        defaultValue = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}

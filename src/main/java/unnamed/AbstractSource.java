/*
 * Abstract base whose subclasses must write themselves to an lb0 sink and report a length; type
 * and isMarked have defaults.
 */
package unnamed;

public abstract class AbstractSource {
    public static final int VALUE;

    static {
        VALUE = 0;
        // forces initialization of the companion
        uc0.Z.getClass();
    }

    public abstract void writeTo(lb0 sink);

    public abstract long length();

    public dc4 type() {
        return oq2.d;
    }

    public boolean isMarked() {
        return false;
    }

}

/*
 * Abstract base with a no-op execute() and two shared NoOpSubclass instances.
 */
package unnamed;

public abstract class NoOpHolder {

    public static final NoOpSubclass noOpFirst = new NoOpSubclass();
    public static final NoOpSubclass noOpSecond = new NoOpSubclass();

    public void execute() {
    }
}

/*
 * Abstract base whose only constructor calls the cs3 superclass constructor with two null
 * arguments.
 */
package unnamed;

public abstract class ComponentBase extends cs3 implements y11 {
    protected ComponentBase() {
        super(null, null);
    }
}

/*
 * Abstract base that joins three interfaces; subclasses supply the work in perform().
 */
package unnamed;

public abstract class ActionHandlerBase implements ResourceSource, ActionTarget, ActionNode {

    public abstract void perform();
}

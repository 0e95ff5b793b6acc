/*
 * Declares a five-argument function type over plain objects that returns an object.
 */
package unnamed;

public interface ActionHandler extends LambdaFunction {
    Object invoke(Object any, Object any2, Object any3, Object any4, Object any5);
}

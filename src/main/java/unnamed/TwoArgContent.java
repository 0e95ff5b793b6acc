/*
 * Callable taking two arguments, used here for password-change handlers and focus effects.
 */
package unnamed;

public interface TwoArgContent extends Invokable {
   Object invoke(Object first, Object second);
}

/*
 * Declares a single function from one Object input to one Object result.
 */
package unnamed;

public interface Mapper {
   Object apply(Object input);
}

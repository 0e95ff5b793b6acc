/*
 * A callback that receives a Source and a Target in a single call.
 */
package unnamed;

public interface Visitor {

    void accept(Source first, Target second);
}

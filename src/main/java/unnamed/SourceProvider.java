/*
 * Interface for objects that supply an er3 through source().
 */
package unnamed;

public interface SourceProvider {
    er3 source();
}

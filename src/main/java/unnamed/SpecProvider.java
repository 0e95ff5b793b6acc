/*
 * Single-method interface for anything that builds a QueryParams on demand through createSpec.
 */
package unnamed;

public interface SpecProvider {
    QueryParams createSpec();
}

/*
 * Declares a single-method mapping from TransformInput to TransformResult.
 */
package unnamed;

public interface Transformer {
    TransformResult transform(TransformInput input);
}

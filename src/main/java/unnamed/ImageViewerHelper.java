/*
 * Empty abstract subclass adding nothing beyond ImageViewerScreenKt's members.
 */
package unnamed;

public abstract class ImageViewerHelper extends ImageViewerScreenKt {
}

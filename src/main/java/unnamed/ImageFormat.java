/*
 * Lists five image format kinds, whose ordinals follow declaration order.
 */
package unnamed;

public enum ImageFormat {
    PRIV,
    YUV,
    JPEG,
    JPEG_R,
    RAW
}

/*
 * Exposes the default elevation, taken from DimenDefaults at class initialization.
 */
package unnamed;

public abstract class Dimens {
	public static final float DefaultElevation = DimenDefaults.ELEVATION;
}

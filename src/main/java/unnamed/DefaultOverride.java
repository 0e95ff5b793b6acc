/*
 * Provides one shared instance that adds nothing to OverrideBase.
 */
package unnamed;

public final class DefaultOverride extends OverrideBase {
	public static final DefaultOverride INSTANCE = new DefaultOverride();
}

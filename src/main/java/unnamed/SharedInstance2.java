/*
 * Single shared PaintStyle instance exposed through INSTANCE, with no fields.
 */
package unnamed;

public final class SharedInstance2 extends PaintStyle {
    public static final SharedInstance2 INSTANCE = new SharedInstance2();
}

/*
 * Five distinct variant instances with no fields, told apart only by object identity.
 */
package unnamed;

public final class Variant extends VariantType {
    public static final Variant primary = new Variant();
    public static final Variant secondary = new Variant();
    public static final Variant tertiary = new Variant();
    public static final Variant quaternary = new Variant();
    public static final Variant quinary = new Variant();
}

/*
 * Defines twelve FieldKind constants, each a distinct instance of this Action subclass. They are
 * created once, in order A through L, when the class is first initialized. FieldKind declares no
 * instance fields of its own.
 */
package unnamed;

public final class FieldKind extends Action {
    public static final FieldKind KIND_A;
    public static final FieldKind KIND_B;
    public static final FieldKind KIND_C;
    public static final FieldKind KIND_D;
    public static final FieldKind KIND_E;
    public static final FieldKind KIND_F;
    public static final FieldKind KIND_G;
    public static final FieldKind KIND_H;
    public static final FieldKind KIND_I;
    public static final FieldKind KIND_J;
    public static final FieldKind KIND_K;
    public static final FieldKind KIND_L;

    static {
        KIND_A = new FieldKind();
        KIND_B = new FieldKind();
        KIND_C = new FieldKind();
        KIND_D = new FieldKind();
        KIND_E = new FieldKind();
        KIND_F = new FieldKind();
        KIND_G = new FieldKind();
        KIND_H = new FieldKind();
        KIND_I = new FieldKind();
        KIND_J = new FieldKind();
        KIND_K = new FieldKind();
        KIND_L = new FieldKind();
    }
}

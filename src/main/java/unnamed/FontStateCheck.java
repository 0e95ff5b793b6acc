/*
 * Callback that checks the A0 field of a13. The kind 0 branch and the default branch both throw
 * the lx2.b exception with the same message when A0 is null, and otherwise return b67.a.
 */
package unnamed;

public final class FontStateCheck implements Callback {
    public final byte kind;
    public final a13 state;

    public FontStateCheck(a13 state, byte b) {
        this.kind = b;
        this.state = state;
    }

    @Override
    public final Object a() {
        b67 u = b67.a;
        a13 state = this.state;
        switch (this.kind) {
            case 0:
                if (state.A0 == null) {
                    throw lx2.b("Font resolution state is not set.");
                }
                return u;
            default:
                if (state.A0 == null) {
                    throw lx2.b("Font resolution state is not set.");
                }
                return u;
        }
    }
}

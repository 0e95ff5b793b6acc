/*
 * Insets whose four sides are all zero: every side query returns density.m0(0.0F), equals accepts
 * another ZeroInsets after four t12.b checks on 0.0F, and hashCode is the constant 0.
 */
package unnamed;

public final class ZeroInsets implements nj7 {
    @Override
    public final int a(ex1 density) {
        return density.m0(0.0F);
    }

    @Override
    public final int b(ex1 density, nk3 layoutDirection) {
        // layoutDirection is not read, so both directions give the same value.
        return density.m0(0.0F);
    }

    @Override
    public final int c(ex1 density) {
        return density.m0(0.0F);
    }

    @Override
    public final int d(ex1 density, nk3 layoutDirection) {
        return density.m0(0.0F);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj
                || obj instanceof ZeroInsets && t12.b(0.0F, 0.0F) && t12.b(0.0F, 0.0F) && t12.b(0.0F, 0.0F) && t12.b(0.0F, 0.0F);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        String left = t12.c(0.0F);
        String top = t12.c(0.0F);
        String right = t12.c(0.0F);
        String bottom = t12.c(0.0F);
        // Reports the sides in left, top, right, bottom order, each formatted by t12.c.
        return xi0.s(sd1.s("Insets(left=", left, ", top=", top, ", right="), right, ", bottom=", bottom, ")");
    }
}

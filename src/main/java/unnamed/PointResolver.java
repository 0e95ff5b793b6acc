/*
 * Callback mapping a PointSource and an int to an android PointF.
 */
package unnamed;

import android.graphics.PointF;

public interface PointResolver
{
    PointF resolvePoint(final PointSource p0, final int p1);
}

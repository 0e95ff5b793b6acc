/*
 * Measure policy that answers intrinsic-size queries by running its own measure on a wrapped
 * measurable. Each default method wraps the measurable in a yt1 tagged Min or Max and Width or
 * Height, builds constraints from the one dimension it is given, and measures inside a ge3 scope
 * carrying the caller's layout direction. Height queries read a() from the result and width
 * queries read c(), so all four intrinsics follow measure's behaviour unless they are overridden.
 */
package unnamed;

public interface IntrinsicMeasurePolicy extends kw1 {
    wb4 measure(xb4 measureScope, rb4 measurable, long constraints);

    default int maxIntrinsicHeight(f64 intrinsicScope, rb4 measurable, int width) {
        dp4 dp4Var = dp4.Height;
        cp4 cp4Var = cp4.Max;
        yt1 intrinsicMeasurable = new yt1(measurable, cp4Var, dp4Var, (byte) 2);
        // Only the given width reaches the constraints; the height is whatever measure reports
        // back.
        long j = ta1.b(0, width, 0, 0, 13);
        nk3 layoutDirection = intrinsicScope.getLayoutDirection();
        return measure(new ge3(intrinsicScope, layoutDirection), intrinsicMeasurable, j).a();
    }

    default int minIntrinsicHeight(f64 intrinsicScope, rb4 measurable, int width) {
        dp4 dp4Var = dp4.Height;
        cp4 cp4Var = cp4.Min;
        yt1 intrinsicMeasurable = new yt1(measurable, cp4Var, dp4Var, (byte) 2);
        long j = ta1.b(0, width, 0, 0, 13);
        nk3 layoutDirection = intrinsicScope.getLayoutDirection();
        return measure(new ge3(intrinsicScope, layoutDirection), intrinsicMeasurable, j).a();
    }

    default int maxIntrinsicWidth(f64 intrinsicScope, rb4 measurable, int height) {
        dp4 dp4Var = dp4.Width;
        cp4 cp4Var = cp4.Max;
        yt1 intrinsicMeasurable = new yt1(measurable, cp4Var, dp4Var, (byte) 2);
        long j = ta1.b(0, 0, 0, height, 7);
        nk3 layoutDirection = intrinsicScope.getLayoutDirection();
        return measure(new ge3(intrinsicScope, layoutDirection), intrinsicMeasurable, j).c();
    }

    default int minIntrinsicWidth(f64 intrinsicScope, rb4 measurable, int height) {
        dp4 dp4Var = dp4.Width;
        cp4 cp4Var = cp4.Min;
        yt1 intrinsicMeasurable = new yt1(measurable, cp4Var, dp4Var, (byte) 2);
        long j = ta1.b(0, 0, 0, height, 7);
        nk3 layoutDirection = intrinsicScope.getLayoutDirection();
        return measure(new ge3(intrinsicScope, layoutDirection), intrinsicMeasurable, j).c();
    }
}

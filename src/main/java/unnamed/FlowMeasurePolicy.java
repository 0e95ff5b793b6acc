/*
 * Measures children in wrapping rows. Each child is measured with the incoming constraints and
 * added to the current row while it fits within the width bound; flushLine closes the row once the
 * next child would overflow it. flushLine records each closed row with its height and top offset.
 * It also updates the running total height and the widest row, which it shares with d through
 * mutable ao5 holders. The collected rows and offsets then go to FlowPlacement, which places them
 * inside the reported size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FlowMeasurePolicy implements vb4 {
    public final float horizontalSpacing;
    public final float verticalSpacing;

    public FlowMeasurePolicy(float horizontalSpacing, float verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    // Closes the current line: stores it with its height and y offset, then resets the per-line counters.
    public static final void flushLine(ArrayList<List<c95>> lines, ao5 totalHeight, xb4 scope, float spacing, ArrayList<c95> currentLine, ArrayList<Integer> lineHeights, ao5 lineHeight, ArrayList<Integer> linePositions, ao5 maxWidth, ao5 lineWidth) {
        if (!lines.isEmpty()) {
            // Vertical spacing, converted through scope.m0, goes before every row except the
            // first.
            totalHeight.e += scope.m0(spacing);
        }
        lines.add(0, j21.c0(currentLine));
        lineHeights.add(Integer.valueOf(lineHeight.e));
        // The offset is taken before this row's height is added, so it marks the row's top:
        // heights 20 and 30 with spacing 8 give offsets 0 and 28 and a total of 58.
        linePositions.add(Integer.valueOf(totalHeight.e));
        totalHeight.e = lineHeight.e + totalHeight.e;
        maxWidth.e = Math.max(maxWidth.e, lineWidth.e);
        currentLine.clear();
        lineWidth.e = 0;
        lineHeight.e = 0;
    }

    @Override
    public final wb4 d(xb4 scope, List<? extends rb4> measurables, long constraints) {
        ArrayList<List<c95>> lines = new ArrayList<>();
        ArrayList<Integer> lineHeights = new ArrayList<>();
        ArrayList<Integer> linePositions = new ArrayList<>();
        ao5 maxWidth = new ao5();
        ao5 totalHeight = new ao5();
        ArrayList<c95> currentLine = new ArrayList<>();
        ao5 lineWidth = new ao5();
        ao5 lineHeight = new ao5();
        int size = measurables.size();
        for (int i = 0; i < size; i++) {
            rb4 measurable = measurables.get(i);
            c95 placeable = measurable.v(constraints);
            // Wrap to a new line when the next item no longer fits the maximum width.
            if (!currentLine.isEmpty() && lineWidth.e + scope.m0(this.horizontalSpacing) + placeable.e > sa1.h(constraints)) {
                flushLine(lines, totalHeight, scope, this.verticalSpacing, currentLine, lineHeights, lineHeight, linePositions, maxWidth, lineWidth);
            }
            if (!currentLine.isEmpty()) {
                lineWidth.e += scope.m0(this.horizontalSpacing);
            }
            currentLine.add(placeable);
            lineWidth.e += placeable.e;
            lineHeight.e = Math.max(lineHeight.e, placeable.X);
        }
        if (!currentLine.isEmpty()) {
            flushLine(lines, totalHeight, scope, this.verticalSpacing, currentLine, lineHeights, lineHeight, linePositions, maxWidth, lineWidth);
        }
        // Reported width is the widest row, raised to sa1.j(constraints) if that is larger; height
        // is handled the same way with sa1.i.
        int width = Math.max(maxWidth.e, sa1.j(constraints));
        return scope.D(width, Math.max(totalHeight.e, sa1.i(constraints)), a82.e, new FlowPlacement(lines, scope, this.horizontalSpacing, width, linePositions));
    }
}

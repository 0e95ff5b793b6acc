/*
 * Measures and places a top app bar built from three children tagged by layoutId as
 * navigationIcon, actionIcons and title. measure finds them in that order with nested searches and
 * gives the title only the width the two icon groups leave. It derives the bar height from a
 * minimum spacing, the title height and an offset read from heightProvider, then passes everything
 * to TopAppBarPlacement. The intrinsic queries use simpler rules: heights take the tallest child
 * with the same minimum, and widths sum every child.
 */
package unnamed;

import java.util.List;

public final class TopAppBarMeasurePolicy implements MeasurePolicy {

    /**
     * heightProvider supplies a pixel offset that is added to the bar height on each measure; NaN
     * counts as 0.
     */
    public final FloatProvider heightProvider;
    public final float minTitleSpacing;

    public TopAppBarMeasurePolicy(FloatProvider heightProvider, float minTitleSpacing) {
        this.heightProvider   = heightProvider;
        this.minTitleSpacing = minTitleSpacing;
    }

    @Override
    public final MeasureResult measure(MeasureScope jb, List list, long j) {
        int size = list.size();
        int layoutHeight = 0;
        for (int navigationIndex = 0; navigationIndex < size; navigationIndex++) {
            Measurable navigationIconMeasurable = (Measurable) list.get(navigationIndex);
            // Each search takes the first child carrying the id. When any of the three ids is
            // missing, Errors.noSuchElement is called with the standard collection message.
            if (Intrinsics.areEqual(LayoutIds.layoutId(navigationIconMeasurable), "navigationIcon")) {
                Placeable navigationIcon = navigationIconMeasurable.measure(Constraints.copy(j, 0, 0, 0, 0, 14));
                int actionCount = list.size();
                for (int actionIndex = 0; actionIndex < actionCount; actionIndex++) {
                    Measurable actionIconsMeasurable = (Measurable) list.get(actionIndex);
                    if (Intrinsics.areEqual(LayoutIds.layoutId(actionIconsMeasurable), "actionIcons")) {
                        Placeable actionIcons = actionIconsMeasurable.measure(Constraints.copy(j, 0, 0, 0, 0, 14));
                        int titleMaxWidth;
                        // An unbounded max width passes through unchanged. Otherwise the title
                        // gets what the icons leave, floored at 0: maxWidth 400 with icons 48 and
                        // 96 wide gives 256, while icons 250 and 200 wide give 0 instead of -50.
                        if (Constraints.maxWidth(j) == Integer.MAX_VALUE) {
                            titleMaxWidth = Constraints.maxWidth(j);
                        } else {
                            titleMaxWidth = Constraints.maxWidth(j) - navigationIcon.width - actionIcons.width;
                            if (titleMaxWidth < 0) {
                                titleMaxWidth = 0;
                            }
                        }
                        int titleCount = list.size();
                        for (int titleIndex = 0; titleIndex < titleCount; titleIndex++) {
                            Measurable titleMeasurable = (Measurable) list.get(titleIndex);
                            if (Intrinsics.areEqual(LayoutIds.layoutId(titleMeasurable), "title")) {
                                Placeable title = titleMeasurable.measure(Constraints.copy(j, 0, titleMaxWidth, 0, 0, 12));
                                AlignmentLine baseline = Baselines.LAST;
                                // Integer.MIN_VALUE marks a missing baseline, which is reported as
                                // 0.
                                int titleBaseline = title.get(baseline) != Integer.MIN_VALUE ? title.get(baseline) : 0;
                                float heightPx = this.heightProvider.getValue();
                                int heightOffset = Float.isNaN(heightPx) ? 0 : Helpers.roundToInt(heightPx);
                                // The content height is at least minTitleSpacing in pixels and at
                                // least the title's height.
                                int maxHeight = Math.max(jb.roundToPx(this.minTitleSpacing), title.height);
                                // With an unbounded max height the offset is ignored. Otherwise it
                                // is added, and a negative sum leaves the height at its initial 0:
                                // 64 with offset -20 gives 44, and with offset -80 gives 0.
                                if (Constraints.maxHeight(j) == Integer.MAX_VALUE) {
                                    layoutHeight = maxHeight;
                                } else {
                                    int offsetHeight = heightOffset + maxHeight;
                                    if (offsetHeight >= 0) {
                                        layoutHeight = offsetHeight;
                                    }
                                }
                                // The bar always takes the incoming max width, whatever the
                                // children measured.
                                int width = Constraints.maxWidth(j);
                                TopAppBarPlacement placement = new TopAppBarPlacement(navigationIcon, layoutHeight, title, actionIcons, j, jb, this, titleBaseline, maxHeight);
                                return jb.layout(width, layoutHeight, EmptyMaps.INSTANCE, placement);
                            }
                        }
                        Errors.noSuchElement("Collection contains no element matching the predicate.");
                        Assertions.unreachable();
                        return null;
                    }
                }
                Errors.noSuchElement("Collection contains no element matching the predicate.");
                Assertions.unreachable();
                return null;
            }
        }
        Errors.noSuchElement("Collection contains no element matching the predicate.");
        Assertions.unreachable();
        return null;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope rd, List list, int i) {
        // Returns the larger of minTitleSpacing in pixels and the tallest child's min intrinsic
        // height. An empty child list counts as 0, so the spacing alone is returned.
        int min = rd.roundToPx(this.minTitleSpacing);
        boolean empty = list.isEmpty();
        int fallback = 0;
        Integer largest;
        if (empty) {
            largest = null;
        } else {
            largest = ((Measurable) list.get(0)).minIntrinsicHeight(i);
            int lastIndex = list.size() - 1;
            int i2 = 1;
            if (1 <= lastIndex) {
                while (true) {
                    Integer candidate = ((Measurable) list.get(i2)).minIntrinsicHeight(i);
                    if (candidate.compareTo(largest) > 0) {
                        largest = candidate;
                    }
                    if (i2 == lastIndex) {
                        break;
                    }
                    i2++;
                }
            }
        }
        return Math.max(min, largest != null ? largest.intValue() : fallback);
    }
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope rd, List list, int i) {
        // Same rule as minIntrinsicHeight, using each child's max intrinsic height.
        int min = rd.roundToPx(this.minTitleSpacing);
        boolean empty = list.isEmpty();
        int fallback = 0;
        Integer largest;
        if (empty) {
            largest = null;
        } else {
            largest = ((Measurable) list.get(0)).maxIntrinsicHeight(i);
            int lastIndex = list.size() - 1;
            int i2 = 1;
            if (1 <= lastIndex) {
                while (true) {
                    Integer candidate = ((Measurable) list.get(i2)).maxIntrinsicHeight(i);
                    if (candidate.compareTo(largest) > 0) {
                        largest = candidate;
                    }
                    if (i2 == lastIndex) {
                        break;
                    }
                    i2++;
                }
            }
        }
        return Math.max(min, largest != null ? largest.intValue() : fallback);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope rd, List list, int i) {
        // Min intrinsic width is the plain sum of all children's widths, with no spacing added,
        // and 0 for no children.
        int size = list.size();
        int sum = 0;
        for (int index = 0; index < size; index++) {
            Measurable measurable = (Measurable) list.get(index);
            sum += measurable.minIntrinsicWidth(i);
        }
        return sum;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope rd, List list, int i) {
        // Max intrinsic width likewise sums every child's max intrinsic width.
        int size = list.size();
        int sum = 0;
        for (int index = 0; index < size; index++) {
            Measurable measurable = (Measurable) list.get(index);
            sum += measurable.maxIntrinsicWidth(i);
        }
        return sum;
    }
    
}

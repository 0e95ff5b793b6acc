/*
 * Measures one child for a scroll container along an axis chosen by isVertical, then clamps the
 * child's size to the incoming maxima. The amount the child sticks out becomes the ScrollState
 * maximum offset, and the current offset is pulled back within that maximum. It also records a
 * clamped size and a full size before laying out a ScrollMeasureContent placer. Intrinsic queries
 * pass the given size through only when isVertical selects that direction and pass
 * Integer.MAX_VALUE otherwise. Semantics expose two ScrollValueProvider objects under a vertical
 * or horizontal scroll key.
 */
package unnamed;

public final class FocusableMeasureNode extends FocusableView implements IntrinsicMeasurePolicy, SemanticsModifier {

    public ScrollState state;

    public boolean isVertical;

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int height) {
        int n;
        if(!this.isVertical) {
            n = Integer.MAX_VALUE;
        }
        else {
            n = height;
        }
        return measurable.maxIntrinsicHeight(n);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measureable, long constraints) {
        ConstraintChecks.check(constraints, this.isVertical ? Orientation.Vertical : Orientation.Horizontal);
        int maxWidth;
        if(this.isVertical) {
            maxWidth = Integer.MAX_VALUE;
        }
        else {
            maxWidth = Constraints.maxWidth(constraints);
        }
        // Exactly one of the two maxima given to Constraints.restrict is Integer.MAX_VALUE, chosen
        // by isVertical, so the child may measure larger than the incoming bounds in that
        // direction.
        Placeable prepared = measureable.measure(Constraints.restrict(constraints, 0, this.isVertical ? Constraints.maxHeight(constraints) : Integer.MAX_VALUE, 0, maxWidth, 5));
        int height = prepared.height;
        // The laid-out size never exceeds the incoming maxima, even when the child measured
        // larger.
        int maxHeight = Constraints.maxHeight(constraints);
        if(height > maxHeight) {
            height = maxHeight;
        }
        int width = prepared.width;
        int maxWidth2 = Constraints.maxWidth(constraints);
        if(width > maxWidth2) {
            width = maxWidth2;
        }
        // The overflow is the measured size minus the clamped size. For example, a child 500 wide
        // against a max width of 300 gives 200, and a child that fits gives 0. isVertical keeps
        // the width difference; otherwise the height difference replaces it.
        int widthDiff = prepared.width - width;
        int heightDiff = prepared.height - height;
        if(!this.isVertical) {
            widthDiff = heightDiff;
        }
        ScrollState scrollState = this.state;
        AnimatedValue maxOffset = scrollState.maxOffset;
        AnimatedValue offset = scrollState.offset;
        // The maximum is set before the clamp below, and the clamp compares against the same
        // overflow value.
        maxOffset.set(widthDiff);
        // Clamp the current offset to the new maximum inside a nested snapshot
        final Snapshot snapshot = SessionSnapshotUtils.currentSnapshot();
        Transform readObserver = null;
        if(snapshot != null) {
            // Saves the outer snapshot's read observer so restoreSnapshot can put it back after
            // the nested snapshot.
            readObserver = snapshot.getState();
        }
        final Snapshot nestedSnapshot = SessionSnapshotUtils.takeNestedSnapshot(snapshot);
        try {
            // If the content shrank, an offset of 350 with a new overflow of 200 drops to 200;
            // smaller offsets are kept. The finally block restores the snapshot even if this
            // throws.
            if(offset.get() > widthDiff) {
                offset.set(widthDiff);
            }
        }
        finally {
            SessionSnapshotUtils.restoreSnapshot(snapshot, nestedSnapshot, readObserver);
        }
        ScrollState scrollState1 = this.state;
        int leadingPadding;
        // leadingPadding gets a clamped dimension and trailingPadding the child's full measured
        // dimension, both picked by isVertical.
        if(this.isVertical) {
            leadingPadding = width;
        }
        else {
            leadingPadding = height;
        }
        scrollState1.leadingPadding.set(leadingPadding);
        ScrollState scrollState2 = this.state;
        int trailingPadding;
        if(this.isVertical) {
            trailingPadding = prepared.width;
        }
        else {
            trailingPadding = prepared.height;
        }
        scrollState2.trailingPadding.set(trailingPadding);
        // Every measure pass resets the scrolling flag to false.
        this.state.scrolling.setValue(Boolean.FALSE);
        // The layout uses the clamped values and no alignment lines. Placement goes to
        // ScrollMeasureContent, which receives the overflow, this node and the measured child.
        return measureScope.layout(height, width, EmptyMap.EMPTY, new ScrollMeasureContent((byte)1, widthDiff, this, prepared));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int height) {
        int n;
        if(!this.isVertical) {
            n = Integer.MAX_VALUE;
        }
        else {
            n = height;
        }
        return measurable.minIntrinsicHeight(n);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
        int n;
        if(this.isVertical) {
            n = Integer.MAX_VALUE;
        }
        else {
            n = height;
        }
        return measurable.maxIntrinsicWidth(n);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
        int n;
        if(this.isVertical) {
            n = Integer.MAX_VALUE;
        }
        else {
            n = height;
        }
        return measurable.minIntrinsicWidth(n);
    }

    @Override
    public final void applySemantics(SemanticsScope scope) {
        SemanticsHelper.prepare(scope);
        // Both providers wrap this node and differ only in their byte tag.
        final ScrollAxisInfo axisInfo = new ScrollAxisInfo(new ScrollValueProvider(this, (byte) 0), new ScrollValueProvider(this, (byte) 1));
        // The vertical case sets its key directly on the scope. The horizontal case goes through
        // SemanticsHelper.setHorizontalScroll instead.
        if(this.isVertical) {
            final SemanticsPropertyKey key = SemanticsProperties.VERTICAL_SCROLL;
            scope.set(key, axisInfo);
            return;
        }
        SemanticsHelper.setHorizontalScroll(scope, axisInfo);
    }
}

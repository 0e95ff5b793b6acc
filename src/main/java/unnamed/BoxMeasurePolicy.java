/*
 * Measures a box's children and sizes the box around them. Each child is measured with the
 * incoming constraints, or with a masked copy when propagateMinConstraints is false. The box takes
 * the largest child width and height, but never less than the constraint minimums. An empty list
 * gives a box of exactly the minimum size, one child takes a path without an array, and several
 * children are collected into an array. Every path calls receiver.layout with an empty
 * alignment-line map and a placement object that positions the children afterwards.
 */
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements MeasureStrategy {
    public final BoxAlignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public final MeasureOutcome measure(MeasureContext receiver, List measurables, long constraints) {
        boolean empty = measurables.isEmpty();
        EmptyMapSingleton noAlignmentLines = EmptyMapSingleton.INSTANCE;
        if (empty) {
            // With no children there is nothing to place, so the box is exactly the minimum width
            // and height and the placement lambda gets no placeables.
            return receiver.layout(ConstraintValues.minWidth(constraints), ConstraintValues.minHeight(constraints), noAlignmentLines, new PlacementLambda((byte) 2));
        }
        long childConstraints;
        if (propagateMinConstraints) {
            childConstraints = constraints;
        } else {
            // The mask 0x1fffffffc covers bits 2 through 32 of the packed constraints, so those
            // bits are zeroed for the children and all other bits pass through unchanged.
            childConstraints = constraints & ~0x1fffffffcL;
        }
        int size = measurables.size();
        int i = 0;
        // A single child skips the array and holder allocation: for example, a minimum width of
        // 100 and a child 60 wide give a box 100 wide.
        if (size == 1) {
            MeasurableItem measurable = (MeasurableItem) measurables.get(0);
            measurable.parentData();
            PlacedItem placeable = measurable.measure(childConstraints);
            // The box size uses the parent's own constraints, not childConstraints, so the
            // minimums still apply here even when the children did not receive them.
            int width = Math.max(ConstraintValues.minWidth(constraints), placeable.width);
            int height = Math.max(ConstraintValues.minHeight(constraints), placeable.height);
            return receiver.layout(width, height, noAlignmentLines, new SinglePlacement(placeable, measurable, receiver, width, height, this));
        }
        // The placeables are stored by index so that MultiPlacement can pair each one with the
        // measurable at the same position.
        PlacedItem[] placeables = new PlacedItem[measurables.size()];
        // The width and height sit in mutable holders so the same objects can be handed to
        // MultiPlacement after the loop has updated them.
        IntHolder boxWidth = new IntHolder();
        boxWidth.value = ConstraintValues.minWidth(constraints);
        IntHolder boxHeight = new IntHolder();
        boxHeight.value = ConstraintValues.minHeight(constraints);
        int count = measurables.size();
        for (; i < count; i++) {
            MeasurableItem measurable = (MeasurableItem) measurables.get(i);
            measurable.parentData();
            PlacedItem placeable = measurable.measure(childConstraints);
            placeables[i] = placeable;
            // The running maximum starts at the minimum constraint, so children 40 and 70 wide
            // under a minimum of 50 give 70.
            boxWidth.value = Math.max(boxWidth.value, placeable.width);
            boxHeight.value = Math.max(boxHeight.value, placeable.height);
        }
        return receiver.layout(boxWidth.value, boxHeight.value, noAlignmentLines, new MultiPlacement(placeables, measurables, receiver, boxWidth, boxHeight, this));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BoxMeasurePolicy) {
                BoxMeasurePolicy policy = (BoxMeasurePolicy) other;
                // Two policies are equal when their alignments are equal and their
                // propagateMinConstraints flags match.
                if (Equality.areEqual(alignment, policy.alignment) && propagateMinConstraints == policy.propagateMinConstraints) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the usual 31-multiplier combination of alignment and the flag, consistent
        // with equals.
        int hash = alignment.hashCode() * 31;
        return Boolean.hashCode(propagateMinConstraints) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BoxMeasurePolicy(alignment=");
        builder.append(alignment);
        builder.append(", propagateMinConstraints=");
        builder.append(propagateMinConstraints);
        builder.append(')');
        return builder.toString();
    }
}

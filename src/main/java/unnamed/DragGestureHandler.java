/*
 * Drag listener that moves a text field's cursor handle. onDragStart anchors the drag at the
 * handle's layout position and marks the cursor handle as dragged. onDrag adds up the deltas, maps
 * the new point to a character offset and, when that collapsed selection differs from the current
 * one, performs feedback and reports a new value. onDragEnd and onDragCancel clear the dragged
 * handle and position. Steps that need layout are skipped while the field state or its layout is
 * null.
 */
package unnamed;

public final class DragGestureHandler implements DragListener {
    public final FieldSelectionController owner;

    public DragGestureHandler(FieldSelectionController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDragStart(long offset, ThrowHelper helper) {
        FieldSelectionController selection = this.owner;
        long adjusted = SelectionHandles.adjustOffset(selection.handlePosition(true));
        TextFieldStateHolder textLayoutResult = selection.fieldState;
        if (textLayoutResult != null) {
            LayoutResult textLayoutValue = textLayoutResult.layoutResult();
            if (textLayoutValue != null) {
                long initialPosition = textLayoutValue.positionToOffset(adjusted);
                selection.dragBeginPosition = initialPosition;
                selection.setCurrentDragPosition(new PointOffset(initialPosition));
                // Resetting the total makes onDrag positions relative to this start; without it a
                // new drag would carry over the previous drag's distance.
                selection.dragTotalDistance = 0L;
                selection.setDraggingHandle(HandleType.Cursor);
                selection.updateToolbar(false);
            }
        }
    }

    @Override
    public final void onDragEnd() {
        FieldSelectionController selection = this.owner;
        selection.setDraggingHandle(null);
        selection.setCurrentDragPosition(null);
    }

    @Override
    public final void onDragCancel() {
        FieldSelectionController selection = this.owner;
        selection.setDraggingHandle(null);
        selection.setCurrentDragPosition(null);
    }

    @Override
    public final void onDragStop() {
    }

    @Override
    public final void onDrag(long delta) {
        FieldSelectionController selection = this.owner;
        // The distance is added even when no layout is available, so later events still land at
        // the start plus everything dragged so far.
        selection.dragTotalDistance = PointOffset.plus(selection.dragTotalDistance, delta);
        TextFieldStateHolder textLayoutResult = selection.fieldState;
        if (textLayoutResult != null) {
            LayoutResult textLayoutValue = textLayoutResult.layoutResult();
            if (textLayoutValue != null) {
                long rawOffset = PointOffset.plus(selection.dragBeginPosition, selection.dragTotalDistance);
                selection.setCurrentDragPosition(new PointOffset(rawOffset));
                TextLayoutHelper helper = selection.offsetMapping;
                PointOffset currentOffset = selection.currentDragPosition();
                currentOffset.getClass();
                // The point becomes a layout offset, which offsetMapping then maps back to an
                // offset in the original text.
                int hit = helper.toOriginal(textLayoutValue.offsetForPosition(true, currentOffset.packed));
                // Packing the same index twice gives a collapsed range: hit 5 yields 5..5, a plain
                // cursor position.
                long packed = Packing.packInts(hit, hit);
                if (!SelectionRange.equalsPacked(packed, selection.currentValue().selection)) {
                    TextFieldStateHolder state = selection.fieldState;
                    // Feedback type 9 runs when there is no field state or when its
                    // feedbackEnabled value is true, and only if a feedback performer is set.
                    if (state == null || (Boolean) state.feedbackEnabled.getValue()) {
                        FeedbackPerformer feedback = selection.hapticFeedback;
                        if (feedback != null) {
                            ((PlatformFeedback) feedback).perform(9);
                        }
                    }
                    selection.onValueChange.invoke(FieldSelectionController.createValue(selection.currentValue().text, packed));
                    // Records the range just reported as the previous selection.
                    selection.previousSelection = new SelectionRange(packed);
                }
            }
        }
    }

    @Override
    public final void onCancel() {
    }
}

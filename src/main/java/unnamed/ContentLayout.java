/*
 * A measured layout result that forwards size, alignment lines, placement and the other
 * MeasureResult queries to the wrapped measureResult. It also carries the placed child, header and
 * footer items plus the offsets used to move them. scrollBy tries to apply a small delta by moving
 * every item in place and returning a new instance with an updated fraction and offset. It returns
 * null when the delta falls outside what the current placement covers. The short constructor
 * builds an empty horizontal instance with no items.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ContentLayout implements MeasureResult {
    public final CoroutineScope spacing;
    public final Converters density;
    public final List footers;
    public final int beforeSpace;
    public final LayoutContext layoutInfo;
    public final ItemPlacement endItem;
    public final int count;
    public final float fraction;
    public final boolean isVertical;
    public final MeasureResult measureResult;
    public final int length;
    public final List children;
    public final int scrollOffset;
    public final int startIndex;
    public final List headers;
    public final boolean overscroll;
    public final long viewport;
    public final ItemPlacement startItem;
    public final int afterSpace;
    public final int extra;
    public final Orientation alignment;

    @Override
    public final int getHeight() {
        return this.measureResult.getHeight();
    }

    @Override
    public final Map getAlignmentLines() {
        return this.measureResult.getAlignmentLines();
    }

    @Override
    public final int getWidth() {
        return this.measureResult.getWidth();
    }

    @Override
    public final void placeChildren() {
        this.measureResult.placeChildren();
    }

    @Override
    public final Transform getMeasureInput() {
        return this.measureResult.getMeasureInput();
    }

    @Override
    public final TwoArgContent getModifierChain() {
        return this.measureResult.getModifierChain();
    }

    @Override
    public final Transform getLayoutDirection() {
        return this.measureResult.getLayoutDirection();
    }

    public ContentLayout(List<ItemPlacement> list, int i, int i2, int i3, Orientation alignment, int i4, int i5, int i6, ItemPlacement itemPlacement, ItemPlacement itemPlacement2, float f, int i7, boolean z, Converters converters, MeasureResult measureResult, boolean z2, List list2, List footers, CoroutineScope coroutineScope, LayoutContext layoutContext, long j) {
        this.children = list;
        this.startIndex = i;
        this.length = i2;
        this.count = i3;
        this.alignment = alignment;
        this.beforeSpace = i4;
        this.afterSpace = i5;
        this.extra = i6;
        this.startItem = itemPlacement;
        this.endItem = itemPlacement2;
        this.fraction = f;
        this.scrollOffset = i7;
        this.overscroll = z;
        this.density = converters;
        this.measureResult = measureResult;
        this.isVertical = z2;
        this.headers = list2;
        this.footers = footers;
        this.spacing = coroutineScope;
        this.layoutInfo = layoutContext;
        this.viewport = j;
    }

    public final long packDimensions() {
        MeasureResult measureResult = this.measureResult;
        // Width goes in the high 32 bits and height in the low 32; masking keeps a negative height
        // from setting the high bits. For example, width 100 and height 50 give 100·2^32 + 50 =
        // 429496729650.
        return ((long) measureResult.getWidth() << 32) | (measureResult.getHeight() & 4294967295L);
    }

    /**
     * Shifts all placed items by the given delta without remeasuring, or returns null when the
     * shift cannot be applied in place.
     */
    public final ContentLayout scrollBy(int i) {
        // startIndex + length serves both as the exclusive upper bound for the new offset and as
        // the divisor for the fraction change.
        int i2 = this.startIndex + this.length;
        // The in-place shift is attempted only for non-vertical instances that have items and a
        // startItem; every other case falls through to null.
        if (!this.isVertical) {
            List list = this.children;
            if (!list.isEmpty() && this.startItem != null) {
                // The new offset must land in [0, i2). For example, scrollOffset 10, delta 4 and
                // i2 100 give 6, which passes.
                int i3 = this.scrollOffset - i;
                if (i3 >= 0 && i3 < i2) {
                    // The zero check avoids dividing by zero. With delta 4 and i2 100 this is
                    // 0.04, so a fraction of 0.3 becomes 0.26.
                    float f = i2 != 0 ? (float) i / i2 : 0.0f;
                    float f2 = this.fraction - f;
                    // Also requires an endItem, and the new fraction must stay strictly between
                    // -0.5 and 0.5.
                    if (this.endItem != null && !(f2 >= 0.5f) && !(f2 <= -0.5f)) {
                        ItemPlacement itemPlacement2 = (ItemPlacement) CollectionsKt.first(list);
                        ItemPlacement itemPlacement3 = (ItemPlacement) CollectionsKt.last(list);
                        int afterSpace = this.afterSpace;
                        int beforeSpace = this.beforeSpace;
                        // A negative delta needs the smaller of (first offset + i2 - beforeSpace)
                        // and (last offset + i2 - afterSpace) to exceed -delta. A positive delta
                        // needs the smaller of (beforeSpace - first offset) and (afterSpace - last
                        // offset) to exceed delta. For example, beforeSpace 20, first offset 5,
                        // afterSpace 30 and last offset 12 give min(15, 18) = 15 > 4, so a delta
                        // of 4 proceeds.
                        if (i < 0
                                ? Math.min(itemPlacement2.offset + i2 - beforeSpace, itemPlacement3.offset + i2 - afterSpace) > -i
                                : Math.min(beforeSpace - itemPlacement2.offset, afterSpace - itemPlacement3.offset) > i) {
                            // Items are moved in place, and the new instance is given these same
                            // lists, so this instance and the returned one both see the moved
                            // positions.
                            int size2 = list.size();
                            for (int i5 = 0; i5 < size2; i5++) {
                                ((ItemPlacement) list.get(i5)).move(i);
                            }
                            List list4 = this.headers;
                            int size3 = list4.size();
                            for (int i6 = 0; i6 < size3; i6++) {
                                ((ItemPlacement) list4.get(i6)).move(i);
                            }
                            List list5 = this.footers;
                            int size4 = list5.size();
                            for (int i7 = 0; i7 < size4; i7++) {
                                ((ItemPlacement) list5.get(i7)).move(i);
                            }
                            // overscroll becomes true once any positive delta is applied and stays
                            // true if it was already set.
                            return new ContentLayout(this.children, this.startIndex, this.length, this.count, this.alignment, this.beforeSpace, this.afterSpace, this.extra, this.startItem, this.endItem, f2, i3, this.overscroll || i > 0, this.density, this.measureResult, this.isVertical, this.headers, this.footers, this.spacing, this.layoutInfo, this.viewport);
                        }
                    }
                }
            }
        }
        // null means at least one of the conditions above failed, and nothing was moved.
        return null;
    }

    public ContentLayout(int i, int i2, int i3, int i4, int i5, int i6, Converters converters, MeasureResult measureResult, CoroutineScope coroutineScope, LayoutContext layoutContext, long j) {
        // Empty children, headers and footers, Horizontal alignment, no start or end item, zero
        // fraction and offset, not vertical; scrollBy on such an instance always returns null
        // because the child list is empty.
        this(EmptyLists.INSTANCE, i, i2, i3, Orientation.Horizontal, i4, i5, i6, null, null, 0.0f, 0, false, converters, measureResult, false, EmptyLists.INSTANCE, EmptyLists.INSTANCE, coroutineScope, layoutContext, j);
    }
}

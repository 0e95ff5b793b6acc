/*
 * Gives a list scroll state (type 0) or a page scroll state (any other type) one interface for
 * offsets, indices and scrolling. Each method casts target to the class matching the type, and
 * transform forwards to the delegate for both.
 */
package unnamed;

import java.util.Iterator;

public final class DualTypeAdapter implements FloatTransform {
    public final byte type;
    public final ScrollTarget target;
    public final FloatTransform delegate;

    public DualTypeAdapter(FloatTransform delegate, ScrollTarget target, byte type) {
        this.type = type;
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public final float transform(float f) {
        switch (this.type) {
            case 0:
                return delegate.transform(f);
            default:
                return delegate.transform(f);
        }
    }

    /**
     * For type 0, an index inside the visible range returns that item's recorded offset, or 0 if
     * no visible item has it. Outside the range, the offset is estimated as stride times index
     * distance minus the first item's offset. For example, stride 100, first visible 3, offset 40
     * and i = 10 give 660.
     */
    public final int computeOffset(int i) {
        switch (this.type) {
            case 0: {
                ListScrollState listState = (ListScrollState) this.target;
                ListLayoutInfo model = listState.layoutInfo();
                if (model.visibleItems.isEmpty()) {
                    return 0;
                }
                int paddingStartPx = listState.firstVisibleIndex();
                // getFirstIndex returns the last visible item's index, so this tests whether i
                // falls within the visible range.
                if (i <= this.getFirstIndex() && paddingStartPx <= i) {
                    Iterator it = model.visibleItems.iterator();
                    Object obj = null;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();

                        if (((ListItemInfo)next).index == i) {
                            obj = next;
                            break;
                        }
                    }

                    ListItemInfo item = (ListItemInfo) obj;
                    return item != null ? item.offset : 0;
                }

                int numColumnsPx = LayoutInfoMath.itemStride(model);

                int scrollOffsetRaw = listState.firstVisibleIndex();
                int startPaddingPx = i - scrollOffsetRaw;

                int numRawItemsToSum = numColumnsPx * startPaddingPx;

                int paddingApplied = listState.firstVisibleOffset();
                return numRawItemsToSum - paddingApplied;
            }
            default: {
                // For pages, the result is page distance times page size, minus the current
                // fractional scroll, then clamped so the absolute target stays between minOffset
                // and maxOffset. For example, i = 5, page 3, size 200 and fraction 0.25 give 350.
                // From position 600 with maxOffset 800, the clamp to 800 returns 200.
                PageScrollState pageState = (PageScrollState) this.target;
                int firstVisibleIndex = i - pageState.currentPage();
                float startOffset = pageState.pageSizeWithSpacing();
                int numRawItemsToSum = MathUtils.roundToInt(firstVisibleIndex * startOffset - pageState.currentPageOffsetFraction() * pageState.pageSizeWithSpacing() + 0.0f);
                long viewportEndOffset = pageState.minOffset;

                long paddingApplied = pageState.maxOffset;
                long largestCompositeValue = RangeUtils.clamp(ScrollPositions.position(pageState) + numRawItemsToSum, viewportEndOffset, paddingApplied);
                long scrollOffsetRaw = ScrollPositions.position(pageState);
                return (int) (largestCompositeValue - scrollOffsetRaw);
            }
        }
    }

    public final int getItemSize() {
        switch (this.type) {
            case 0:
                return ((ListScrollState) this.target).firstVisibleIndex();
            default:
                return ((PageScrollState) this.target).firstIndex;
        }
    }

    public final int getExtent() {
        switch (this.type) {
            case 0:
                return ((ListScrollState) this.target).firstVisibleOffset();
            default:
                return ((PageScrollState) this.target).firstOffset;
        }
    }

    public final int getFirstIndex() {
        switch (this.type) {
            case 0:
                ListLayoutInfo model = ((ListScrollState) this.target).layoutInfo();
                ListItemInfo item = (ListItemInfo) Lists.lastOrNull(model.visibleItems);
                // An empty visible list returns 0 rather than failing.
                if (item != null ) {
                    return item.index;
                }
                return 0;
            default:
                return ((PageInfo) Lists.last(((PageScrollState) this.target).layoutInfo().visiblePages)).index;
        }
    }

    public final void setScrollOffset(int i) {
        switch (this.type) {
            case 0:
                ListScrollState listState = (ListScrollState) this.target;
                listState.scrollTo(i);

                return;
            default:
                PageScrollState pageState = (PageScrollState) this.target;
                float pixelsPerItem = pageState.pageSizeWithSpacing();
                // The fraction argument evaluates to zero, and the size check keeps 0/0 from
                // producing NaN.
                pageState.scrollToPage(pixelsPerItem != 0.0f ? 0.0f / pixelsPerItem : 0.0f, i, true);
        }
    }
}

/*
 * Animates a pager to a page after clamping it and recording it as the scroll target. Each frame
 * scrolls by the change since the previous frame.
 */
package unnamed

private suspend fun PagerScrollScope.zoomAnimation(
    state: ZoomPager,
    page: Int,
    offset: Float,
    spec: ScrollAnimationSpec,
) {
    val animationState = ZoomAnimationState(this, state)
    val target = state.coercePage(page)
    state.scrollTarget.set(target)
    val isShortCut = target > state.currentPage
    val diff   = animationState.lastVisibleIndex() - state.currentPage + 1
    // A far target is first snapped close to, so only the rest is animated.
    if ((if (isShortCut) target > animationState.lastVisibleIndex() else target < state.currentPage) && !(Math.abs(target - state.currentPage) < 3)) {
        // Example: currentPage 2 and lastVisibleIndex 4 give diff 3, so target 10 snaps to 7. The
        // result is never behind currentPage.
        animationState.snapTo(if (isShortCut) { val o = target - diff; if (o < state.currentPage) state.currentPage else o } else { val p = target + diff; if (p > state.currentPage) state.currentPage else p })
    }
    val renderState = animationState.distanceTo(target)

    // scrollBy takes deltas, so previous keeps the last animated value.
    var previous = 0f
    animate(0f, renderState + offset, animationSpec = spec) { value, _ ->
        animationState.scrollBy(value - previous)
        previous = value
    }
}

package unnamed

internal class PagerStepLambda(
    private val pager: PagerController,
    private val kind: Byte,
) {
    suspend operator fun invoke() {
        // Kind 0 steps one page forward, kind 1 one page back, and any other kind scrolls to page
        // 0.
        when (kind.toInt()) {
            0 -> try {
                pager.moveTo(pager.currentPage() + 1)
            } catch (e: IllegalArgumentException) {
                // A page the pager rejects is ignored.
            }
            1 -> try {
                pager.moveTo(pager.currentPage() - 1)
            } catch (e: IllegalArgumentException) {
                // A page the pager rejects is ignored.
            }
            else -> PagerController.scrollTo(pager, 0)  // jumpToFirst
        }
    }
}

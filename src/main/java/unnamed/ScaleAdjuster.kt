/*
 * Animates the view state's primary or secondary animator to the fixed zoomLevel, using the
 * default curve when useDefaultCurve is set. If the animator is absent, the call does nothing.
 */
package unnamed

class ScaleAdjuster(private val viewState: ViewState, private val zoomLevel: Float) {

    suspend fun adjustPrimary() {
        val animator = viewState.primaryAnimator ?: return
        val curve = if (viewState.useDefaultCurve) AnimationSpecs.defaultCurve else viewState.curve
        animator.animateTo(zoomLevel, curve)
    }

    suspend fun adjustSecondary() {
        val animator = viewState.secondaryAnimator ?: return
        val curve = if (viewState.useDefaultCurve) AnimationSpecs.defaultCurve else viewState.curve
        animator.animateTo(zoomLevel, curve)
    }
}

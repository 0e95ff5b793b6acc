package ru.prilatia.quality.mobile.core.ui.utils

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * Стандартная продолжительность анимации появления / скрытия контента.
 * */
private const val defaultDuration = 128

/**
 * Default enter transition for content - fade in and expand along the given axis.
 * */
private fun defaultEnterTransition(
    animationAxis: AnimatedVisibilityAxis,
    duration: Int
): EnterTransition {
    // Fade and expand use the same tween, so they start and end together. With the default
    // duration, both run for 128 ms.
    return fadeIn(
        animationSpec = tween(durationMillis = duration),
    ) +
        when (animationAxis) {
            // The when is exhaustive over the sealed axis type, so a new axis must add a branch
            // here.
            AnimatedVisibilityAxis.Horizontal -> expandHorizontally(
                animationSpec = tween(durationMillis = duration),
            )
            AnimatedVisibilityAxis.Vertical -> expandVertically(
                animationSpec = tween(durationMillis = duration),
            )
        }
}

/**
 * Default exit transition for content - fade out and shrink along the given axis.
 * */
private fun defaultExitTransition(
    animationAxis: AnimatedVisibilityAxis,
    duration: Int
): ExitTransition {
    // This mirrors the enter transition with the same axis and duration, so hiding plays the
    // showing animation in reverse.
    return fadeOut(
        animationSpec = tween(durationMillis = duration),
    ) +
        when (animationAxis) {
            AnimatedVisibilityAxis.Horizontal -> shrinkHorizontally(
                animationSpec = tween(durationMillis = duration),
            )
            AnimatedVisibilityAxis.Vertical -> shrinkVertically(
                animationSpec = tween(durationMillis = duration),
            )
        }
}

/**
 * Animates its content vertically or horizontally when [isVisible] is changed.
 * Modes are [AnimatedVisibilityAxis.Horizontal] and [AnimatedVisibilityAxis.Vertical].
 * By default, it expands/shrinks along the horizontal/vertical with [Alignment.Vertical]/[Alignment.Horizontal]
 * set to [Alignment.CenterVertically]/[Alignment.CenterHorizontally] (specify [Alignment.Top] to only expand/collapse
 * towards the bottom/end) while the content is fading in/out. To customize the transitions replace [enter] and [exit]
 * transitions instead.
 *
 * @param isVisible Content visibility state.
 * @param animationAxis Axis for animation - Horizontal or Vertical.
 * @param enter EnterTransition for content displaying.
 * @param exit ExitTransition for content hiding.
 * @param duration Duration of the default transitions in milliseconds.
 * @param content Visible or hidden content.
 * */
@Composable
fun QCAnimatedVisibility(
    isVisible: Boolean,
    animationAxis: AnimatedVisibilityAxis,
    enter: EnterTransition? = null,
    exit: ExitTransition? = null,
    duration: Int = defaultDuration,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // A non-null enter or exit replaces its default entirely, so animationAxis and duration then
    // shape only the other side. Passing only enter still hides with the default exit.
    AnimatedVisibility(
        visible = isVisible,
        enter = enter ?: defaultEnterTransition(animationAxis, duration),
        exit = exit ?: defaultExitTransition(animationAxis, duration),
        content = content,
    )
}
